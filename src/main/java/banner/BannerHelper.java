/*
 * Static helpers that hide, show or load a banner inside a root view, finding the banner container
 * by a fixed view id. showBanner delegates to a BannerController, hiding first and then attaching.
 * loadBanner hands the container and requested size to BannerLoader.
 */
package banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import banner.BannerLoader;

public abstract class BannerHelper {

    public static void hideBannerContainer(BannerController controller, View rootView) {
        // A null root view or a missing container is ignored, so this can run on layouts without
        // the container.
        if (rootView != null) {
            ViewGroup hwBannerContainer = rootView.findViewById(2131361882);
            if (hwBannerContainer != null) {
                hwBannerContainer.setVisibility(View.GONE);
            }
        }
    }

    public static void hideHwBanner(Activity activity, View rootView) {
        hideBannerContainer(null, rootView);
    }

    public static void hideCsjBanner(Activity activity, View hwBannerView) {
        resetBanner(null, hwBannerView);
    }

    public static void resetBanner(BannerController controller, View hwBannerView) {

    }

    public static void showBanner(BannerController controller, Activity activity, View rootView, BannerSize size) {
        // Hiding runs before attaching; controller must be non-null or this throws
        // NullPointerException.
        controller.hideHwBannerView(rootView);
        controller.attachBanner(activity, rootView, size);
    }

    public static void loadBanner(BannerController controller, Activity activity, View rootView, BannerSize size) {
        // Returns without loading if the activity or root view is null, and also when the layout
        // lacks the container.
        if (activity == null || rootView == null) {
            return;
        }
        ViewGroup hwBannerContainer = rootView.findViewById(2131361882);
        if (hwBannerContainer != null) {
            BannerLoader.load(activity, hwBannerContainer, size);
        }
    }

}
