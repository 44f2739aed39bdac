/*
 * Sets HomeActivity's two view fields from the inflated layout by id. findRequiredViewAsType fails
 * when a view is missing or has another type, and its message names the field.
 */
package com.evberex.painting.activities;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evberex.painting.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * ButterKnife.bind in onCreate runs this, before HomeActivity uses either field.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
        target.rec_creation = Utils.findRequiredViewAsType(source, R.id.rec_creation, "field 'rec_creation'", RecyclerView.class);
    }

    /**
     * Nothing is cleared here, so both fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
