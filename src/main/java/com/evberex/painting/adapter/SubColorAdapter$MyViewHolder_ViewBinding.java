/*
 * Assigns a SubColorAdapter row holder's swatch and selection-marker image views by resource id,
 * and fails with a message naming the field if either is missing or is not an ImageView; unbind
 * does nothing.
 */
package com.evberex.painting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.painting.R;

public class SubColorAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SubColorAdapter$MyViewHolder_ViewBinding(SubColorAdapter.MyViewHolder target, View source) {
        target.img_color = Utils.findRequiredViewAsType(source, R.id.img_color, "field 'img_color'", ImageView.class);
        target.img_selected = Utils.findRequiredViewAsType(source, R.id.img_selected, "field 'img_selected'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
