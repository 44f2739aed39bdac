/*
 * Drives HomeActivity under Robolectric against the app's album directory. keep writes small PNGs
 * into that directory before the activity is built. home builds the activity and idles the looper
 * so the list rows exist. Each test acts through the bound views and reads the next started intent
 * from the shadow activity. Together they cover launch, listing again on resume, delete, edit and
 * share.
 */
package com.evberex.painting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.evberex.painting.R;
import com.evberex.painting.b.ImageFileHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private Application app;
    private File album;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The folder that PaintActivity saves into. listsTheAlbumAgainOnEachReturn expects it to
        // be empty when a test starts.
        album = app.getExternalFilesDir(ImageFileHelper.albumPath);
    }

    private File keep(String name) throws IOException {
        File painting = new File(album, name);
        try (FileOutputStream out = new FileOutputStream(painting)) {
            // Any 8x8 image that can be decoded will do; the tests check only the file's presence
            // and path.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return painting;
    }

    private HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the RecyclerView lay out its rows, so that getChildAt(0) finds one.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void launcherStartsHomeWhoseButtonOpensThePicker() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher must be HomeActivity, since AppStart opens whatever the launcher
        // names.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = home();
        home.btn_start.performClick();
        assertEquals(SelectImageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheAlbumAgainOnEachReturn() throws IOException {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Built before any file exists, so the first list is empty.
        assertEquals(0, controller.get().rec_creation.getAdapter().getItemCount());
        keep("1.png");
        keep("2.png");
        // Pause and then resume runs onResume, which lists the two files written in between.
        // Without it the count would stay 0.
        controller.pause().resume();
        assertEquals(2, controller.get().rec_creation.getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesTheFileAndTheRow() throws IOException {
        File painting = keep("1.png");
        HomeActivity home = home();
        // The row's delete button reaches onItemDelete, which removes the file and rebuilds an
        // adapter that lists nothing.
        home.rec_creation.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        assertFalse(painting.exists());
        assertEquals(0, home.rec_creation.getAdapter().getItemCount());
    }

    @Test
    public void editOpensThePaintingAgain() throws IOException {
        File painting = keep("1.png");
        HomeActivity home = home();
        home.rec_creation.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        Intent toPaint = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintActivity.class.getName(), toPaint.getComponent().getClassName());
        // The extra carries the file's absolute path, the same path PaintActivity later saves
        // over.
        assertEquals(painting.getAbsolutePath(), toPaint.getStringExtra("path"));
    }

    @Test
    public void rowTapSharesThroughTheFileProvider() throws IOException {
        File painting = keep("1.png");
        HomeActivity home = home();
        home.rec_creation.getChildAt(0).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The share must carry a content URI from the app's FileProvider authority, not a file
        // path. Building the expected URI the same way makes the comparison exact.
        Uri expected = FileProvider.getUriForFile(app, "com.evberex.painting.provider", painting);
        assertEquals("content", expected.getScheme());
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
