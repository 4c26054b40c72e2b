/*
 * Room entity for table bookmark_files: one row per file path, holding the time it was bookmarked.
 */
package bookmark;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "bookmark_files")
public class BookmarkFile {
    @PrimaryKey
    @ColumnInfo(name = "file_path")
    @NonNull
    public String filePath;
    @ColumnInfo(name = "timeStamp")
    public long timeStamp;
}
