/*
 * Shows asset image names in a grid, and Glide loads each one from the asset folder named by
 * ImageFileHelper.imageName. A row tap reports the holder's current adapter position to the
 * listener given at construction. The adapter keeps the caller's list, so its size and names come
 * from that list.
 */
package com.evberex.painting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evberex.painting.R;
import com.evberex.painting.b.ImageFileHelper;

import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<SelectImageAdapter.MyViewHolder> {

    private Context context;
    private List<String> items;

    private OnItemClickListener listener;


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_main;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, taps are ignored.
            if (listener != null) {


                listener.onItemClick(v, getAdapterPosition());

            }
        }
    }


    public SelectImageAdapter(Context context, List<String> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;

        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectImageAdapter.MyViewHolder holder, int position) {


        String imgPath = "file:///android_asset/";
        imgPath = imgPath + ImageFileHelper.imageName + "/" + items.get(position);
        Glide.with(context).load(imgPath).into(holder.img_main);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
