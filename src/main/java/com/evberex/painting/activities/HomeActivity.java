/*
 * Runs the home screen. onCreate binds the views through ButterKnife and sends the start button to
 * SelectImageActivity. Each onResume reads the saved paintings again through ImageFileHelper into
 * savedImages and a fresh CreationAdapter, with this activity as the adapter's listener. The row
 * callbacks then act on savedImages by position, or on the path they carry: a tap shares the
 * painting, delete removes the file and lists the album again, and edit opens PaintActivity on
 * that path.
 */
package com.evberex.painting.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evberex.painting.R;
import com.evberex.painting.adapter.CreationAdapter;
import com.evberex.painting.b.ImageFileHelper;

import java.io.File;
import java.util.List;

/**
 * The app's start: a button to the picture picker and "My creations", the saved paintings. A tap
 * on a row shares it; its buttons delete it or open it again to paint.
 */
public class HomeActivity extends AppCompatActivity implements CreationAdapter.OnItemActionListener {

    Button btn_start;
    RecyclerView rec_creation;

    /**
     * The paths listed last. onItemClick indexes this list, so it must be the same list the
     * current adapter was built from.
     */
    List<String> savedImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Fills btn_start and rec_creation. Without it the next two lines throw a
        // NullPointerException.
        ButterKnife.bind(this);
        rec_creation.setLayoutManager(new LinearLayoutManager(this));
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SelectImageActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listed again on every return, so a painting just kept shows.
        loadCreations();
    }

    private void loadCreations() {
        savedImages = ImageFileHelper.listSavedImages(this);
        CreationAdapter adapter = new CreationAdapter(this, savedImages);
        adapter.setListener(this);
        rec_creation.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        ImageFileHelper.shareImage(savedImages.get(position), this);
    }

    @Override
    public void onItemDelete(int position, String imagePath) {
        new File(imagePath).delete();
        // Rows keep the position they were bound with, so the list is built again.
        loadCreations();
    }

    @Override
    public void onItemEdit(int position, String imagePath) {
        Intent intent = new Intent(getApplicationContext(), PaintActivity.class);
        // PaintActivity opens this file, and when it is in the album, saves over it instead of
        // adding a new one.
        intent.putExtra("path", imagePath);
        startActivity(intent);
    }
}
