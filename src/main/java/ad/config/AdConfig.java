package ad.config;

import com.peldevio.R;

import core.AppContext;

/**
 * Ad placement ids of the app. The ids live in the string resources.
 */
public class AdConfig {

    private static volatile AdConfig instance;

    private AdConfig() {
    }

    /**
     * This is double-checked locking. The volatile field makes sure another thread sees a fully
     * built instance, never a half-made one.
     */
    public static AdConfig getInstance() {
        if (instance == null) {
            synchronized (AdConfig.class) {
                if (instance == null) {
                    instance = new AdConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Placement id of the GDT interstitial.
     */
    public static String getInterstitialPosId() {
        // The id is read from the resources on each call through the app context, so nothing is
        // cached here.
        return AppContext.get().getString(R.string.gdt_interstitial_placement_id);
    }

    /**
     * Placement id of the GDT splash ad.
     */
    public static String getSplashPosId() {
        return AppContext.get().getString(R.string.gdt_splash_placement_id);
    }

    /**
     * The same placement as {@link #getInterstitialPosId()}.
     */
    public static String getInterstitialId() {
        return getInterstitialPosId();
    }
}
