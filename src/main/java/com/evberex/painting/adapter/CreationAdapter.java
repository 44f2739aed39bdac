/*
 * Shows image file paths as rows, each with the decoded image and with delete and edit buttons,
 * and passes taps to an optional OnItemActionListener. A tap on the row reports the holder's
 * current adapter position. The delete and edit buttons report the position captured at bind time,
 * together with that row's path. The listener is set separately from construction, and every
 * callback is skipped while it is null.
 */
package com.evberex.painting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evberex.painting.R;

import java.util.ArrayList;
import java.util.List;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.MyViewHolder> {
    private OnItemActionListener listener;
    /**
     * The constructor replaces this with the caller's list itself, so item count and paths follow
     * whatever that list holds at bind time.
     */
    private List<String> items = new ArrayList<>();
    private Context context;

    /**
     * Row taps pass the view and position; delete and edit pass the position and the file path
     * stored at that position.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onItemDelete(int position, String imagePath);

        void onItemEdit(int position, String imagePath);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView btn_delete;

        ImageView btn_edit;

        ImageView img_creation;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (CreationAdapter.this.listener != null) {
                CreationAdapter.this.listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public CreationAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_creation, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Decodes the bitmap from the file path on each bind, on the calling thread; the delete and
     * edit listeners keep this bind's position and look up the path only when clicked.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        Drawable shareIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_share_black_24dp);
        shareIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        Log.e("imgpath==", this.items.get(position) + "");
        holder.img_creation.setImageBitmap(BitmapFactory.decodeFile(this.items.get(position)));
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CreationAdapter.this.listener != null) {
                    CreationAdapter.this.listener.onItemDelete(position, CreationAdapter.this.items.get(position));
                }
            }
        });
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CreationAdapter.this.listener != null) {
                    CreationAdapter.this.listener.onItemEdit(position, CreationAdapter.this.items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
