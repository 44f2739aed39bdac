/*
 * Exercises PaintActivity end to end under Robolectric. open builds the activity from an intent,
 * as the picker or home would. tapAndFill sends a real down and up pair at a bitmap pixel and
 * waits for the fill, which is not synchronous. tapColour clicks a palette row. The tests cover
 * how far a fill spreads, the colour markers and panel, saving on back with and without storage
 * permission, and saving again over an album file.
 */
package com.evberex.painting.activities;

import static com.evberex.painting.Looping.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evberex.painting.R;
import com.evberex.painting.b.ImageFileHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PaintActivityTest {

    private String[] palette;

    @Before
    public void startWithTheFirstColour() {
        palette = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.palette);
        // selectedColor is static, so without this reset a colour chosen in an earlier test would
        // carry over into the next one.
        PaintActivity.selectedColor = palette[0];
    }

    /** Opens a picture as the picker or home does. "pos" 0 is circle.png, a ring on a white page. */
    private PaintActivity open(Intent intent) {
        PaintActivity paint = Robolectric.buildActivity(PaintActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return paint;
    }

    /** Taps the picture over the given pixel of its bitmap and waits for the fill to show. */
    private void tapAndFill(PaintActivity paint, int x, int y, int colour) throws Exception {
        // Moves the pixel's centre through the image matrix into view coordinates, the reverse of
        // TouchImageViewNew's mapping, so the tap lands on (x, y). Padding is not added back, so
        // this holds only for a view without padding.
        float[] point = {x + 0.5f, y + 0.5f};
        paint.img_draw.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        paint.img_draw.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // The view acts only on ACTION_UP; the down is sent first, as in a real tap.
        paint.img_draw.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // The far side of the region is filled last, after the task has updated the view.
        idleUntil(() -> paint.bitmap.getPixel(x, y - 60) == colour);
    }

    private void tapColour(RecyclerView list, int position) {
        // The row must already be laid out. Otherwise findViewHolderForAdapterPosition gives null
        // and this line throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File[] album() {
        // The album's current files. The save tests expect exactly one after each back.
        return RuntimeEnvironment.getApplication().getExternalFilesDir(ImageFileHelper.albumPath).listFiles();
    }

    @Test
    public void tapFillsTheRegionUpToTheDarkLines() throws Exception {
        PaintActivity paint = open(new Intent().putExtra("pos", 0));
        Bitmap bitmap = paint.bitmap;
        // onCreate's copy must be mutable and ARGB_8888 so the task can write into it.
        assertTrue(bitmap.isMutable());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
        int red = Color.parseColor(palette[0]);

        // By the asserts below, (120,120) lies inside the ring, (120,40) lies on its dark line,
        // and (5,5) lies outside it. So only the inside turns red, and the line stops the fill.
        tapAndFill(paint, 120, 120, red);

        assertEquals(red, bitmap.getPixel(120, 120));
        assertEquals(Color.WHITE, bitmap.getPixel(5, 5));
        assertEquals(Color.rgb(0x33, 0x33, 0x33), bitmap.getPixel(120, 40));
        // The view still shows the same bitmap object, so a fill does not need a new image to be
        // set.
        assertEquals(bitmap, ((BitmapDrawable) paint.img_draw.getDrawable()).getBitmap());
    }

    @Test
    public void chosenColourAloneShowsTheMarker() {
        PaintActivity paint = open(new Intent().putExtra("pos", 0));
        // Row 3 of the strip selects palette[3], and the redraw leaves the marker on that row
        // alone.
        tapColour(paint.pager_rec, 3);
        assertEquals(palette[3], PaintActivity.selectedColor);
        for (int i = 0; i < paint.pager_rec.getChildCount(); i++) {
            RecyclerView.ViewHolder row = paint.pager_rec.getChildViewHolder(paint.pager_rec.getChildAt(i));
            int marker = row.itemView.findViewById(R.id.img_selected).getVisibility();
            assertEquals("row " + row.getAdapterPosition(), row.getAdapterPosition() == 3 ? View.VISIBLE : View.GONE, marker);
        }

        // The colour panel opens, a choice there selects and closes it, and btn_close closes it.
        paint.btn_colorpicker.performClick();
        assertEquals(View.VISIBLE, paint.layout_dialog.getVisibility());
        // Lets the grid inside the panel, now visible, lay out before one of its rows is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        tapColour(paint.rec_dialog, 5);
        assertEquals(palette[5], PaintActivity.selectedColor);
        assertEquals(View.GONE, paint.layout_dialog.getVisibility());
        paint.btn_colorpicker.performClick();
        paint.btn_close.performClick();
        assertEquals(View.GONE, paint.layout_dialog.getVisibility());
    }

    @Test
    public void backKeepsThePaintingInTheAlbum() throws Exception {
        // Granted in advance so that savePainting writes the file instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PaintActivity paint = open(new Intent().putExtra("pos", 0));
        tapAndFill(paint, 120, 120, Color.parseColor(palette[0]));
        paint.onBackPressed();

        assertTrue(paint.isFinishing());
        // A bundled picture has no imagePath, so it goes to a new file, which is then the only one
        // in the album.
        assertEquals(1, album().length);
        // The file must match every pixel, since PNG is lossless.
        assertPixelsEqual(paint.bitmap, BitmapFactory.decodeFile(album()[0].getPath()));

        // Opened again from the album, it is kept over its own file.
        String saved = album()[0].getAbsolutePath();
        PaintActivity again = open(new Intent().putExtra("path", saved));
        tapColour(again.pager_rec, 4);
        // The fill starts on a pixel that is already red, so palette[4] replaces red inside the
        // ring.
        tapAndFill(again, 120, 120, Color.parseColor(palette[4]));
        again.back.performClick();

        assertTrue(again.isFinishing());
        // The same path and still one file show that the save went over the opened file instead of
        // adding another.
        assertEquals(saved, album()[0].getAbsolutePath());
        assertEquals(1, album().length);
        assertPixelsEqual(again.bitmap, BitmapFactory.decodeFile(saved));
    }

    @Test
    public void backWithoutPermissionAsksAndKeepsNothing() {
        PaintActivity paint = open(new Intent().putExtra("pos", 0));
        paint.onBackPressed();

        assertFalse(paint.isFinishing());
        assertEquals(0, album().length);
        // The request went out with code 111. The screen stayed open and nothing was written.
        assertEquals(111, shadowOf(paint).getLastRequestedPermission().requestCode);
    }

    private static void assertPixelsEqual(Bitmap expected, Bitmap actual) {
        // Each array is sized from its own bitmap, so bitmaps of different sizes fail as arrays of
        // unequal length.
        int[] expectedPixels = new int[expected.getWidth() * expected.getHeight()];
        int[] actualPixels = new int[actual.getWidth() * actual.getHeight()];
        expected.getPixels(expectedPixels, 0, expected.getWidth(), 0, 0, expected.getWidth(), expected.getHeight());
        actual.getPixels(actualPixels, 0, actual.getWidth(), 0, 0, actual.getWidth(), actual.getHeight());
        assertArrayEquals(expectedPixels, actualPixels);
    }
}
