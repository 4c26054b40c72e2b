/*
 * Room entity for doc_read_record: the page last read in a file, keyed by its path, plus a
 * timestamp. insertDocRecord replaces the row stored for the same path.
 */
package bookmark;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "doc_read_record")
public class DocReadRecord {
    @PrimaryKey
    @ColumnInfo(name = "file_path")
    @NonNull
    public String filePath;
    @ColumnInfo(name = "page_read")
    public int page;
    @ColumnInfo(name = "timeStamp")
    public long timeStamp;

    /**
     * Renders all three fields on one line.
     */
    @Override
    public String toString() {
        return "DocReadRecord{" +
                "filePath='" + filePath + '\'' +
                ", page=" + page +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
