/*
 * Shows a list of Photo entries whose path fields hold color strings, tints each swatch with that
 * color, and marks the one equal to PaintActivity.selectedColor. Rows alternate between two
 * layouts by position parity. A tap reports the position, the color string and this adapter's
 * category to a listener. The listener is static, so setListener replaces it for every
 * SubColorAdapter at once.
 */
package com.evberex.painting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.evberex.painting.R;
import com.evberex.painting.activities.PaintActivity;
import com.evberex.painting.model.Photo;

import java.util.List;

public class SubColorAdapter extends RecyclerView.Adapter<SubColorAdapter.MyViewHolder> {
    /**
     * Shared by all instances; it is null until setListener is called, and taps are dropped while
     * it is null.
     */
    private static OnColorClickListener listener;
    private List<Photo> colors;
    /**
     * View type codes that only need to differ from each other; getItemViewType and
     * onCreateViewHolder must use the same pair.
     */
    private int colorViewType = 123;
    private Context context;
    private int category;
    private int subColorViewType = 345;

    public interface OnColorClickListener {
        void onColorClick(View view, int position, String color, int category);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView img_color;
        ImageView img_selected;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (SubColorAdapter.listener != null) {
                SubColorAdapter.listener.onColorClick(view, getAdapterPosition(), SubColorAdapter.this.colors.get(getAdapterPosition()).path, SubColorAdapter.this.category);
            }
        }
    }

    public SubColorAdapter(Context context, List<Photo> colors, int category) {
        this.context = context;
        this.colors = colors;
        this.category = category;
    }

    public static void setListener(OnColorClickListener listener) {
        SubColorAdapter.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // for an unparseable one, which would fail this bind.
        holder.img_color.setColorFilter(Color.parseColor(this.colors.get(position).path));
        // Exact string comparison, so "#ff0000" and "#FF0000" do not match, and
        // PaintActivity.selectedColor must not be null here.
        if (PaintActivity.selectedColor.equals(this.colors.get(position).path)) {
            holder.img_selected.setVisibility(View.VISIBLE);
        } else {
            holder.img_selected.setVisibility(View.GONE);
        }
    }

    // Even and odd positions use different layouts
    @Override
    public int getItemViewType(int position) {
        // Positions 0, 2 and 4 use item_color_pager; positions 1, 3 and 5 use
        // item_color_sub_pager.
        if (position % 2 == 0) {
            return colorViewType;
        }
        return subColorViewType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the two codes leaves view null; only those two come from
        // getItemViewType.
        View view = null;
        if (viewType == colorViewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_color_pager, parent, false);

        } else if (viewType == subColorViewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_color_sub_pager, parent, false);

        }


        return new MyViewHolder(view);
    }
}
