package searcher;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.zip.FileActions;
import fileops.FileUtils;

/**
 * Finds files under a folder, by part of their name or by their type.
 */
public class FileSearcher {
    private static final FileSearcher INSTANCE = new FileSearcher();

    public static FileSearcher getInstance() {
        return INSTANCE;
    }

    /**
     * Files (not folders) whose name contains the keyword, ignoring case, anywhere below root. An
     * empty keyword is refused with IllegalArgumentException, since it would match every file.
     */
    public List<File> search(String keyword, File root) {
        // Whitespace-only keywords count as empty; the keyword is trimmed and lower-cased before
        // matching.
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            throw new IllegalArgumentException("empty keyword");
        }
        List<File> files = new ArrayList<>();
        // The helper appends into the list handed in, which is then returned.
        FileActions.findFilesByName(root, keyword.trim().toLowerCase(), files);
        return files;
    }

    /**
     * Files below root whose FileUtils type is the given one, e.g. FileUtils.TYPE_PDF. Hidden
     * folders are skipped.
     */
    public List<File> searchByType(int type, File root) {
        List<File> files = new ArrayList<>();
        collectByType(root, type, files);
        return files;
    }

    private void collectByType(File dir, int type, List<File> files) {
        // null for an unreadable folder or a plain file; root itself may be either.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Hidden folders are skipped, but hidden files at any level still match.
                if (!child.getName().startsWith(".")) {
                    collectByType(child, type, files);
                }
            } else if (FileUtils.typeOf(child) == type) {
                files.add(child);
            }
        }
    }
}
