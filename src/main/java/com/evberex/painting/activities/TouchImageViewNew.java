/*
 * Turns taps on the painted picture into bitmap pixels. When the finger lifts, it removes the
 * padding and inverts the image matrix to get drawable coordinates. It then scales those from the
 * drawable's intrinsic size to the bitmap's size. The pixel goes to the listener that
 * PaintActivity sets, but only if it falls inside the bitmap.
 */
package com.evberex.painting.activities;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture being painted. A tap is turned, through the image matrix, into the pixel of the
 * shown bitmap under the finger, and handed to the listener.
 */
public class TouchImageViewNew extends AppCompatImageView {

    public interface OnPixelTapListener {
        void onPixelTap(Point pixel);
    }

    private OnPixelTapListener listener;

    public TouchImageViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPixelTapListener(OnPixelTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift counts, so a down, move, up gesture gives one tap at the point of release.
        // A drawable that is not a BitmapDrawable is ignored.
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable drawable = (BitmapDrawable) getDrawable();
            // View coordinates to drawable coordinates, then drawable to bitmap pixels.
            float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            inverse.mapPoints(point);
            int width = drawable.getBitmap().getWidth();
            int height = drawable.getBitmap().getHeight();
            // The intrinsic size can differ from the bitmap's size when density scaling applies.
            // For example, a 200-pixel bitmap with intrinsic width 100 maps drawable x 50 to pixel
            // 100.
            float x = point[0] * width / drawable.getIntrinsicWidth();
            float y = point[1] * height / drawable.getIntrinsicHeight();
            // Taps on padding or on space around the picture map outside the bitmap and are
            // dropped. Because negative values were removed first, the int cast only truncates, so
            // 3.7 becomes pixel 3.
            if (x >= 0 && y >= 0 && x < width && y < height) {
                listener.onPixelTap(new Point((int) x, (int) y));
            }
        }
        // Returning true for every event, including the down, is what makes the view receive the
        // matching up.
        return true;
    }
}
