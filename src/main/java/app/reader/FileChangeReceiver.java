package app.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

/**
 * Registered by an open reader. A broadcast naming the reader's file closes the reader when the
 * file is gone (no new path) and retitles it when the file was renamed or moved.
 */
public class FileChangeReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.peldevio.action.FILE_CHANGED";
    public static final String EXTRA_OLD_PATH = "old_path";
    public static final String EXTRA_NEW_PATH = "new_path";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only reader activities react; a receiver registered with any other context ignores the
        // broadcast.
        if (!(context instanceof BaseReaderActivity) || intent == null) return;
        BaseReaderActivity activity = (BaseReaderActivity) context;
        String oldPath = intent.getStringExtra(EXTRA_OLD_PATH);
        // The old path must match the reader's absolute path exactly. A missing old path never
        // matches an open file.
        if (activity.file == null || !TextUtils.equals(oldPath, activity.file.getAbsolutePath())) return;
        String newPath = intent.getStringExtra(EXTRA_NEW_PATH);
        if (TextUtils.isEmpty(newPath)) {
            activity.finish();
        } else {
            activity.file = new File(newPath);
            activity.refreshTitle();
        }
    }
}
