// Stand-in for the Tencent GDT ad SDK (not served): a splash ad that always loads and shows a view reading "Ad" in the container.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashADListener listener;
    private boolean valid;

    public SplashAD(Context context, String posId, SplashADListener listener) {
        this.listener = listener;
    }

    /**
     * True after a fetch has been answered and until the ad is shown.
     */
    public boolean isValid() {
        return valid;
    }

    public void fetchFullScreenAdOnly() {
        handler.post(() -> {
            valid = true;
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
        });
    }

    /**
     * Adds a view reading "Ad" to the container; a tap on it closes the ad.
     */
    public void showFullScreenAd(ViewGroup container) {
        valid = false;
        TextView textView = new TextView(container.getContext());
        textView.setText("Ad");
        textView.setOnClickListener(v -> {
            container.removeView(textView);
            listener.onADDismissed();
        });
        container.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
    }
}
