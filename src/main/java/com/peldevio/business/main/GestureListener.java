/*
 * Handles the gestures that TitleAdapter's touch listener forwards from a checked tab title. A
 * double tap gets SimpleOnGestureListener's default, which returns false.
 */
package com.peldevio.business.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final TitleAdapter titleAdapter;
    public GestureListener(TitleAdapter titleAdapter) {
        this.titleAdapter=titleAdapter;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return super.onDoubleTap(e);
    }
}
