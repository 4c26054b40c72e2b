package model;

import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.util.Comparator;

/**
 * One entry of a file list: the file and the list state the screens keep beside it.
 */
public class FileItem implements MultiItemEntity {
    public File file;
    public boolean checked;
    public boolean selected;
    public boolean pinned;
    public boolean isHeader;
    public boolean isFooter;
    public boolean isBack;
    public boolean highlighted;
    public boolean folder;
    public String folderName;
    public long timestamp;
    public boolean loaded;
    public long duration;
    public String date;

    public static FileItem createDefault() {
        return new FileItem();
    }

    public boolean isDirectory() {
        // A null file reports neither directory nor file, and so does a path that no longer
        // exists.
        return file != null && file.isDirectory();
    }

    public boolean isFile() {
        return file != null && file.isFile();
    }

    /** Row type: 2 for the entry that leads back to the parent folder, 0 for a file or folder. */
    @Override
    public int getItemType() {
        return isBack ? 2 : 0;
    }

    /**
     * The checkbox follows checked, not selected.
     */
    public void bindCheckbox(ImageView checkbox) {
        checkbox.setSelected(checked);
    }

    /**
     * Adapts a File comparator to entries; the file fields reach it as they are, null included.
     */
    public static Comparator<FileItem> withComparator(Comparator<File> comparator) {
        return (a, b) -> comparator.compare(a.file, b.file);
    }
}
