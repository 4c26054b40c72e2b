/*
 * A single shared instance that walks folders recursively and gathers the files whose kind accept
 * matches. scan takes one root, and scanDirs gathers from several roots into one list in root
 * order. The walk skips folders whose names start with a dot and any folder whose listing fails.
 */
package collect;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fileops.FileUtils;

/**
 * Finds files of one kind under directory trees. Kinds: 9 images, 10 videos.
 */
public class FileChecker {

    private static final FileChecker INSTANCE = new FileChecker();

    public static FileChecker getInstance() {
        return INSTANCE;
    }

    public boolean accept(int type, File file) {
        if (type == 9) {
            return FileUtils.isImage(file);
        }
        if (type == 10) {
            return FileUtils.isVideo(file);
        }
        // Any other kind matches no file, so a scan for it returns an empty list.
        return false;
    }

    /**
     * Files of the kind under root and its non-hidden subfolders.
     */
    public List<File> scan(int type, File root) {
        List<File> result = new ArrayList<>();
        collect(type, root, result);
        return result;
    }

    public List<File> scanDirs(int type, List<File> roots) {
        List<File> result = new ArrayList<>();
        if (roots != null) {
            for (File root : roots) {
                collect(type, root, result);
            }
        }
        return result;
    }

    private void collect(int type, File dir, List<File> result) {
        // A null dir, a plain file or an unreadable folder gives a null listing and adds nothing.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    collect(type, child, result);
                }
            } else if (accept(type, child)) {
                result.add(child);
            }
        }
    }
}
