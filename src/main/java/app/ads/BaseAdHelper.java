package app.ads;

public abstract class BaseAdHelper {
    public boolean loading;
    public Object data;
    public String placementId;
    public long loadTime;
    public boolean showing;

    /**
     * A load less than 8 seconds old is not ready yet; after that, readiness is whether the load
     * is still running.
     */
    public boolean isReadyToShow() {
        if (loading && System.currentTimeMillis() - loadTime < 8L * 1000L) {
            return false;
        }
        return loading;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isAvailable() {
        return true;
    }
}
