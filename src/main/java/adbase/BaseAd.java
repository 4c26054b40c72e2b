package adbase;

import ad.config.AdConfig;

/**
 * Base of an ad format that holds one ad object of the SDK.
 */
public abstract class BaseAd {

    /**
     * The SDK's ad object, null while none is loaded.
     */
    protected Object ad;
    protected boolean disabled;
    /**
     * This stays null unless a subclass sets it, because the constructor leaves it unset.
     */
    protected AdConfig adConfig;

    public BaseAd() {
    }

    public boolean isDisabled() {
        return disabled;
    }
}
