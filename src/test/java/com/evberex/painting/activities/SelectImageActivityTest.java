/*
 * Walks through SelectImageActivity in a single test. The grid holds one item per file in the
 * paintimage assets folder, in two columns, and an interstitial is asked for through the ad
 * classes. The test waits until every row's image has loaded, then checks three things. A tap
 * opens PaintActivity with the tapped index as "pos". The toolbar's up button and back both start
 * HomeActivity. Taps do nothing once the screen is paused.
 */
package com.evberex.painting.activities;

import static com.evberex.painting.Looping.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberex.painting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {

    @Test
    public void showsEveryPictureAndOpensTheTappedOne() throws Exception {
        ActivityController<SelectImageActivity> controller = Robolectric.buildActivity(SelectImageActivity.class).setup();
        SelectImageActivity picker = controller.get();
        RecyclerView grid = picker.findViewById(R.id.rec_main);
        // Counts the assets folder directly, so adding a picture needs no change here.
        assertEquals(picker.getAssets().list("paintimage").length, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The ad code ran through the stand-in: an interstitial was asked for, none was delivered.
        assertNotNull(picker.interstitialAd);
        // Images load off the main thread, so the test waits until every row exists and each
        // img_main has a drawable.
        idleUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.img_main)).getDrawable() == null) {
                    return false;
                }
            }
            return grid.getChildCount() == grid.getAdapter().getItemCount();
        });

        grid.getChildAt(1).performClick();
        Intent toPaint = shadowOf(picker).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), toPaint.getComponent().getClassName());
        // The second cell passes index 1, which PaintActivity uses as its index into
        // listAssetImages.
        assertEquals(1, toPaint.getIntExtra("pos", -1));

        // The toolbar's up arrow and back both lead home.
        View toolbar = picker.findViewById(R.id.toolbar);
        // The navigation button has no id, so it is found by its type among the toolbar's
        // touchables.
        for (View child : toolbar.getTouchables()) {
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertEquals(HomeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        picker.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        // Taps are ignored while the screen is paused.
        controller.pause();
        grid.getChildAt(0).performClick();
        // getNextStartedActivity already took the earlier starts, so null here means nothing was
        // started after the pause.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
