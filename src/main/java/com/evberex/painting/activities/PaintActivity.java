/*
 * Runs the painting screen. onCreate loads the picture, from a saved file or from the bundled
 * assets, and copies it into a mutable ARGB_8888 bitmap. It shows that bitmap in img_draw and
 * sends each pixel tap to a FloodFillTask, which paints selectedColor into it. One palette list
 * feeds two SubColorAdapters: a horizontal strip and a five-column grid in layout_dialog. A colour
 * tap in either sets the static selectedColor and redraws both lists. Back, by key or by button,
 * writes the bitmap as a PNG and finishes only after the write succeeds.
 */
package com.evberex.painting.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.evberex.painting.R;
import com.evberex.painting.adapter.SubColorAdapter;
import com.evberex.painting.b.ImageFileHelper;
import com.evberex.painting.c.FloodFillTask;
import com.evberex.painting.model.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Paints one picture: a bundled one by its index "pos", or a saved one by its file "path". A tap
 * on the picture flood-fills the tapped region with selectedColor; back keeps the painting in the
 * album.
 */
public class PaintActivity extends AppCompatActivity implements SubColorAdapter.OnColorClickListener {

    /**
     * The colour a tap fills with, as "#RRGGBB". It starts as the first colour of the palette.
     */
    public static String selectedColor = "#F44336";

    /**
     * Categories given to the two SubColorAdapters, telling which list a colour tap came from.
     */
    private static final int CATEGORY_PAGER = 0;
    private static final int CATEGORY_DIALOG = 1;

    TextView btn_close;
    TouchImageViewNew img_draw;
    Toolbar toolbar;
    RecyclerView pager_rec;
    RecyclerView rec_dialog;
    ViewPager pager_color;
    RelativeLayout layout_dialog;
    ImageView btn_brush;
    ImageView btn_colorpicker;
    ImageView back;
    LinearLayout layout_space;
    LinearLayout layout_paint;
    RelativeLayout layout_ad;

    /**
     * The only bitmap that fills write into and that savePainting compresses. img_draw is given
     * this same object.
     */
    Bitmap bitmap;
    /**
     * The saved file this painting was opened from, or null for a bundled picture.
     */
    String imagePath;
    SubColorAdapter pagerAdapter;
    SubColorAdapter dialogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        ButterKnife.bind(this);
        imagePath = getIntent().getStringExtra("path");
        // decodeFile and decodeStream give immutable bitmaps, and a fill must write pixels, so a
        // mutable copy is made. A file that cannot be decoded gives null, and then copy throws.
        bitmap = loadPicture().copy(Bitmap.Config.ARGB_8888, true);
        img_draw.setImageBitmap(bitmap);
        img_draw.setOnPixelTapListener(new TouchImageViewNew.OnPixelTapListener() {
            @Override
            public void onPixelTap(Point pixel) {
                fill(pixel);
            }
        });

        // Each palette string becomes a Photo whose path is the colour.
        List<Photo> colors = new ArrayList<>();
        for (String color : getResources().getStringArray(R.array.palette)) {
            colors.add(new Photo(color));
        }
        pagerAdapter = new SubColorAdapter(this, colors, CATEGORY_PAGER);
        pager_rec.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pager_rec.setAdapter(pagerAdapter);
        // Uses the same list as pagerAdapter; only the category differs.
        dialogAdapter = new SubColorAdapter(this, colors, CATEGORY_DIALOG);
        rec_dialog.setLayoutManager(new GridLayoutManager(this, 5));
        rec_dialog.setAdapter(dialogAdapter);
        // Called on the class rather than on either adapter, once for both, so taps from both
        // lists reach onColorClick.
        SubColorAdapter.setListener(this);

        btn_colorpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_dialog.setVisibility(View.VISIBLE);
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_dialog.setVisibility(View.GONE);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePainting();
            }
        });
    }

    private Bitmap loadPicture() {
        if (imagePath != null) {
            return BitmapFactory.decodeFile(imagePath);
        }
        // "pos" indexes the pictures as SelectImageActivity lists them.
        List<String> pictures = ImageFileHelper.listAssetImages(ImageFileHelper.imageName, this);
        // A missing "pos" gives 0, the first listed picture. An index past the end of the list
        // makes get throw.
        String picture = ImageFileHelper.imageName + "/" + pictures.get(getIntent().getIntExtra("pos", 0));
        try (InputStream in = getAssets().open(picture)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A picture that cannot be opened stops the screen from being created, instead of
            // painting an empty screen.
            throw new IllegalStateException("cannot open " + picture, e);
        }
    }

    private void fill(Point pixel) {
        // The tapped pixel's current colour is read here, on the main thread, as the colour to
        // replace. execute only starts the task, so this returns before any pixel changes.
        new FloodFillTask(this, bitmap, pixel, bitmap.getPixel(pixel.x, pixel.y), Color.parseColor(selectedColor), img_draw).execute();
    }

    @Override
    public void onColorClick(View view, int position, String color, int category) {
        // selectedColor is static, so the choice lasts beyond this screen, and fill reads it on
        // the next tap.
        selectedColor = color;
        // Both lists are redrawn because either one can show the marker on the selected colour.
        pagerAdapter.notifyDataSetChanged();
        dialogAdapter.notifyDataSetChanged();
        // A choice in the panel also closes it. A choice in the strip leaves the panel as it is.
        if (category == CATEGORY_DIALOG) {
            layout_dialog.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the painting as a PNG in the album, over its own file when it came from there, and
     * closes the screen. Without the storage permission it asks for it and stays.
     */
    private void savePainting() {
        StoragePermissionActivity storagePermission = new StoragePermissionActivity(this);
        if (!StoragePermissionActivity.hasStoragePermission()) {
            storagePermission.requestStoragePermission();
            return;
        }
        // An imagePath that containsSavedImage accepts is overwritten. A bundled picture, or a
        // path it rejects, gets a new file named after the current time in milliseconds, such as
        // "<millis>.png".
        File file = ImageFileHelper.containsSavedImage(imagePath, this) ? new File(imagePath)
                : new File(getExternalFilesDir(ImageFileHelper.albumPath), System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Adding "" turns a null message into the text "null". After a failed write the method
            // returns without finishing, so the painting stays open.
            Log.e("save==", e.getMessage() + "");
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back closes the screen only through savePainting.
        savePainting();
    }
}
