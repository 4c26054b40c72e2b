package listener;

/**
 * Tells the screen that a list entered select mode and that the selection changed.
 */
public interface ImgPreviewCallback {
    void onSelectStart();

    /**
     * Passes no data, so the host reads the new selection from the list itself.
     */
    void onSelectChanged();
}
