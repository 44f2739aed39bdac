/*
 * Fills a CreationAdapter row holder's image, delete and edit views by resource id from the row
 * view, and fails with a message naming the field when one is missing or is not an ImageView;
 * unbind leaves the fields set.
 */
package com.evberex.painting.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.painting.R;

public class CreationAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public CreationAdapter$MyViewHolder_ViewBinding(CreationAdapter.MyViewHolder target, View source) {
        target.img_creation = Utils.findRequiredViewAsType(source, R.id.img_creation, "field 'img_creation'", ImageView.class);
        target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", ImageView.class);
        target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
