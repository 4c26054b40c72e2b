/*
 * Static helpers for file work: location tests against known folders, copy, rename, delete, name
 * search, type checks over lists, and opening or installing files through intents, plus saving a
 * bitmap to the gallery. Renames and deletes keep bookmarks in step through BookmarkManager and
 * set HomeFragment.sHasShown, marked in the code as the refresh flag. Copies never write over an
 * existing entry, because uniqueFile first picks a free name with a (n) suffix. deleteAsync does
 * its work on the io scheduler and emits one Boolean, which DeleteObserver receives on the main
 * thread.
 */
package app.zip;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.peldevio.MainApp;
import com.peldevio.view.dialog.ConfirmDialog;
import com.peldevio.view.dialog.InputDialog;
import com.peldevio.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.files.HomeFragment;
import app.filemanager.ui.FileMoveDialogFragment;
import app.storage.StorageManager;
import bookmark.BookmarkManager;
import event.FileRenameEvent;
import fileops.FileUtils;
import core.AppContext;
import common.CollectionUtils;
import common.ToastUtils;
import scheduler.Schedulers;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public abstract class FileActions {

    /**
     * True only for a direct child of StorageManager.DOWNLOADS_DIR. Deeper descendants give
     * false. File.equals compares path strings, not canonical paths.
     */
    public static boolean isInDownloadsDir(File child) {
        if (child == null) {
            return false;
        }
        File parentFile = child.getParentFile();
        if (parentFile == null) {
            return false;
        }
        return parentFile.equals(StorageManager.DOWNLOADS_DIR);
    }

    /**
     * Same direct-child test as isInDownloadsDir, against StorageManager.PICTURES_DIR.
     */
    public static boolean isInPicturesDir(File child) {
        if (child == null) {
            return false;
        }
        File parentFile = child.getParentFile();
        if (parentFile == null) {
            return false;
        }
        return parentFile.equals(StorageManager.PICTURES_DIR);
    }

    /**
     * Direct-child test like isInDownloadsDir, against FileUtils.rootDir; a file two levels below
     * the root gives false.
     */
    public static boolean isInAppDir(File child) {
        if (child == null) {
            return false;
        }
        File parentFile = child.getParentFile();
        if (parentFile == null) {
            return false;
        }
        return parentFile.equals(FileUtils.rootDir);
    }

    /**
     * Unlike isInAppDir, this is a plain text prefix test on the absolute path. Any depth counts,
     * and so does any path whose text begins with the root path: for root /x/app, both /x/app/a/b
     * and /x/app2/c match.
     */
    public static boolean isPathInAppDir(String child) {
        if (TextUtils.isEmpty(child)) {
            return false;
        }
        return child.startsWith(FileUtils.rootDir.getAbsolutePath());
    }


    /**
     * Opens the move dialog with destination UI type 0; mode and files pass straight through to
     * FileMoveDialogFragment.
     */
    public static void showMoveDialog(FragmentManager manager, final int mode, final ArrayList<File> files) {
        showMoveDialogAt(manager, mode, files, 0);
    }

    public static void showMoveDialogAt(FragmentManager manager, final int mode, final ArrayList<File> files, int startDestUiType) {
        FileMoveDialogFragment fragment = FileMoveDialogFragment.newInstanceWithDefaultRoot(mode, files, startDestUiType);
        fragment.show(manager, "FileMoveDialogFragment");
    }

    /**
     * Called only after a delete has succeeded, so the bookmark list follows the filesystem; a
     * null file is ignored.
     */
    public static void removeFromIndex(File file) {
        if (file == null) {
            return;
        }
        BookmarkManager.getInstance().removeBookmark(file, null);
    }


    public static void openFile(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, "com.peldevio.zipunzip.provider", file)
                : Uri.fromFile(file);
        // The read grant lets whichever app is chosen open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // getMimeType gives null when the name has no extension, leaving the chooser to match on
        // the Uri alone.
        intent.setDataAndType(fileUri, getMimeType(file));
        activity.startActivity(Intent.createChooser(intent, AppContext.get().getString(R.string.open_file)));
    }

    /**
     * Shows an input dialog seeded with the current name. On confirm, the file is renamed within
     * its own folder. On success it is touched, its bookmark is moved if it had one, it is handed
     * to the consumer, and a FileRenameEvent is posted. A null context or file shows nothing.
     */
    public static void showRenameDialog(Context context, final File file, final FileConsumer consumer) {
        if (context == null || file == null) {
            return;
        }
        InputDialog inputDialog = new InputDialog(context);
        inputDialog.setTitle(AppContext.get().getString(R.string.rename))
                .setDefaultInput(file.getName())
                .setNegativeText(AppContext.get().getString(R.string.cancel).toUpperCase())
                .setPositiveText(AppContext.get().getString(R.string.rename_ok).toUpperCase())
                .setOnClickListener(new InputDialog.onBtnClickListener() {
                    @Override
                    public void onNegativeClick(InputDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(InputDialog dialog) {
                        dialog.dismiss();
                        try {
                            //新的名字
                            String newName = dialog.getInputContent();
                            File newFile =new File( file.getParentFile(), newName);

                            // The new name is resolved in the same parent folder. A taken name
                            // (an empty one resolves to the folder itself) is refused, since
                            // renameTo would replace an existing file; renameTo returns false
                            // without throwing when the move fails.
                            boolean success = !newFile.exists() && file.renameTo(newFile);
                            if (success) {
                                HomeFragment.sHasShown = true;  //刷新

                                newFile.setLastModified(System.currentTimeMillis());

                                // Only a file bookmarked under its old path has the bookmark moved
                                // to the new file; other files gain no bookmark.
                                if(BookmarkManager.getInstance().isBookmarked(file.getAbsolutePath())){
                                    BookmarkManager.getInstance().removeBookmark(file,null);
                                    BookmarkManager.getInstance().addBookmark(newFile,null);
                                }

                                // The consumer receives the new File, not the old one, which no
                                // longer exists on disk.
                                if (consumer != null) {
                                    consumer.onFile(newFile);
                                }

                                EventBus.getDefault().post(new FileRenameEvent(file, newFile));
                            }
                        } catch (Exception e) {
                            // Any exception from reading the input or renaming is only logged; the
                            // dialog is already closed and no event is posted.
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    //替换列表中文件
    public static void replaceInList(File oldFile, File newFile, List<File> files) {
        // Swaps, in place, only the first element equal to oldFile; an empty list is left as is.
        // oldFile must not be null, since equals is called on it.
        if (CollectionUtils.isEmpty(files)) {
            return;
        }

        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            if (oldFile.equals(file)) {
                files.set(i, newFile);
                break;
            }
        }
    }


    //保存图片到相册中
    public static boolean saveBitmapToGallery(Bitmap bitmap) {
        // Below Android 10 (API 29) the JPEG is written to a file directly; from API 29 it goes
        // through MediaStore. A null bitmap gives false without writing.
        if (bitmap == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveBitmapToFile(bitmap);
        } else {
            return saveBitmapViaMediaStore(bitmap);
        }
    }

    // sdk < 29
    public static boolean saveBitmapToFile(Bitmap bitmap) {
        String pathDir = ZipPaths.getZipDir();
        File dir = new File(pathDir);
        // mkdir creates only the last folder of the path, so its parent must already exist for the
        // write below to succeed.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The name is always the app name plus .jpg, so each save replaces the previous image in
        // this folder.
        String saveJPGName = MainApp.getInstance().getString(R.string.app_name) + ".jpg";
        File file = new File(dir, saveJPGName);
        FileOutputStream outputStream;
        try {
            outputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality. The result is compress's own success flag;
            // an IOException from opening, flushing or closing gives false instead.
            boolean isCompressSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            Uri uri = Uri.fromFile(file);
            // The media scanner broadcast makes the new file visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            MainApp.getInstance().sendBroadcast(intent);
            return isCompressSuccess;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    // sdk >= 29
    public static boolean saveBitmapViaMediaStore(Bitmap bitmap) {
        // Inserts a pending row, writes the JPEG into it, and then clears the pending flag and
        // expiry to publish it. A pending row is hidden from other apps, and the system may remove
        // one left pending once it has expired.
        long current = System.currentTimeMillis();

        String saveJPGName = MainApp.getInstance().getString(R.string.app_name) + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, ZipPaths.getZipDir());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, saveJPGName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

        // MediaStore dates are in seconds. The expiry is DAY_IN_MILLIS (86,400,000 ms) later, so
        // it lands 86,400 seconds after DATE_ADDED.
        values.put(MediaStore.MediaColumns.DATE_ADDED, current / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, current / 1000);
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, (current + DateUtils.DAY_IN_MILLIS) / 1000);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = MainApp.getInstance().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            // First, write the image data
            OutputStream out = resolver.openOutputStream(uri);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Closed before publishing, so the image is flushed when others can see it.
            out.close();
            // Returning here leaves the row pending, so it stays hidden and can expire.
            if (!ok) {
                return false;
            }

            // Everything went well above, publish it!
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);

            return true;
        } catch (Exception e) {
            //如果出现异常将会清空它
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // ContentResolver.delete with a Bundle argument exists only from API 30, so on API
                // 29 a failed row is left pending until it expires.
                resolver.delete(uri, null);
            }
            return false;
        }
    }


    /**
     * Walks the tree depth-first and adds every file, never a folder, whose lowercased name
     * contains keyword. The keyword itself is not lowercased: "zip" matches Archive.ZIP, but "ZIP"
     * matches nothing. Folders whose listing is null, such as unreadable ones, are skipped.
     */
    public static void findFilesByName(File f, String keyword, List<File> files) {
        File[] children = f.listFiles();
        if (null != children) {
            for (File child : children) {
                String name = child.getName().toLowerCase();
                if (child.isDirectory()) {
                    findFilesByName(child, keyword, files);
                } else {
                    if (name.contains(keyword)) {
                        files.add(child);
                    }
                }
            }
        }
    }

    /**
     * Copies a folder's contents into a new folder under desDir named after the source, with a (n)
     * suffix if that name is taken, and returns its path. Type 1 copies only the images directly
     * inside and skips subfolders. Any other type copies every file and recurses with type 0.
     * Empty arguments, a missing source, or a source with no listed children give an empty string;
     * in the last case the empty destination folder has already been made.
     */
    public static String copyFolder(String srcFile, String desDir, int type) throws IOException {
        if (TextUtils.isEmpty(srcFile) || TextUtils.isEmpty(desDir)) {
            return "";
        }
        File srcFolder = new File(srcFile);
        if (!srcFolder.exists()) {
            return "";
        }
        File desFolder = uniqueFile(desDir, srcFolder.getName());
        if (!desFolder.exists()) {
            desFolder.mkdirs();
        }

        File[] files = srcFolder.listFiles();
        if (files == null || files.length == 0) {
            return "";
        }

        for (File f : files) {
            if (type == 1) {
                if (FileUtils.isImage(f)) {
                    copyFile(f.getAbsolutePath(), desFolder.getAbsolutePath());
                }
            } else {
                if (f.isFile()) {
                    copyFile(f.getAbsolutePath(), desFolder.getAbsolutePath());
                } else {
                    // Each subfolder goes inside the new folder, again under a name that
                    // uniqueFile makes free.
                    copyFolder(f.getAbsolutePath(), desFolder.getAbsolutePath(), 0);
                }
            }
        }

        return desFolder.getAbsolutePath();
    }


    /**
     * Streams the file in 2 KB chunks to a free name in desDir, so an existing file is never
     * replaced, and returns the new path. Empty arguments or a missing source give an empty
     * string. A read or write error propagates as IOException after try-with-resources has closed
     * both streams.
     */
    public static String copyFile(String srcFile, String desDir) throws IOException {

        if (TextUtils.isEmpty(srcFile) || TextUtils.isEmpty(desDir)) {
            return "";
        }

        File file = new File(srcFile);
        if (!file.exists()) {
            return "";
        }
        //文件夹如果不存在先创建
        File desFolder = new File(desDir);
        if (!desFolder.exists()) {
            desFolder.mkdirs();
        }
        File desFile = uniqueFile(desDir, file.getName());

        try (FileInputStream inputStream = new FileInputStream(srcFile);
             FileOutputStream outputStream = new FileOutputStream(desFile, false);
        ) {
            byte[] buf = new byte[2048];
            int read;
            while ((read = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, read);
            }
            outputStream.flush();
        }
        return desFile.getAbsolutePath();
    }

    /**
     * Deletes children before their folder, because File.delete refuses a non-empty folder. It
     * stops at the first failure and returns false, leaving the remaining entries and the folder
     * in place; true means the whole tree is gone. A path that does not exist is not a file and
     * has no listing, so it reaches file.delete() and gives false.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isFile()) {
            //文件
            return file.delete();
        }
        //文件夹
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return file.delete();
        }
        for (File f : files) {
            if (f.isDirectory()) {
                if (!deleteRecursively(f)) {
                    return false;
                }
            } else {
                if (!f.delete()) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Runs on the io scheduler. A file emits the result of delete, a folder that of
     * deleteRecursively; only what was deleted leaves the bookmarks.
     */
    public static Observable<Boolean> deleteAsync(File file) {
        // A null or missing file emits false at once, on the subscribing thread, without going
        // through the io scheduler.
        if (file == null || !file.exists()) {
            return Observable.just(false);
        }
        // The body runs anew for each subscription, so subscribing twice tries the delete twice.
        return Observable.<Boolean>create(emitter -> {
            if (file.isFile()) {
                //文件
                boolean ok = file.delete();
                if (ok) {
                    removeFromIndex(file);
                    HomeFragment.sHasShown = true;  //刷新
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
            } else {
                //文件夹
                boolean ok = deleteRecursively(file);
                if (ok) {
                    removeFromIndex(file);
                }
                // Set whether or not the folder delete succeeded; a failed folder delete may still
                // have removed some children.
                HomeFragment.sHasShown = true;  //刷新
                emitter.onNext(ok);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Builds the confirmation dialog; ConfirmDeleteListener handles its buttons, so nothing is
     * deleted until the positive button is pressed. A null context or file shows nothing.
     */
    public static void showDeleteConfirm(Context context, final File file, final FileCallback callback) {
        if (context == null || file == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(AppContext.get().getString(R.string.deleting))
                .setMessageGone()
                .setNegativeText(AppContext.get().getString(R.string.cancel).toUpperCase())
                .setPositiveText(AppContext.get().getString(R.string.delete_hint).toUpperCase())
                .isShowDelTip(true)
                .setOnClickListener(new ConfirmDeleteListener(file, callback))
                .show();

    }

    /**
     * 删除列表中的文件和文件夹
     */
    public static void deleteFiles(List<File> fileList) {
        // Runs on the calling thread, unlike deleteAsync, so large folders block the caller. A
        // failed entry does not stop the others, and only entries removed completely lose their
        // bookmarks. The refresh flag is set once at the end, whatever the outcome.
        if (CollectionUtils.isEmpty(fileList)) {
            return;
        }
        for (File file : fileList) {
            //删除索引和文件
            boolean ok = file.isFile() ? file.delete() : deleteRecursively(file);
            if (ok) {
                removeFromIndex(file);
            }
        }
        HomeFragment.sHasShown = true;  //刷新
    }

    /**
     * 获取apk图标
     */
    public static Drawable getApkIcon(Context context, String apkPath) {
        // Returns null for an empty path, an archive the PackageManager cannot parse, or an icon
        // load that throws.
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            // Both source paths point at the archive, so loadIcon reads its resources from the apk
            // file itself.
            appInfo.sourceDir = apkPath;
            appInfo.publicSourceDir = apkPath;
            try {
                return appInfo.loadIcon(pm);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * 生产一个不重名的新文件名
     *
     * @param desDir   新文件要存在的路径
     * @param fileName 新文件的文件名(也许已经存在，需要我们重新命名)
     */
    public static File uniqueFile(String desDir, String fileName) {
        //目标文件夹如果不存在先创建
        File folder = new File(desDir);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File des;
        //目标文件
        File file = new File(desDir, fileName);
        if (!file.exists()) {
            des = file;  //直接反回 原名字即可
        } else {
            // 如果文件已经存在就重新命名为name(n).ext的格式，若存在name(n).ext, 就设置为name(n+1).ext...
            String name = getNameWithoutExtension(fileName);
            String ext = getFileExtension(file);
            int n = 1;
            do {
                File newFile = new File(desDir, name + "(" + n + ")" + ext);
                if (!newFile.exists()) {
                    //说明文件名没有找到存在的
                    break;
                }
                n++;
            } while (true);
            // The loop only settles n; the File is built again here with that same n.
            des = new File(desDir, name + "(" + n + ")" + ext);
        }

        return des;
    }


    /**
     * Keeps, in input order, the paths whose files exist at the time of the call; an empty input
     * gives a new empty list.
     */
    public static ArrayList<File> toExistingFiles(ArrayList<String> paths) {
        ArrayList<File> existingFiles = new ArrayList<>();
        if (CollectionUtils.isEmpty(paths)) {
            return existingFiles;
        }
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                existingFiles.add(file);
            }
        }
        return existingFiles;
    }

    /**
     * The part from the last dot of the name, dot included: a.tar.gz gives .gz, .bashrc gives
     * .bashrc, and README has no extension. getNameExtension returns the same text without the
     * dot.
     */
    public static String getFileExtension(File file) {
        if (file == null) {
            return "";
        }
        int i = file.getName().lastIndexOf('.');
        if (i == -1) {
            return "";
        }
        return file.getName().substring(i);
    }

    /**
     * Searches the whole path, so a dot in a folder name counts when the file name has none:
     * /a.b/c gives .b/c.
     */
    public static String getPathExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int i = path.lastIndexOf('.');
        if (i == -1) {
            return "";
        }
        return path.substring(i);
    }

    /**
     * Picks the largest lastModified and keeps the earliest of any ties. A missing file reads as
     * time 0, and an empty list gives null.
     */
    public static File newestFile(List<File> files) {
        File newestFile = null;
        for (File file : files) {
            if (newestFile == null || file.lastModified() > newestFile.lastModified()) {
                newestFile = file;
            }
        }
        return newestFile;
    }

    /**
     * Looks up the text after the last dot of the name in Android's MimeTypeMap; a name without an
     * extension, or one the map does not know, gives null.
     */
    public static String getMimeType(File file) {
        String extension = getNameExtension(file.getName());
        if (TextUtils.isEmpty(extension)) {
            return null;
        }
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }

    /**
     * 去除扩展名和路径
     *
     * @param filename 文件名,可能包含路径，可能没有
     * @return 没有路径和扩展名的文件名
     */
    public static String getNameWithoutExtension(String filename) {
        // Cuts off everything up to the last slash and from the last dot onward: /sd/a.tar.gz
        // gives a.tar. A name with no dot keeps its full length, and a null or empty input is
        // returned as given.
        if (TextUtils.isEmpty(filename)) {
            return filename;
        }
        int beginIndex = filename.lastIndexOf('/');
        if (beginIndex >= 0) {
            beginIndex++;
        } else {
            beginIndex = 0;
        }
        int end = filename.lastIndexOf(".");
        if (end < 0) {
            end = filename.length();
        }
        return filename.substring(beginIndex, end);
    }

    /**
     * Maps each file to its absolute path, in order; an empty input gives a new empty list.
     */
    public static ArrayList<String> toAbsolutePaths(List<File> files) {
        ArrayList<String> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(files)) {
            return result;
        }
        for (File file : files) {
            result.add(file.getAbsolutePath());
        }
        return result;
    }

    /**
     * Same mapping and empty-input rule as toAbsolutePaths.
     */
    public static ArrayList<String> toAbsolutePathList(List<File> files) {
        ArrayList<String> result = new ArrayList<>();
        if (CollectionUtils.isEmpty(files)) {
            return result;
        }
        for (File file : files) {
            result.add(file.getAbsolutePath());
        }
        return result;
    }

    /**
     * Reads the DATA column of the first row the resolver returns for the Uri. If the query throws
     * or returns no rows, the Uri's own path is used instead; a row without that column gives
     * null.
     */
    public static String getPathFromUri(Uri uri) {
        String path = null;
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = AppContext.get().getContentResolver();
            cursor = contentResolver.query(uri, null, null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex != -1) {
                path = cursor.getString(columnIndex);
            }
        } else {
            path = uri.getPath();
        }

        if (cursor != null) {
            cursor.close();
        }
        return path;
    }

    /**
     * The text after the last dot, without the dot: a.tar.gz gives gz, and a name ending in a dot
     * gives an empty extension.
     */
    public static String getNameExtension(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        if (dot == -1) {
            return "";
        } else {
            return filename.substring(dot + 1);
        }
    }

    /**
     * 文件安装
     */
    public static void installApk(Context context, File apkFile) {
        if (context == null) {
            return;
        }
        // NEW_TASK lets this start from a context that is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the apk goes out as a content Uri from the app's own provider (package name
        // plus .provider), with read and write grants; earlier versions use a file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Shown when starting the installer throws, such as when no app handles the intent.
            ToastUtils.show(R.string.no_app_find);
        }

    }

    /**
     * True when no installed app takes the install intent for this apk, so it cannot be installed.
     */
    public static boolean isBlocked(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only resolution is tested and nothing is started; the query always uses a file Uri,
        // whatever the API level.
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        return intent.resolveActivity(context.getPackageManager()) == null;
    }

    /**
     * True only for a non-empty list in which FileUtils.isAudio accepts every file; an empty list
     * gives false.
     */
    public static boolean allAudio(List<File> files) {
        if (CollectionUtils.isEmpty(files)) {
            return false;
        }
        for (File file : files) {
            if (!FileUtils.isAudio(file)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as allAudio, using FileUtils.isImage.
     */
    public static boolean allImages(List<File> files) {
        if (CollectionUtils.isEmpty(files)) {
            return false;
        }
        for (File file : files) {
            if (!FileUtils.isImage(file)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as allAudio, using FileUtils.isVideo.
     */
    public static boolean allVideos(List<File> files) {
        if (CollectionUtils.isEmpty(files)) {
            return false;
        }
        for (File file : files) {
            if (!FileUtils.isVideo(file)) {
                return false;
            }
        }
        return true;
    }

    //apk 对应的包是否已安装
    public static boolean isApkInstalled(Context context, File apkFile) {
        if (context == null) {
            return false;
        }
        if (apkFile == null || apkFile.isDirectory()) {
            return false;
        }
        if (!apkFile.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return false;
        }
        PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (pi == null) {
            return false;
        }
        String packageName = pi.packageName;
        try {
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                pm.getApplicationInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e1) {
                return false;
            }
        }
    }

    /**
     * True as soon as one entry is an existing folder; entries that do not exist count as
     * non-folders.
     */
    public static boolean containsDirectory(List<File> files) {
        if (CollectionUtils.isEmpty(files)) {
            return false;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same direct-child test as isInDownloadsDir, against StorageManager.DCIM_DIR.
     */
    public static boolean isInDcimDir(File child) {
        if (child == null) {
            return false;
        }
        File parentFile = child.getParentFile();
        if (parentFile == null) {
            return false;
        }
        return parentFile.equals(StorageManager.DCIM_DIR);
    }
}
