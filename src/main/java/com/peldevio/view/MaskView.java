package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A cover that, while shown, takes every touch so the views beneath it cannot be used.
 */
public class MaskView extends View {

    public MaskView(Context context) {
        super(context);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Consuming ACTION_DOWN is what sends the rest of that gesture here too, instead of to the
     * views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hidden view gets no touches, so this only acts while the mask is visible.
        return true;
    }
}
