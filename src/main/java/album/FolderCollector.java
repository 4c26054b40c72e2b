package album;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fileops.FileUtils;

/**
 * Walks directory trees and keeps every folder that directly holds at least one image. Hidden
 * folders (name starting with ".") are skipped with everything under them.
 */
public class FolderCollector {

    private final List<File> folders = new ArrayList<>();

    public void collect(File dir) {
        // listFiles gives null for a file, a missing or unreadable folder, so such a dir is
        // skipped without error.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        boolean hasImage = false;
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    collect(child);
                }
            } else if (!hasImage && FileUtils.isImage(child)) {
                hasImage = true;
            }
        }
        if (hasImage) {
            // A folder is added after all of its subfolders, so deeper folders come first. Calling
            // collect twice adds folders twice.
            folders.add(dir);
        }
    }

    public List<File> getFolders() {
        return folders;
    }
}
