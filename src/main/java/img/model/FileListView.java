package img.model;

/**
 * Host of a file list page: told when select mode starts and when the counts change.
 */
public interface FileListView {
    void onSelectModeStart();

    void onTotalCountChanged(int count);

    void onSelectedCountChanged(int count);
}
