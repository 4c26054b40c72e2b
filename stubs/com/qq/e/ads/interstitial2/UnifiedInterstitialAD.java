// Stand-in for the Tencent GDT ad SDK (not served): an interstitial that loads once the SDK is started and shows a dialog reading "Ad".
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

public class UnifiedInterstitialAD {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private ADRewardListener rewardListener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * True after a load has been answered and until the ad is shown.
     */
    public boolean isValid() {
        return valid;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    public void show(Activity activity) {
        show(activity, false);
    }

    public void showFullScreenAD(Activity activity) {
        show(activity, true);
    }

    /**
     * Before GDTAdSdk.start the load answers onNoAD.
     */
    private void load() {
        handler.post(() -> {
            if (!GDTAdSdk.isStarted(activity)) {
                listener.onNoAD(new AdError(2003, "SDK not started"));
                return;
            }
            valid = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    /**
     * Shows a dialog reading "Ad"; closing it (back or a tap) reports the close, and for a
     * full-screen ad the reward first.
     */
    private void show(Activity activity, boolean fullScreen) {
        valid = false;
        Dialog dialog = new Dialog(activity);
        TextView textView = new TextView(activity);
        textView.setText("Ad");
        textView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(textView);
        dialog.setOnDismissListener(d -> {
            if (fullScreen && rewardListener != null) {
                rewardListener.onReward(new HashMap<>());
            }
            listener.onADClosed();
        });
        dialog.show();
        handler.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
        });
    }
}
