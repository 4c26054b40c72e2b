package app.ads;

public abstract class BaseAdHelper {
    public boolean loaded;
    public Object data;
    public String placementId;
    public long loadTime;
    public boolean showing;

    /**
     * A load less than 8 seconds old is not ready yet; after that, readiness is just loaded.
     */
    public boolean isReadyToShow() {
        if (loaded && System.currentTimeMillis() - loadTime < 8L * 1000L) {
            return false;
        }
        return loaded;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isAvailable() {
        return true;
    }
}
