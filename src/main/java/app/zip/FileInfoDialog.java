/*
 * Opens Android share sheets for the app's promotional text, for one file, or for several files.
 * Each file becomes a content Uri from the app's FileProvider, falling back to a file Uri when the
 * provider throws for it. The intent type is narrowed to image, video or audio only when every
 * file is of that kind; otherwise any type is allowed.
 */
package app.zip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.peldevio.ad.AppOpenManager;
import com.peldevio.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import fileops.FileUtils;
import core.AppContext;
import common.CollectionUtils;

public abstract class FileInfoDialog {

    /**
     * 分享软件文字 到第三方软件
     */
    public static void shareText(Activity activity) {
        if (activity == null) {
            return;
        }
        // Of the three share methods, only this one sets AppOpenManager.skipNextResume before
        // leaving for the chooser.
        AppOpenManager.skipNextResume = true;
        Intent intent = new Intent(Intent.ACTION_SEND);
        //设置分享内容的类型
        intent.setType("text/plain");
        // The shared text is the share_content string, with the app name as the subject.
        String shareContent = AppContext.get().getString(R.string.share_content);

        //添加分享内容标题
        intent.putExtra(Intent.EXTRA_SUBJECT, AppContext.get().getString(R.string.app_name));

        //添加分享内容
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        activity.startActivity(Intent.createChooser(intent, AppContext.get().getString(R.string.choose_share_app)));
    }

    /**
     * 分享文件 到第三方软件
     */
    public static void shareFile(Context context, File file) {
        // The context must not be null here, unlike in shareFiles, because it builds the Uri and
        // starts the chooser.
        if (file == null) {
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // 添加文件到发送意图中
        //通过FileProvider创建一个content类型的Uri
        Uri uri;
        try {
            // getUriForFile throws for a file outside the provider's configured paths; the catch
            // then uses a plain file Uri.
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
        } catch (Exception e) {
            uri = Uri.fromFile(file);
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        //设置分享内容的类型
        if (FileUtils.isImage(file)) {
            shareIntent.setType("image/*");
        } else if (FileUtils.isVideo(file)) {
            shareIntent.setType("video/*");
        } else if (FileUtils.isAudio(file)) {
            shareIntent.setType("audio/*");
        } else {
            shareIntent.setType("*/*");
        }
        // 设置标题
        context.startActivity(Intent.createChooser(shareIntent, AppContext.get().getResources().getString(R.string.app_name)));
    }

    /**
     * A single file goes to shareFile. For more files, the first of image, video or audio that
     * every file shares, checked in that order, picks the type; otherwise 0 is passed. An empty
     * list does nothing.
     */
    public static void shareFiles(Context context, List<File> files) {
        if (context == null || CollectionUtils.isEmpty(files)) {
            return;
        }
        int fileSize = files.size();
        if (fileSize == 1) {
            //单个文件的分享
            shareFile(context, files.get(0));
        } else {
            // 6: 图片, 10: 视频, 2: 音频
            int types = 0;
            if (FileActions.allImages(files)) {
                types = FileUtils.TYPE_IMAGE;
            } else if (FileActions.allVideos(files)) {
                types = FileUtils.TYPE_VIDEO;
            } else if (FileActions.allAudio(files)) {
                types = FileUtils.TYPE_AUDIO;
            }
            shareFilesByType(context, files, types);
        }
    }

    /**
     * @param type 6 图片, 10 视频, 2 音频, 其他为任意类型
     */
    public static void shareFilesByType(Context context, List<File> files, int type) {
        if (context == null || CollectionUtils.isEmpty(files)) {
            return;
        }
        int fileSize = files.size();

        if (fileSize == 1) {
            //单个文件的分享
            shareFile(context, files.get(0));
        } else {
            ArrayList<Uri> imageUris = new ArrayList<>();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            for (File file : files) {
                Uri uri;
                try {
                    // Each file gets its own provider Uri, or a file Uri if the provider throws
                    // for it, so one list may mix both kinds.
                    uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                }
                imageUris.add(uri);
            }

            intent.putExtra(Intent.EXTRA_STREAM, imageUris);
            //设置分享内容的类型
            if (type == FileUtils.TYPE_IMAGE) {
                intent.setType("image/*");
            } else if (type == FileUtils.TYPE_VIDEO) {
                intent.setType("video/*");
            } else if (type == FileUtils.TYPE_AUDIO) {
                intent.setType("audio/*");
            } else {
                intent.setType("*/*");
            }
            // 设置标题
            context.startActivity(Intent.createChooser(intent, AppContext.get().getResources().getString(R.string.app_name)));
        }
    }

}
