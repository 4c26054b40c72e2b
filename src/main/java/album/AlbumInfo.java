package album;

import java.io.File;

import app.album.AlbumItem;

/**
 * One image folder found by the album scan: the folder, its image count and cover, as the albums
 * grid shows it.
 */
public class AlbumInfo extends AlbumItem {

    /**
     * Adds nothing to AlbumItem; the folder is passed straight through.
     */
    public AlbumInfo(File folder) {
        super(folder);
    }
}
