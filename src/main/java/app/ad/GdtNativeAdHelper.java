/*
 * Requests a single native express ad through the com.qq.e SDK and shows it in a container passed
 * in by the caller. loadAd starts a request. Its listener moves state through 100 (requesting),
 * 101 (loaded) and 102 (failed) and records when the ad was exposed. refreshAd reads that state
 * and reloads only after a failure or once a shown ad has been exposed long enough. isLoading
 * stops loadAd from starting overlapping requests, but it gives up on a request after 8000 ms.
 */
package app.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.MainApp;
import com.peldevio.R;
import com.peldevio.ad.AppOpenManager;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import log.Logger;
import common.CollectionUtils;
import common.DensityUtils;
import common.ScreenUtils;

public class GdtNativeAdHelper {
    public final Activity activity;
    public final String placementId;

    /**
     * 0 before any request; refreshAd does not count that as a reason to load.
     */
    public int state;
    public boolean exposed;
    public long lastRequestTime;
    public long lastExposureTime;

    public GdtNativeAdHelper(Activity activity, String posKey) {
        this.activity = activity;
        this.placementId = MainApp.getContext().getString(R.string.gdt_ad_primary_placement_id);
    }

    private void setState(int state) {
        this.state = state;
    }

    private void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    public void refreshAd(ViewGroup container, NativeAdCallback callback) {
        // E.g. exposure at t=10000 and a call at t=56000 give 46000 >= 45000, so a new request
        // starts. A loaded ad that has not been exposed yet is kept.
        if (state == 102 || (exposed && System.currentTimeMillis() - lastExposureTime >= 45000)) {
            loadAd(container, callback);
        }
    }

    public void loadAd(ViewGroup container, NativeAdCallback callback) {
        if (container == null || isLoading()) {
            return;
        }

        setState(100);
        // Stamped before the SDK call, so the 8000 ms window in isLoading starts here.
        lastRequestTime = System.currentTimeMillis();

        int padding = DensityUtils.dp2px(MainApp.getInstance(), 32.0F);
        // The width is the screen less 32dp, e.g. 1080 - 96 = 984 px at density 3. The SDK picks
        // the height.
        int width = ScreenUtils.getScreenWidth() - padding;
        ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT);

        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onNoAD(AdError adError) {
                Logger.e("ad@GdtNativeAdHelper", "onNoAD >> " + adError.getErrorCode() + ": " + adError.getErrorMsg());
                setState(102);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Logger.d("ad@GdtNativeAdHelper", "onADLoaded");
                setState(101);
                // The new ad has not been seen yet, so refreshAd keeps it until its exposure.
                setExposed(false);
                if (CollectionUtils.isNotEmpty(list)) {
                    // Only the first view is rendered; it reaches the container in
                    // onRenderSuccess.
                    list.get(0).render();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Logger.d("ad@GdtNativeAdHelper", "onADExposure");
                setExposed(true);
                lastExposureTime = System.currentTimeMillis();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppOpenManager.skipNextResume = true;
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Logger.d("ad@GdtNativeAdHelper", "onRenderFail");
                // Counts the same as no fill, so refreshAd will retry.
                setState(102);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                Logger.d("ad@GdtNativeAdHelper", "onRenderSuccess");
                // Replacing the children keeps at most one ad in the container.
                container.removeAllViews();
                container.setVisibility(View.VISIBLE);
                container.addView(view);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

        };
        NativeExpressAD ad = new NativeExpressAD(activity, adSize, placementId, listener);
        ad.loadAD(1);
    }

    // A request counts as in flight only for 8 seconds after it was started
    public boolean isLoading() {
        boolean loading = state == 100;
        // E.g. a request made at t=0 still counts at t=5000 but not at t=9000, even with state
        // still 100, so loadAd may start again.
        if (loading && System.currentTimeMillis() - lastRequestTime >= 8000) {
            loading = false;
        }
        return loading;
    }

}
