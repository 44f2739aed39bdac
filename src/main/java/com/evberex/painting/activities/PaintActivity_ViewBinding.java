/*
 * Looks up each view of a paint screen's layout by resource id and stores it in the matching field
 * of a PaintActivity, failing at once if one is absent or has the wrong class. All binding happens
 * in the constructor, and unbinding does nothing.
 */
package com.evberex.painting.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.painting.R;

public class PaintActivity_ViewBinding implements Unbinder {
    /**
     * The given view must be the root that contains all thirteen ids. A missing id or a view of
     * another class makes Utils.findRequiredViewAsType throw, and its quoted text names the field
     * involved.
     */
    public PaintActivity_ViewBinding(PaintActivity paintActivity, View view) {
        paintActivity.btn_close = Utils.findRequiredViewAsType(view, R.id.btn_close, "field 'btn_close'", TextView.class);
        // The field img_draw is bound to the id image_draw, so the field name and id differ, and
        // renaming either must keep this pairing.
        paintActivity.img_draw = Utils.findRequiredViewAsType(view, R.id.image_draw, "field 'img_draw'", TouchImageViewNew.class);
        paintActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        paintActivity.pager_rec = Utils.findRequiredViewAsType(view, R.id.pager_rec, "field 'pager_rec'", RecyclerView.class);
        paintActivity.rec_dialog = Utils.findRequiredViewAsType(view, R.id.rec_dialog, "field 'rec_dialog'", RecyclerView.class);
        paintActivity.pager_color = Utils.findRequiredViewAsType(view, R.id.pager_color, "field 'pager_color'", ViewPager.class);
        paintActivity.layout_dialog = Utils.findRequiredViewAsType(view, R.id.layout_dialog, "field 'layout_dialog'", RelativeLayout.class);
        paintActivity.btn_brush = Utils.findRequiredViewAsType(view, R.id.btn_brush, "field 'btn_brush'", ImageView.class);
        paintActivity.btn_colorpicker = Utils.findRequiredViewAsType(view, R.id.btn_colorpicker, "field 'btn_colorpicker'", ImageView.class);
        paintActivity.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
        paintActivity.layout_space = Utils.findRequiredViewAsType(view, R.id.layout_space, "field 'layout_space'", LinearLayout.class);
        paintActivity.layout_paint = Utils.findRequiredViewAsType(view, R.id.layout_paint, "field 'layout_paint'", LinearLayout.class);
        paintActivity.layout_ad = Utils.findRequiredViewAsType(view, R.id.layout_ad, "field 'layout_ad'", RelativeLayout.class);
    }

    /**
     * Nothing is cleared here, so the activity's fields still refer to the bound views after this
     * call.
     */
    @Override
    public void unbind() {
    }
}
