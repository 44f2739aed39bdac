/*
 * Holds one fill request as public mutable fields: the seed pixel, the colour to replace and the
 * colour to paint.
 */
package com.evberex.painting.c;

import android.graphics.Point;

public class FillParams {
    public Point seedPoint;
    public int fromColor;
    public int toColor;

    public FillParams(Point seedPoint, int fromColor, int toColor) {
        this.seedPoint = seedPoint;
        this.fromColor = fromColor;
        this.toColor = toColor;
    }
}
