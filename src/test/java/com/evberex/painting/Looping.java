/*
 * Waits on a condition while it drains the main looper. It runs up to 1000 rounds of an idle plus
 * a 10 ms sleep, about ten seconds in all, then fails with "timed out".
 */
package com.evberex.painting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until work from other threads (Glide, FloodFillTask) has shown its result.
 */
public final class Looping {

    private Looping() {
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // This last idle runs work posted during the final sleep before the condition is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }
}
