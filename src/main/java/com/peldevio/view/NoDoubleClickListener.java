/*
 * Click listener that forwards a click to onNoDoubleClick only when more than 600 ms have passed
 * since the last forwarded click.
 */
package com.peldevio.view;

import android.view.View;

import java.util.concurrent.TimeUnit;

public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 600;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        final long currentTime = System.nanoTime();
        // 计算耗时
        long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(currentTime - lastClickTime);
        // lastClickTime moves only on forwarded clicks. Clicks at 0, 500 and 700 ms forward the
        // first and the third, because 700 is measured from 0.
        if (elapsedMillis > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
