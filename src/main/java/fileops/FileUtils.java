/*
 * Classifies files by extension into integer type codes, formats byte sizes for display, orders
 * files with folders first by date, name or size, and routes a file to the screen that opens it.
 * typeOfName is the extension table behind typeOf and the isX type checks. openFileWith walks
 * those checks in a fixed order, so the first matching type decides which activity, installer,
 * external opener or dialog receives the file. iconOfName keeps its own separate extension table,
 * so adding an extension means updating both switches.
 */
package fileops;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import model.OpenParams;

import com.peldevio.R;
import com.peldevio.business.doc.dir.FileDirActivity;
import com.peldevio.business.media.img.prev.ImgPreviewActivity;
import com.peldevio.business.media.video.play.VideoPlayActivity;
import com.peldevio.business.reader.html.HtmlReaderActivity;
import com.peldevio.business.reader.md.MdReaderActivity;
import com.peldevio.business.reader.pdf.PDFViewActivity;
import com.peldevio.business.reader.text.TextReaderActivity;
import com.peldevio.business.reader.zip.UnzipActivity;
import com.peldevio.view.dialog.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util.ExternalOpener;
import app.zip.FileActions;
import core.AppContext;
import log.Logger;
import base.BaseActivity;
import common.CollectionUtils;
import common.ToastUtils;
import splashbase.SplashBaseActivity;

/**
 * 文件处理工具类
 */
public abstract class FileUtils {

    /**
     * Log tag used by openFileWith when it records the path being opened.
     */
    public static final String TAG = "x5.a";

    /**
     * Public and reassignable; rootPath reads it on every call, so assigning a new File here
     * changes what rootPath returns afterwards.
     */
    public static File rootDir = new File(Environment.getExternalStorageDirectory()
                                                     .getAbsolutePath());

    public static String rootPath() {
        return rootDir.getAbsolutePath();
    }

    /**
     * Picks the largest binary unit the size reaches: 1536 gives 1.5 KB, and 157286400 gives 150
     * MB because values above 100 drop the decimal. Exactly 100.0 still prints 100.0 MB since the
     * test is strictly greater. GB always keeps one decimal. Anything below 1024, including zero
     * and negative values, is printed as whole bytes. String.format uses the default locale, so
     * the decimal separator may be a comma.
     */
    public static String formatSize(long size) {
        if (size >= 1024 * 1024 * 1024) {
            float v = (float) size / (1024 * 1024 * 1024);
            return String.format("%.1f GB", v);
        }

        if (size >= 1024 * 1024) {
            // 对于M单位，如果超过3位数，只保留整数即可
            float v = (float) size / (1024 * 1024);
            String pattern = v > 100 ? "%.0f MB" : "%.1f MB";
            return String.format(pattern, v);
        }

        if (size >= 1024) {
            float v = (float) size / 1024;
            String pattern = v > 100 ? "%.0f KB" : "%.1f KB";
            return String.format(pattern, v);
        }

        return String.format("%d B", size);
    }

    /* 常量 */

    public static final int TYPE_FOLDER = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_IMAGE = 6;
    public static final int TYPE_VIDEO = 10;
    public static final int TYPE_PDF = 7;
    public static final int TYPE_EXCEL = 5;
    public static final int TYPE_PPT = 8;
    public static final int TYPE_WORD = 11;
    public static final int TYPE_ZIP = 13;
    public static final int TYPE_APK = 15;
    public static final int TYPE_CSV = 16;
    public static final int TYPE_RTF = 14;
    public static final int TYPE_CODE = 9;
    public static final int TYPE_HTML = 18;
    public static final int TYPE_MARKDOWN = 17;

    /**
     * Returned for null files, names without a dot and any extension missing from the typeOfName
     * switch.
     */
    public static final int TYPE_UNKNOWN = 3;

    /**
     * Sort keys and directions understood by compareFiles; they are private, so callers outside
     * this class pass the raw values to comparator.
     */
    private static final int TYPE_FILE_DATE = 1;
    private static final int TYPE_FILE_NAME = 2;
    private static final int TYPE_FILE_SIZE = 3;

    private static final int ORDER_ASC = 1;
    private static final int ORDER_DESC = 2;

    /* 类型 */

    /**
     * Excel表格
     */
    public static boolean isSpreadsheet(File f) {
        return typeOf(f) == TYPE_EXCEL;
    }

    /**
     * Word文档
     */
    public static boolean isWordDoc(File f) {
        return typeOf(f) == TYPE_WORD;
    }

    /**
     * PPT文档
     */
    public static boolean isPresentation(File f) {
        return typeOf(f) == TYPE_PPT;
    }

    /**
     * PDF文档
     */
    public static boolean isPdf(File f) {
        return typeOf(f) == TYPE_PDF;
    }

    /**
     * 压缩文件
     */
    public static boolean isArchive(File f) {
        return typeOf(f) == TYPE_ZIP;
    }

    /**
     * csv文档
     */
    public static boolean isCsv(File f) {
        return typeOf(f) == TYPE_CSV;
    }

    /**
     * 可阅读类型文档，包括Word、Excel
     */
    public static boolean isReadable(File f) {
        // Besides the four typeOfName categories, this accepts .ofd and .epub by suffix, because
        // typeOfName has no case for them and reports them as unknown.
        String name = f.getName()
                       .toLowerCase();

        return isWordDoc(f) || isSpreadsheet(f) || isPresentation(f) ||
                isCsv(f) || name.endsWith(".ofd") ||
                name.endsWith(".epub");
    }

    /**
     * 图片
     */
    public static boolean isImage(File f) {
        return typeOf(f) == TYPE_IMAGE;
    }

    /**
     * 音频
     */
    public static boolean isAudio(File f) {
        return typeOf(f) == TYPE_AUDIO;
    }

    /**
     * 视频文件
     */
    public static boolean isVideo(File f) {
        return typeOf(f) == TYPE_VIDEO;
    }

    /**
     * 是否是Apk文件
     */
    public static boolean isApk(File f) {
        return typeOf(f) == TYPE_APK;
    }

    /**
     * 判断文件是否是md文件
     */
    public static boolean isMarkdown(File f) {
        return typeOf(f) == TYPE_MARKDOWN;
    }

    public static boolean isHtml(File f) {
        return typeOf(f) == TYPE_HTML;
    }

    /**
     * 文件是否隐藏
     */
    public static boolean isHidden(File f) {
        // Only a leading dot in the name counts; File.isHidden is not consulted.
        return f.getName()
                .startsWith(".");
    }

    /**
     * 文件所属类型
     */
    public static int typeOf(File f) {
        // A directory is recognised before any name check, so a folder named backup.zip is
        // TYPE_FOLDER. isDirectory is false for paths that do not exist, and those fall through to
        // the name.
        if (f == null) {
            return TYPE_UNKNOWN;
        }

        // 文件夹
        if (f.isDirectory()) {
            return TYPE_FOLDER;
        }

        return typeOfName(f.getName());
    }

    public static int typeOfName(String name) {

        if (TextUtils.isEmpty(name)) {
            return TYPE_UNKNOWN;
        }

        // Only the text after the last dot counts. archive.tar.gz yields gz and so TYPE_UNKNOWN,
        // while a name that is only an extension, such as .md, still yields TYPE_MARKDOWN. A
        // trailing dot yields an empty extension that matches no case.
        int pos = name.lastIndexOf(".");
        if (pos == -1) {
            return TYPE_UNKNOWN;
        }

        String s = name.substring(pos + 1)
                       .toLowerCase();
        // Matching is exact against the lower-cased extension. m4a is grouped with video, so
        // openFileWith sends it to the video player. Only html gives TYPE_HTML, and txt, json and
        // xml count as code.
        switch (s) {
            case "jpeg": // 图片
            case "png":
            case "jpg":
            case "bmp":
            case "gif":
            case "webp":
                return TYPE_IMAGE;

            case "mp3": // 音频
            case "ogg":
            case "flac":
            case "aac":
            case "amr":
            case "wav":
            case "ape":
                return TYPE_AUDIO;

            case "mp4": // 视频
            case "m3u8": // 在线视频
            case "m4a":
            case "avi":
            case "3gp":
            case "mov":
            case "f4v":
            case "mkv":
            case "fmp4":
                return TYPE_VIDEO;

            case "doc": // word
            case "dot":
            case "docx":
            case "dotx":
            case "dotm":
                return TYPE_WORD;

            case "ppt": // PPT
            case "pptx":
                return TYPE_PPT;

            case "xls": // Excel
            case "xlsx":
            case "xlsm":
            case "xlt":
            case "xltx":
            case "xltm":
                return TYPE_EXCEL;

            case "csv":
                return TYPE_CSV;

            case "rtf":
                return TYPE_RTF;

            case "md":
                return TYPE_MARKDOWN;

            case "html":
                return TYPE_HTML;

            case "pdf":
                return TYPE_PDF;

            case "zip":
            case "tar":
            case "rar":
            case "7z":
                return TYPE_ZIP;

            case "apk":
                return TYPE_APK;

            case "c": // 代码格式
            case "cpp":
            case "cs":
            case "java":
            case "js":
            case "go":
            case "css":
            case "json":
            case "xml":
            case "txt":
                return TYPE_CODE;
        }

        return TYPE_UNKNOWN;
    }

    /**
     * 文件名对应的图标资源
     */
    public static int iconOfName(String name) {
        // Unlike typeOfName, a name with no dot is not rejected. lastIndexOf returns -1, so
        // substring(0) compares the whole lower-cased name, and a file called md gets the same
        // value as notes.md. Null or empty names get the same fallback value as unmatched
        // extensions.
        if (TextUtils.isEmpty(name)) {
            return 2131231001;
        }

        String s = name.substring(name.lastIndexOf(".") + 1)
                       .toLowerCase();
        // This table differs from typeOfName: html shares the code group's value, js, css, txt and
        // xml each have their own, and m3u8 falls to the fallback.
        switch (s) {
            case "c": // 代码
            case "cs":
            case "go":
            case "cpp":
            case "html":
            case "java":
            case "json":
                return 2131230993;

            case "7z": // 压缩文件
            case "rar":
            case "tar":
            case "zip":
                return 2131231012;

            case "js":
                return 2131230999;

            case "md":
                return 2131231000;

            case "3gp": // 视频
            case "avi":
            case "f4v":
            case "m4a":
            case "mkv":
            case "mp4":
            case "mov":
            case "fmp4":
                return 2131231009;

            case "aac": // 音频
            case "amr":
            case "ape":
            case "mp3":
            case "ogg":
            case "wav":
            case "flac":
                return 2131230992;

            case "apk":
                return 2131230991;

            case "bmp": // 图片
            case "gif":
            case "jpg":
            case "png":
            case "jpeg":
            case "webp":
                return 2131230998;

            case "css":
                return 2131230994;

            case "csv":
                return 2131230995;

            case "doc": // word
            case "dot":
            case "docx":
            case "dotm":
            case "dotx":
                return 2131231010;

            case "pdf":
                return 2131231002;

            case "ppt": // PPT
            case "pptx":
                return 2131231003;

            case "rtf":
                return 2131231004;

            case "txt":
                return 2131231008;

            case "xls": // Excel
            case "xlt":
            case "xlsm":
            case "xlsx":
            case "xltm":
            case "xltx":
                return 2131230996;

            case "xml":
                return 2131231011;
        }

        return 2131231001;
    }

    /**
     * 文件排序比较器，按照文件名/日期/大小指定规则进行排序
     *
     * @param type  [TYPE_FILE_NAME|TYPE_FILE_DATE|TYPE_FILE_SIZE]
     * @param order [ORDER_ASC|ORDER_DESC]
     */
    public static Comparator comparator(final int type, final int order) {
        // The raw Comparator only delegates, so sorting through it and calling compareFiles
        // directly give the same order.
        return new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                return compareFiles(type, order, o1, o2);
            }
        };
    }

    public static int compareFiles(int type, int order, File o1, File o2) {
        // A null on either side is treated as equal to the other file.
        if (o1 == null || o2 == null) {
            return 0;
        }

        // 文件夹排在文件前面
        if (o1.isDirectory() && o2.isFile()) {
            // Folders come before files for every key and order. When both are folders or both are
            // files, the chosen key decides.
            return -1;
        }
        if (o1.isFile() && o2.isDirectory()) {
            return 1;
        }

        switch (type) {
            case TYPE_FILE_DATE: { // 按日期排序
                // res is positive when o2 is newer. For example, o1 modified at 200 and o2 at 100
                // gives res -100, and ORDER_DESC returns -1, so o1 leads and the newest file comes
                // first. Any order other than ORDER_DESC gives oldest first.
                long res = o2.lastModified() - o1.lastModified();

                if (res < 0) {
                    return order == ORDER_DESC ? -1 : 1;
                }

                if (res > 0) {
                    return order == ORDER_DESC ? 1 : -1;
                }

                return 0;
            }

            case TYPE_FILE_NAME: {
                // res compares o2 to o1, so negating it for ORDER_ASC gives case-insensitive A to
                // Z; any other order gives Z to A.
                int res = o2.getName()
                            .compareToIgnoreCase(o1.getName());

                return order == ORDER_ASC ? -res : res;
            }

            case TYPE_FILE_SIZE: {
                // With ORDER_DESC the larger file sorts first: o1 of 10 bytes and o2 of 30 gives
                // 20, which returns 1 and puts o2 ahead. Other orders give smallest first. Sign
                // tests avoid casting the long difference to int.
                long length = o2.length() - o1.length();

                if (length == 0) {
                    return 0;
                }

                if (order == ORDER_DESC) {
                    return length > 0 ? 1 : -1;
                }

                return length > 0 ? -1 : 1;
            }
        }
        // An unrecognised key leaves files equal after the folder check, so only the folders-first
        // order applies.
        return 0;
    }

    /**
     * 对给定的文件列表按照修改日期倒序排序
     *
     * @param files 文件列表
     */
    public static void sortFiles(List<File> files) {
        // Null, empty and single-element lists are left untouched. Otherwise the list is sorted in
        // place, folders first and then newest first, so it must support element replacement.
        if (CollectionUtils.isEmpty(files) || files.size() == 1) {
            return;
        }

        Collections.sort(files, comparator(TYPE_FILE_DATE, ORDER_DESC));
    }

    /**
     * 打开指定文件进行内部预览或阅读或外部应用阅读
     *
     * @param file 文件
     */
    public static void openFile(final Activity activity, final File file) {
        // Only jumpFrom is carried over from a BaseActivity; other activities pass the OpenParams
        // defaults.
        OpenParams params = new OpenParams();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            params.jumpFrom = baseActivity.getJumpFrom();
        }

        openFileWith(activity, file, params);
    }

    /**
     * The first matching check wins, in this order: missing file, directory, archive, image,
     * video, audio, APK, PDF, Markdown, HTML, then readable documents. Everything else, including
     * unknown types, code files and RTF, opens in the text reader. params is first read at the
     * intent branches, so it must be non-null by then.
     */
    public static void openFileWith(final Activity activity, final File file, final OpenParams params) {
        if (file == null) {
            return;
        }

        // 文件不存在
        if (!file.exists()) {
            // A missing file only shows a long toast, and nothing is opened.
            Toast.makeText(activity, AppContext.get()
                                              .getString(R.string.file_not_exists), Toast.LENGTH_LONG)
                 .show();

            return;
        }

        String path = file.getAbsolutePath();
        Logger.log(TAG, "openFile >>> " + path);

        // 目录打开
        if (file.isDirectory()) {
            FileDirActivity.startAtDir(activity, file.getAbsolutePath());

            return;
        }

        // 压缩文件
        if (FileUtils.isArchive(file)) {
            UnzipActivity.start(activity, file);
            return;
        }

        // 图片
        if (FileUtils.isImage(file)) {
            // The previewer gets a one-item list of absolute paths with 0 as the starting index.
            ArrayList<String> list = new ArrayList<String>() {{
                add(file.getAbsolutePath());
            }};
            ImgPreviewActivity.start(activity, list, 0);
            return;
        }

        // 视频
        if (FileUtils.isVideo(file)) {
            VideoPlayActivity.start(activity, file);
            return;
        }

        // 音频
        if (FileUtils.isAudio(file)) {
            ExternalOpener.showAudioPlayer(activity, path);
            return;
        }

        // apk文件
        if (FileUtils.isApk(file)) {
            // A blocked APK shows a toast and is not installed.
            if (FileActions.isBlocked(activity, file)) {
                ToastUtils.show(activity, AppContext.get()
                                                  .getString(R.string.simple_not_found));
                return;
            }

            FileActions.installApk(activity, file);
            return;
        }

        // The PDF, Markdown, HTML and text readers all receive these same two extras, the jump
        // source and the absolute path.
        Intent intent = new Intent();
        intent.putExtra("jump_from", params.jumpFrom);
        intent.putExtra("key_ext_file_path", path);

        // PDF文件
        if (FileUtils.isPdf(file)) {
            intent.setClass(activity, PDFViewActivity.class);
            activity.startActivity(intent);
            return;
        }

        // 内部markdown阅读
        if (FileUtils.isMarkdown(file)) {
            intent.setClass(activity, MdReaderActivity.class);
            activity.startActivity(intent);
            return;
        }

        // html内部阅读
        if (FileUtils.isHtml(file)) {
            intent.setClass(activity, HtmlReaderActivity.class);
            activity.startActivity(intent);
            return;
        }

        // 可阅读文档询问外部打开还是内部打开
        if (FileUtils.isReadable(file)) {
            // The positive button hands the file to FileActions. The dialog is held in a local so
            // the same instance can be stored on a splash activity below.
            ConfirmDialog prompt = new ConfirmDialog(activity)
                    .setTitle(activity.getString(R.string.place_open_with))
                    .setMessageGone()
                    .setPositiveText(activity.getString(R.string.third_party_app))
                    .setNegativeText(activity.getString(R.string.inner_app))
                    .setOnClickListener(new ConfirmDialog.onBtnClickListener() {
                        @Override
                        public void onNegativeClick(ConfirmDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(ConfirmDialog dialog) {
                            dialog.dismiss();
                            FileActions.openFile(activity, file);
                        }
                    });
            prompt.show();
            // A splash screen waits for the answer before it closes.
            if (activity instanceof SplashBaseActivity) {
                ((SplashBaseActivity) activity).routePrompt = prompt;
            }

            return;
        }

        // 启动文本阅读
        intent.setClass(activity, TextReaderActivity.class);
        activity.startActivity(intent);
    }
}
