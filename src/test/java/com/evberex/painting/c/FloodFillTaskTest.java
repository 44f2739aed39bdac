/*
 * Checks FloodFillTask's colour rules on a row of six pixels. It calls doInBackground directly on
 * the test thread, so there is nothing to wait for.
 */
package com.evberex.painting.c;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloodFillTaskTest {

    @Test
    public void darkGreyBlocksAndAnEqualFillColourIsShifted() {
        int dark = 0xFF808080;
        int light = 0xFF969696;
        // A bitmap created from an array is immutable, so it is copied to let the task write into
        // it.
        Bitmap row = Bitmap.createBitmap(new int[]{Color.WHITE, Color.WHITE, dark, Color.WHITE, light, Color.WHITE}, 6, 1, Bitmap.Config.ARGB_8888)
                .copy(Bitmap.Config.ARGB_8888, true);
        // From pixel 0, red spreads to pixel 1 and stops at 0xFF808080, which counts as a line, so
        // pixel 3 stays white.
        fill(row, 0, Color.RED);
        assertEquals(Color.RED, row.getPixel(1, 0));
        assertEquals(dark, row.getPixel(2, 0));
        assertEquals(Color.WHITE, row.getPixel(3, 0));
        // From pixel 3, blue passes the lighter 0xFF969696 as if it were white and reaches pixel
        // 5. So the cut-off for a line lies between these two greys.
        fill(row, 3, Color.BLUE);
        assertEquals(Color.BLUE, row.getPixel(4, 0));
        assertEquals(Color.BLUE, row.getPixel(5, 0));

        // Filling red over red paints the colour shifted by one.
        fill(row, 0, Color.RED);
        // Red over red would change nothing, so the task paints 0xFFFF0001 instead, which is one
        // higher in the blue byte.
        assertEquals(0xFFFF0001, row.getPixel(0, 0));
    }

    private static void fill(Bitmap bitmap, int x, int colour) {
        new FloodFillTask(RuntimeEnvironment.getApplication(), bitmap, new Point(x, 0), bitmap.getPixel(x, 0), colour,
                new ImageView(RuntimeEnvironment.getApplication())).doInBackground(new Object[0]);
    }
}
