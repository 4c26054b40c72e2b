package fileselect;

/**
 * Implemented by the screen hosting the FileListFragment tabs.
 */
public interface FileSelectCallback {

    /**
     * A file was checked or unchecked in one of the tabs.
     */
    void onFileCheckChanged();

    /**
     * The number of files listed in the tab of this type changed.
     */
    void onFileCountChanged(FileType fileType);
}
