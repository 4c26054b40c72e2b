/*
 * Makes a WebView share horizontal swipes with the nearest enclosing ViewPager. On touch down it
 * finds that pager, caches it and asks it not to intercept. Later moves give interception back
 * once a gesture turns mostly vertical. An overscroll clamped at a horizontal edge also gives it
 * back, so the pager can turn pages.
 */
package com.peldevio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

public class MyWebView extends WebView {

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stays null until the first touch down finds a ViewPager ancestor, so onOverScrolled does
     * nothing before any touch.
     */
    private ViewParent targetVp;//定义返回手势事件需要的父ViewPager

    private float mStartX;
    private float mStartY;


    /**
     * Walks up the parent chain and caches the first ViewPager found. Once cached, it is never
     * searched again. When no pager exists, nothing is cached, so the walk repeats on every touch
     * down.
     */
    private ViewParent findTargetParent() {
        if (targetVp != null) {
            return targetVp;
        }
        ViewParent vp = getParent();
        while (vp != null) {
            if (vp instanceof ViewPager) {
                targetVp = vp;
                return targetVp;
            }
            vp = vp.getParent();
        }
        return null;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // clampedX means the page could not scroll further sideways, so the swipe is handed to the
        // pager.
        if (clampedX) {
            //WebView滑到水平边界，让ViewPage还原块消费事件
            if (targetVp != null) {
                targetVp.requestDisallowInterceptTouchEvent(false);
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mStartY = event.getY();
                findTargetParent();
                //让ViewPage不拦截事件
                if (targetVp != null) {
                    targetVp.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mStartX;
                float deltaY = event.getY() - mStartY;
                // Moves of 10 px or less change nothing and keep the down-time request. For
                // example, deltaX 12 and deltaY 30 counts as vertical and lets the pager
                // intercept, while deltaX 40 and deltaY 5 keeps it out.
                if (Math.abs(deltaX) > 10) {
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        //水平滑动，ViewPage不拦截事件
                        if (targetVp != null) {
                            targetVp.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        //垂直滑动，ViewPage拦截事件
                        if (targetVp != null) {
                            targetVp.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
        }
        // The WebView's own handling always runs, whatever was requested of the pager.
        return super.onTouchEvent(event);
    }
}
