/*
 * Click handler for a grid cell's play icon; double-click suppression comes from
 * NoDoubleClickListener. If the item's file no longer exists, it shows a long toast; otherwise it
 * opens the video player activity for that file.
 */
package app.videolist;

import android.view.View;
import android.widget.Toast;

import com.peldevio.R;
import com.peldevio.business.media.video.play.VideoPlayActivity;
import com.peldevio.view.NoDoubleClickListener;

import java.io.File;

import model.FileItem;

import core.AppContext;

public class PlayClickListener extends NoDoubleClickListener {
    private final VideoGridAdapter adapter;
    private final FileItem item;

    public PlayClickListener(VideoGridAdapter adapter, FileItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        File file = item.file;
        // An item with no file does nothing, not even a toast.
        if (file == null) {
            return;
        }
        if (!file.exists()) {
            // The toast text is resolved through the application context, while the toast itself
            // is shown on the adapter's context.
            Toast.makeText(adapter.getAdapterContext(), AppContext.getAppContext().getString(R.string.video_cannot_access), Toast.LENGTH_LONG).show();
        } else {
            if (!file.exists()) {
                Toast.makeText(adapter.owner.getOwnerContext(), AppContext.getAppContext().getString(R.string.video_cannot_access), Toast.LENGTH_LONG).show();
            } else {
                // 打开视频播放界面
                VideoPlayActivity.start(adapter.getAdapterContext(), file);
            }
        }
    }
}
