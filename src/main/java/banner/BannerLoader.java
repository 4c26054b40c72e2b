/*
 * Builds a native express ad with the requested width and height and the placement id read from
 * resources, then asks for one ad. The listener drives the captured container from there. A loaded
 * ad is rendered, and only a successful render replaces the container's children and makes it
 * visible. No ad, a failed render or a closed ad hides the container.
 */
package banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.peldevio.R;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import common.CollectionUtils;
import log.Logger;

/**
 * Loads a banner of the given size from the GDT native express placement into a container. The
 * container is shown once the banner has rendered and hidden again when none comes.
 */
public abstract class BannerLoader {

    public static void load(Activity activity, View container, BannerSize size) {
        // A null argument, or a container that is not a ViewGroup, makes the call do nothing, so
        // the container keeps its current visibility.
        if (activity == null || !(container instanceof ViewGroup) || size == null) {
            return;
        }
        ViewGroup bannerContainer = (ViewGroup) container;
        ADSize adSize = new ADSize(size.getWidth(), size.getHeight());
        String placementId = activity.getString(R.string.gdt_ad_primary_placement_id);
        NativeExpressAD ad = new NativeExpressAD(activity, adSize, placementId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.d("ad@BannerLoader", "onNoAD >> " + adError.getErrorMsg());
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Only the first loaded view is rendered and the rest are ignored; the result of
                // the render arrives in onRenderFail or onRenderSuccess.
                if (CollectionUtils.isNotEmpty(list)) {
                    list.get(0).render();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                bannerContainer.removeView(view);
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                // Clearing the container first leaves a single banner in it when load runs again
                // with the same container.
                bannerContainer.removeAllViews();
                bannerContainer.addView(view);
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView view) {
            }
        });
        // Asks for one ad, which matches the single view that onADLoaded renders.
        ad.loadAD(1);
    }
}
