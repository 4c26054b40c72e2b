package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout shown over other content (search overlay, permission tip) that keeps touches
 * its children do not handle from reaching the views beneath.
 */
public class MaskConstraintLayout extends ConstraintLayout {

    public MaskConstraintLayout(Context context) {
        super(context);
    }

    public MaskConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is reached only by touches no child consumed; taking them stops them from going to
        // the sibling views underneath.
        return true;
    }
}
