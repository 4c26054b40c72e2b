/*
 * Builds fixed folder paths from StorageManager directories: zip output under DCIM, and zip and
 * unzip record folders under Documents.
 */
package app.zip;

import app.storage.StorageManager;

/**
 * 路径定义
 */

public abstract class ZipPaths {

    public static String getZipDir() {
        return StorageManager.DCIM_DIR.getAbsolutePath() + "/zipunzip";
    }

    public static String getUnzipRecordsDir() {
        return StorageManager.DOCUMENTS_DIR.getAbsolutePath() + "/zipunzip/unzipRecords";
    }

    public static String getZipRecordsDir() {
        return StorageManager.DOCUMENTS_DIR.getAbsolutePath() + "/zipunzip/zipRecords";
    }
}
