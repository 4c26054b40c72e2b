/*
 * A process-wide singleton that walks every scan directory of a scope recursively, skipping hidden
 * entries. Each load call walks the disk again and sorts the files it finds either into non-image
 * groups or into a list of images.
 */
package repository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.storage.StorageManager;
import fileops.FileUtils;

/**
 * Walks the scan directories of a scope and sorts the files found into the groups of the zip
 * picker. Hidden files and folders are skipped.
 */
public class FileRepository {

    /**
     * volatile makes the double-checked locking in getInstance publish the instance fully built to
     * other threads.
     */
    private static volatile FileRepository instance;

    public static FileRepository getInstance() {
        if (instance == null) {
            synchronized (FileRepository.class) {
                if (instance == null) {
                    instance = new FileRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Keys "all" (documents), "video", "audio" and "other"; images are left out (see
     * loadImageFiles).
     */
    public Map<String, List<File>> loadFileGroups(int scope) {
        // All four keys are always present, so callers get an empty list rather than null for a
        // group with no files.
        Map<String, List<File>> groups = new HashMap<>();
        groups.put("all", new ArrayList<>());
        groups.put("video", new ArrayList<>());
        groups.put("audio", new ArrayList<>());
        groups.put("other", new ArrayList<>());
        for (File file : listFiles(scope)) {
            if (FileUtils.isImage(file)) {
                continue;
            }
            // The checks run in order (image, video, audio, document), so a file that matches more
            // than one test lands only in the first matching group.
            if (FileUtils.isVideo(file)) {
                groups.get("video").add(file);
            } else if (FileUtils.isAudio(file)) {
                groups.get("audio").add(file);
            } else if (isDocument(file)) {
                groups.get("all").add(file);
            } else {
                groups.get("other").add(file);
            }
        }
        return groups;
    }

    public List<File> loadImageFiles(int scope) {
        List<File> images = new ArrayList<>();
        for (File file : listFiles(scope)) {
            if (FileUtils.isImage(file)) {
                images.add(file);
            }
        }
        return images;
    }

    /**
     * A file counts as a document when a FileUtils check accepts it or its name ends in ".txt" in
     * any case.
     */
    private boolean isDocument(File file) {
        return FileUtils.isReadable(file) || FileUtils.isPdf(file) || FileUtils.isMarkdown(file)
                || FileUtils.isHtml(file) || file.getName().toLowerCase().endsWith(".txt");
    }

    /**
     * Results from several scan dirs are merged into one list.
     */
    private List<File> listFiles(int scope) {
        List<File> files = new ArrayList<>();
        for (File dir : StorageManager.getInstance().getScanDirs(scope)) {
            collect(dir, files);
        }
        return files;
    }

    private void collect(File dir, List<File> files) {
        // listFiles returns null for a folder that cannot be read or is not a folder, and that
        // branch is then skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A leading dot hides both files and folders; a hidden folder's whole subtree is
            // skipped.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                collect(child, files);
            } else if (!files.contains(child)) {
                files.add(child);
            }
        }
    }
}
