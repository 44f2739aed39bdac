/*
 * Assigns the activity's rec_main grid and toolbar fields by resource id from the given root view,
 * and fails with a message naming the field if a view is missing or has the wrong type; unbind
 * does nothing, so the fields stay set.
 */
package com.evberex.painting.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.painting.R;

public class SelectImageActivity_ViewBinding implements Unbinder {
    public SelectImageActivity_ViewBinding(SelectImageActivity target, View source) {
        target.rec_main = Utils.findRequiredViewAsType(source, R.id.rec_main, "field 'rec_main'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
