package ad;

/**
 * Told when an ad the caller asked for is done. Every helper reports the end of its ad, whether
 * shown or skipped, so the caller's flow always goes on: onAdClosed and onComplete both lead to
 * onFinish unless overridden. onShow and onAdShown report that the ad is on screen.
 */
public interface AdCallback {

    /**
     * Called once the ad is done, shown or not, so the caller's flow can go on.
     */
    void onFinish();

    void onTimeout();

    default void onShow() {
    }

    default void onAdShown() {
        onShow();
    }

    default void onComplete() {
        onFinish();
    }

    /**
     * The close runs through onComplete to onFinish, so overriding onComplete alone also catches a
     * close.
     */
    default void onAdClosed() {
        onComplete();
    }
}
