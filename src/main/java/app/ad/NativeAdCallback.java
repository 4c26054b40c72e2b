package app.ad;

/**
 * Callback passed to GdtNativeAdHelper's load and refresh; the helper fills the container itself,
 * so the callback has nothing to be told.
 */
public interface NativeAdCallback {
}
