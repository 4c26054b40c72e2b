/*
 * Builds a 7z archive, password-protected when the request has a password, in the zip records
 * directory and returns its absolute path. compressToArchive opens one SevenZOutputFile and gives
 * each top-level item a name unique among its siblings. It sends files to addFileToArchive and
 * folders to addDirectoryToArchive, which recurses through the folder and reuses addFileToArchive,
 * all writing into that same output.
 */
package archive;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

import app.zip.FileActions;
import app.zip.ZipPaths;
import app.archive.ArchiveUtils;
import compress.CompressRequest;

public abstract class SevenZipUtils {

    /**
     * Entry names are built by appending to currentPath, which must be empty or end in "/". With
     * currentPath "docs/", a subfolder "img" becomes entry "docs/img/" and its file "a.png"
     * becomes "docs/img/a.png". A null listFiles result adds nothing.
     */
    public static void addDirectoryToArchive(SevenZOutputFile sevenZOutput, File directory, String currentPath) throws IOException {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String fileName = file.getName();
                if (file.isDirectory()) {
                    String newPath = currentPath + fileName + "/";
                    // A folder gets its own entry even when empty, so empty folders still appear
                    // in the archive.
                    sevenZOutput.putArchiveEntry(sevenZOutput.createArchiveEntry(file, newPath));
                    sevenZOutput.closeArchiveEntry();
                    addDirectoryToArchive(sevenZOutput, file, newPath);
                } else {
                    addFileToArchive(sevenZOutput, file, currentPath, fileName);
                }
            }
        }
    }

    public static void addFileToArchive(SevenZOutputFile sevenZOutput, File file, String currentPath, String fileName) throws IOException {
        SevenZArchiveEntry entry = sevenZOutput.createArchiveEntry(file, currentPath + fileName);
        sevenZOutput.putArchiveEntry(entry);
        if (file.isFile()) {
            try (FileInputStream in = new FileInputStream(file)) {
                // Copies in 4096-byte chunks until read returns -1 at end of file, so a large file
                // is never held whole in memory.
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    sevenZOutput.write(buffer, 0, len);
                }
            }
            sevenZOutput.closeArchiveEntry();
        }
    }

    /**
     * Returns "" for a null or empty list without creating the archive file.
     */
    public static String compressToArchive(List<File> files, CompressRequest request) throws IOException {
        if (files == null || files.isEmpty())
            return "";
        File parentDir = new File(ZipPaths.getZipRecordsDir());
        if (!parentDir.exists())
            parentDir.mkdirs();
        String archiveName = request.fileName;
        List<String> exists = new ArrayList<>();
        File archiveFile = FileActions.uniqueFile(parentDir.getAbsolutePath(), archiveName);
        SevenZOutputFile sevenZOutput;
        if (TextUtils.isEmpty(request.password)) {
            sevenZOutput = new SevenZOutputFile(archiveFile);
        } else {
            sevenZOutput = new SevenZOutputFile(archiveFile, request.password.toCharArray());
        }
        // Closed in finally, so a failed read or write still releases the archive file.
        try {
            for (File file : files) {
                // Items that no longer exist are skipped, so the archive may hold fewer top-level
                // entries than files given.
                if (!file.exists())
                    continue;
                String fileName = file.getName();
                // 确保同一层级中文件或文件夹名称唯一
                fileName = ArchiveUtils.uniqueFileName(fileName, exists);
                // Only top-level names are recorded, so names inside folders are not checked
                // against this list.
                exists.add(fileName);
                if (file.isFile()) {
                    addFileToArchive(sevenZOutput, file, "", fileName);
                } else {
                    addDirectoryToArchive(sevenZOutput, file, fileName + "/");
                }
            }
        } finally {
            sevenZOutput.close();
        }
        return archiveFile.getAbsolutePath();
    }
}
