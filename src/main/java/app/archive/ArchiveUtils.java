package app.archive;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.PasswordRequiredException;
import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import pa.h_2;
import pa.s_2;

import qa.d_2;
import qa.e_2;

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
        // Reading every entry is where an encrypted archive raises PasswordRequiredException. Any
        // other IOException, including an unreadable file, also returns false.
        try (SevenZFile sevenZFile = new SevenZFile(file)) {
            SevenZArchiveEntry entry;
            while ((entry = sevenZFile.getNextEntry()) != null) {
                long size = entry.getSize();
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

    public static boolean isRarArchive(File file) throws la.a_2 {
        if (file == null) return false;
        final ha.a_2 zipFile = new ha.a_2(file);
        return zipFile.D();
    }

    public static boolean isZipFile(File file) {
        if (file == null) return false;
        String name = file.getName();
        return name.endsWith(".zip");
    }



    public static String compressFiles(
            List<File> files,
            ArchiveOptions option
    ) throws la.a_2 {

        // Empty input returns an empty string rather than a path, so callers must check before
        // using the result as a file.
        if (files == null || files.size() == 0) return "";

        // The directory is created before a unique file name is picked inside it.
        File savePath = new File(ZipPaths.getZipRecordsDir());
        if (!savePath.exists()) {
            savePath.mkdirs();
        }

        String name = option.name;
        String password = option.password;
        File zipFile = FileActions.uniqueFile(savePath.getAbsolutePath(), name);

        s_2 parameters = new s_2();
        parameters.w(d_2.DEFLATE);
        parameters.v(qa.c_2.NORMAL);


        // Only a non-empty password turns on encryption, so null and empty both give an
        // unencrypted archive.
        boolean isEncrypt = !TextUtils.isEmpty(password);
        if (isEncrypt) {
            parameters.y(true);
            parameters.z(e_2.ZIP_STANDARD);
        }


        // In mode 1 the parameters carry a callback that returns false for files FileUtils.isImage
        // accepts.
        if (option.mode == 1) {
            parameters.C(new h_2() {
                @Override
                public boolean a(File file) {
                    return !FileUtils.isImage(file);
                }
            });
        }

        ha.a_2 zipFileObj = !isEncrypt
                ? new ha.a_2(zipFile)
                : new ha.a_2(zipFile, password.toCharArray());

        List<String> usedNames = new ArrayList<>();

        // Directories are added with the shared parameters and keep their names. Each plain file
        // gets its own s_2 named uniquely among the plain files added so far. Two files called
        // "a.txt" become "a.txt" and then base name plus "(1)" plus extension.
        for (File file : files) {
            if (file.isDirectory()) {
                zipFileObj.j(file, parameters);
            } else {
                s_2 fileParams = new s_2(parameters);
                String safeName = uniqueFileName(file.getName(), usedNames);
                fileParams.D(safeName);
                usedNames.add(safeName);
                zipFileObj.a(file, fileParams);
            }
        }

        return zipFile.getAbsolutePath();
    }



    /**
     * The password is used only when zipFile.D() is true, and then it must be non-null.
     */
    public static void updateArchiveEntry(String path, String destDir, String password) throws la.a_2 {
        ha.a_2 zipFile = new ha.a_2(path);
        if (zipFile.D()) {
            zipFile.F(password.toCharArray());
        }

        zipFile.A(destDir);

    }
}
