package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager named by the pager layouts (main tabs, image preview, zip file selection).
 */
public class CustomViewPager extends ViewPager {

    /**
     * Adds no behaviour to ViewPager; the two-argument constructor is the one that layout
     * inflation calls.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
