package thumbnail;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the thumbnail of a local media file (for a video, a frame of it) in an ImageView.
 */
public class ThumbnailLoader {

    public static void load(Context context, String path, ImageView imageView) {
        // The load follows the lifecycle of the given context; Glide throws for an activity
        // already destroyed.
        Glide.with(context).load(new File(path)).centerCrop().into(imageView);
    }
}
