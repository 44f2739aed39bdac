/*
 * Paints a region of a bitmap on a background thread and shows the progress in an ImageView.
 * floodFill walks outward from a seed pixel one horizontal span at a time, keeping a queue of seed
 * points above and below each span. The same bitmap object is changed in place, passed to the view
 * as progress, and also returned by getBitmap.
 */
package com.evberex.painting.c;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.util.LinkedList;

/**
 * Runs a scanline flood fill in doInBackground, painting the given bitmap in place; every 50 spans
 * onProgressUpdate shows it so far, and onPostExecute shows the result.
 */
public class FloodFillTask extends AsyncTask {

    private int targetColor;
    private int fillColor;
    @SuppressLint("StaticFieldLeak")
    private ImageView imageView;
    private Bitmap bitmap;
    private Point seedPoint;

    public FloodFillTask(Context context, Bitmap bitmap, Point seedPoint, int targetColor, int fillColor, ImageView imageView) {
        this.bitmap = bitmap;
        this.seedPoint = seedPoint;
        this.fillColor = fillColor;
        this.targetColor = targetColor;
        this.imageView = imageView;
    }

    /**
     * A pixel stops the fill if it is grey with all channels equal and below 150, or if it already
     * has the fill colour; alpha is ignored. Grey 128,128,128 is blocked, while 200,200,200 is
     * painted over.
     */
    private boolean isFillBlocked(int bitmapPixel, int fillColor) {
        return ((Color.red(bitmapPixel) == Color.green(bitmapPixel)
                && Color.green(bitmapPixel) == Color.blue(bitmapPixel)
                && Color.red(bitmapPixel) < 150)
                || (bitmapPixel == fillColor));
    }

    private Void runFill() {
        floodFill(bitmap, seedPoint, targetColor, fillColor);
        return null;
    }

    private void showResult() {
        imageView.setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * setPixel only works on a mutable bitmap, so the caller has to pass one.
     */
    public void floodFill(Bitmap image, Point node, int targetColor, int newColor) {
        Log.e("j==", "" + newColor);
        Log.e("i==", "" + targetColor);
        // The field keeps the starting point, because node is reused below as the cursor over
        // queued seeds.
        seedPoint = node;
        int updateCount = 0;
        int width = image.getWidth();
        int height = image.getHeight();
        // When both colours are equal, newColor is raised by one; for example 0xFF000000 becomes
        // 0xFF000001.
        if (targetColor == newColor) {
            newColor++;
        }
        LinkedList<Point> queue;
        if (targetColor != newColor) {
            queue = new LinkedList<>();
            do {
                int x = node.x;
                int y = node.y;
                //extend to the left.
                while (x > 0 && !isFillBlocked(image.getPixel(x - 1, y), newColor)) {
                    x--;
                }
                boolean spanUp = false;
                boolean spanDown = false;
                //extend to the right.
                while (x < width && !isFillBlocked(image.getPixel(x, y), newColor)) {
                    image.setPixel(x, y, newColor);
                    // spanUp lets only one seed into the queue for each open run in the row above;
                    // it resets when a blocked pixel ends that run. spanDown does the same for the
                    // row below.
                    if (!spanUp && y > 0 && !isFillBlocked(image.getPixel(x, y - 1), newColor)) {
                        queue.add(new Point(x, y - 1));
                        spanUp = true;
                    } else if (spanUp && y > 0 && isFillBlocked(image.getPixel(x, y - 1), newColor)) {
                        spanUp = false;
                    }
                    if (!spanDown && y < height - 1 && !isFillBlocked(image.getPixel(x, y + 1), newColor)) {
                        queue.add(new Point(x, y + 1));
                        spanDown = true;
                    } else if (spanDown && y < height - 1 && isFillBlocked(image.getPixel(x, y + 1), newColor)) {
                        spanDown = false;
                    }
                    x++;
                }
                // poll returns null once the queue is empty, and that ends the loop.
                node = queue.poll();
                //update view incrementally
                updateCount++;
                // updateCount counts spans rather than pixels, so the view is refreshed once every
                // 50 spans.
                if (updateCount == 50) {
                    updateCount = 0;
                    publishProgress(image);
                }
            } while (node != null);
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return runFill();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        imageView.setImageBitmap((Bitmap) values[0]);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showResult();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
