package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout named by the zip dialog layout for its in-progress panel.
 */
public class LayerLinearLayout extends LinearLayout {

    /**
     * Adds no behaviour to LinearLayout; the two-argument constructor is the one that layout
     * inflation calls.
     */
    public LayerLinearLayout(Context context) {
        super(context);
    }

    public LayerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayerLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
