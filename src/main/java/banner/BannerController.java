/*
 * Contract that BannerHelper.showBanner calls, hiding a banner view first and then attaching a
 * banner of the given size.
 */
package banner;

import android.app.Activity;
import android.view.View;

public interface BannerController {

    void hideHwBannerView(View rootView);

    void attachBanner(Activity activity, View rootView, BannerSize bannerSize);

}
