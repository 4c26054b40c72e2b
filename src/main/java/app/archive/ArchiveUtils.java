package app.archive;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.PasswordRequiredException;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ExcludeFileFilter;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import app.util.TimeUtils;

import app.zip.FileActions;
import app.zip.ZipPaths;

import fileops.FileUtils;

import options.ArchiveOptions;

import common.CollectionUtils;

public abstract class ArchiveUtils {

    /**
     * 根据压缩类型返回扩展名
     */
    public static String extensionForFormat(String option) {
        // Any unrecognised format falls back to .zip, and a null option throws in the switch.
        switch (option) {
            case "7z":
                return ".7z";
            case "rar":
                return ".rar";
            case "tar":
                return ".tar";
            default:
                return ".zip";
        }
    }

    /**
     * 生成 遇到重复追加(1)
     */
    public static String uniqueFileName(String name, List<String> existing) {
        // "(count)" goes between the base name and the extension, and the first free count from 1
        // wins. This method does not add the result to existing, so the caller must do that to
        // keep later names unique.
        if (CollectionUtils.isEmpty(existing) || !existing.contains(name)) {
            return name;
        }
        String nameWithoutExt = FileActions.getNameWithoutExtension(name);
        String ext = FileActions.getPathExtension(name);
        int count = 1;
        while (true) {
            String candidate = nameWithoutExt + "(" + count + ")" + ext;
            if (!existing.contains(candidate)) {
                return candidate;
            }
            count++;
        }
    }

    /**
     * 生成默认 zip 名称
     */
    public static String defaultArchiveName(List<File> selected) {
        // Exactly one file keeps its base name. An empty list or several files get a timestamp
        // name instead.
        if (selected.size() == 1) {
            return FileActions.getNameWithoutExtension(selected.get(0).getName());
        } else {
            return TimeUtils.formatFileTimestamp(System.currentTimeMillis());
        }
    }


    public static boolean isPasswordProtected7z(File file) {
        // Reading from every entry is where an encrypted archive raises PasswordRequiredException
        // (listing the entries alone does not, when only the contents are encrypted). Any other
        // IOException, including an unreadable file, also returns false.
        try (SevenZFile sevenZFile = new SevenZFile(file)) {
            SevenZArchiveEntry entry;
            while ((entry = sevenZFile.getNextEntry()) != null) {
                sevenZFile.read();
            }
            return false; // 没抛异常说明无密码
        } catch (PasswordRequiredException e) {
            return true; // 需要密码
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This checks the name only, case-sensitively; the content is never inspected.
     */
    public static boolean isSevenZipFile(File file) {
        if (file == null) return false;
        String name = file.getName();
        return name.endsWith(".7z");
    }

    public static boolean isZipEncrypted(File file) throws ZipException {
        if (file == null) return false;
        final ZipFile zipFile = new ZipFile(file);
        return zipFile.isEncrypted();
    }

    public static boolean isZipFile(File file) {
        if (file == null) return false;
        String name = file.getName();
        return name.endsWith(".zip");
    }

    /**
     * True for an encrypted zip; false for an unencrypted one and for a file zip4j cannot read as
     * a zip (a 7z, for example).
     */
    public static boolean isZipPasswordRequired(File file) {
        try {
            return isZipEncrypted(file);
        } catch (ZipException e) {
            return false;
        }
    }



    public static String compressFiles(
            List<File> files,
            ArchiveOptions option
    ) throws ZipException {

        // Empty input returns an empty string rather than a path, so callers must check before
        // using the result as a file.
        if (files == null || files.size() == 0) return "";

        // The directory is created before a unique file name is picked inside it.
        File savePath = new File(ZipPaths.getZipRecordsDir());
        if (!savePath.exists()) {
            savePath.mkdirs();
        }

        String name = option.outputName;
        String password = option.filterText;
        File zipFile = FileActions.uniqueFile(savePath.getAbsolutePath(), name);

        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(CompressionMethod.DEFLATE);
        parameters.setCompressionLevel(CompressionLevel.NORMAL);


        // Only a non-empty password turns on encryption, so null and empty both give an
        // unencrypted archive.
        boolean isEncrypt = !TextUtils.isEmpty(password);
        if (isEncrypt) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }


        // With filter type 1 the parameters carry a callback that returns false for files FileUtils.isImage
        // accepts.
        if (option.filterType == 1) {
            parameters.setExcludeFileFilter(new ExcludeFileFilter() {
                @Override
                public boolean isExcluded(File file) {
                    return !FileUtils.isImage(file);
                }
            });
        }

        ZipFile zipFileObj = !isEncrypt
                ? new ZipFile(zipFile)
                : new ZipFile(zipFile, password.toCharArray());

        List<String> usedNames = new ArrayList<>();

        // Directories are added with the shared parameters and keep their names. Each plain file
        // gets its own ZipParameters named uniquely among the plain files added so far. Two files called
        // "a.txt" become "a.txt" and then base name plus "(1)" plus extension.
        for (File file : files) {
            if (file.isDirectory()) {
                zipFileObj.addFolder(file, parameters);
            } else {
                ZipParameters fileParams = new ZipParameters(parameters);
                String safeName = uniqueFileName(file.getName(), usedNames);
                fileParams.setFileNameInZip(safeName);
                usedNames.add(safeName);
                zipFileObj.addFile(file, fileParams);
            }
        }

        return zipFile.getAbsolutePath();
    }



    /**
     * The password is used only when zipFile.isEncrypted() is true, and then it must be non-null.
     */
    public static void extractZip(String path, String destDir, String password) throws ZipException {
        ZipFile zipFile = new ZipFile(path);
        if (zipFile.isEncrypted()) {
            zipFile.setPassword(password.toCharArray());
        }

        zipFile.extractAll(destDir);

    }
}
