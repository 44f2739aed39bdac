/*
 * Shows a two-column grid of image names listed from an asset folder, and opens the painting
 * screen for the tapped image, sometimes after an interstitial ad. onCreate binds the views, sets
 * up the toolbar and grid, queues a scroll to the position passed in "imgPosition", and loads the
 * banner ad. onResume then clears the paused flag and rebuilds the interstitial when the
 * ADS_VISIBILITY string is "YES". It also rebuilds the image list and its adapter. A tap stores
 * its position in clickedPosition, and openPaintActivity sends that position as "pos", either
 * directly or from the ad's close callback.
 */
package com.evberex.painting.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.evberex.painting.R;
import com.evberex.painting.adapter.SelectImageAdapter;
import com.evberex.painting.c.AdGate;
import com.evberex.painting.b.ImageFileHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectImageActivity extends AppCompatActivity {


    /**
     * Static, so every instance shares it, and loadImages replaces it each time with the names
     * listed for ImageFileHelper.imageName.
     */
    public static List<String> assetImages = new ArrayList<>();
    SelectImageAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView rec_main;

    /**
     * Grid position to scroll to, read once in onCreate from the "imgPosition" extra; it defaults
     * to 0.
     */
    int imagePosition;

    Toolbar toolbar;
    AdView adView;
    /**
     * Set in onPause and cleared in onResume; the item click handler reads it and ignores taps
     * while it is true.
     */
    boolean paused;
    /**
     * Position of the last tapped item; openPaintActivity reads it, including when the ad close
     * callback calls it later.
     */
    int clickedPosition = 0;
    AdGate adGate;
    /**
     * Null unless ads are enabled and AdGate allows them, and reset to null on every pause, so
     * each resume builds a fresh one.
     */
    InterstitialAd interstitialAd;

    /**
     * Builds an interstitial and starts loading it only when AdGate.canShowAds() returns true;
     * closing the shown ad moves on to the painting screen, so the ad sits between the tap and the
     * navigation.
     */
    private void setupInterstitialAd() {
        adGate = new AdGate(this);
        if (adGate.canShowAds()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
            loadInterstitialAd();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    openPaintActivity();

                }
            });
        }
    }

    /**
     * Starts PaintActivity without a transition, passing clickedPosition as "pos"; if starting it
     * throws OutOfMemoryError, the error is logged and this screen finishes.
     */
    private void openPaintActivity() {
        try {
            Intent in_paint = new Intent(getApplicationContext(), PaintActivity.class);
            in_paint.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            in_paint.putExtra("pos", clickedPosition);
            Log.e("pos==", "" + clickedPosition);
            startActivity(in_paint);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

            Log.e("outmemory==", e.getMessage() + "");
            finish();
        }
    }

    private void setupViews() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Two items per row.
        layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        rec_main.setLayoutManager(layoutManager);
        // Posted, so it runs once onResume has set the adapter.
        rec_main.post(new Runnable() {
            @Override
            public void run() {
                rec_main.smoothScrollToPosition(imagePosition);
            }
        });

    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Looks up the banner AdView and requests an ad for it; onCreate calls this whatever
     * ADS_VISIBILITY holds.
     */
    private void loadNativeAd() {

        adView = findViewById(R.id.nativeadView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Runs on every onResume and builds a new adapter over the freshly listed names; clear()
     * empties the previous list object before the field is pointed at the new one.
     */
    public void loadImages() {
        assetImages.clear();
        assetImages = ImageFileHelper.listAssetImages(ImageFileHelper.imageName, getApplicationContext());

        adapter = new SelectImageAdapter(getApplicationContext(), assetImages, new SelectImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickedPosition = position;
                // Clicks are ignored while the activity is paused
                if (!paused) {
                    // An interstitial that is still loading is not waited for; the tap goes
                    // straight to the painting screen instead.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        openPaintActivity();
                    }
                }
            }
        });
        rec_main.setAdapter(adapter);
        adapter.notifyDataSetChanged();



    }

    @Override
    public void onBackPressed() {

        try {
            Intent in_home = new Intent(getApplicationContext(), HomeActivity.class);
            in_home.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(in_home);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();

            Log.e("outmemory==", e.getMessage() + "");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_image);
        ButterKnife.bind(this);
        imagePosition = getIntent().getIntExtra("imgPosition", 0);
        setupViews();
        loadNativeAd();

    }

    @Override
    protected void onDestroy() {
        Runtime.getRuntime().gc();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // Dropping the ad here means a tap soon after resuming uses the newly created ad, which
        // may not have loaded yet.
        interstitialAd = null;
        paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Interstitials are set up only when the ADS_VISIBILITY resource is exactly "YES".
        if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            setupInterstitialAd();
        }
        loadImages();


    }


}
