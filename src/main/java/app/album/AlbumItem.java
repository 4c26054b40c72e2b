/*
 * One album row: its folder, cover file, image count and selection flag. An albumType of 1 makes
 * isAllAlbum true, and the name then comes from the all_albums string resource. Any other album
 * shows its folder name, or empty text when it has no folder.
 */
package app.album;

import android.content.Context;

import com.peldevio.R;

import java.io.File;

import core.AppContext;

public class AlbumItem {
    public File dir;
    public File cover;
    public boolean checked;
    public int itemCount;
    public int albumType;

    public AlbumItem(File dir) {
        this.dir = dir;
    }

    public boolean isAllAlbum() {
        return albumType == 1;
    }

    public String getDisplayName() {
        if (isAllAlbum()) {
            Context context = AppContext.getContext();
            return context.getString(R.string.all_albums);
        } else {
            if (dir == null) {
                return "";
            } else {
                return dir.getName();
            }
        }
    }
}
