/*
 * Sets a SelectImageAdapter row holder's img_main by resource id from the row view, and fails with
 * a message naming the field if it is missing or is not an ImageView; unbind does nothing.
 */
package com.evberex.painting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.painting.R;

public class SelectImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public SelectImageAdapter$MyViewHolder_ViewBinding(SelectImageAdapter.MyViewHolder target, View source) {
        target.img_main = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'img_main'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
