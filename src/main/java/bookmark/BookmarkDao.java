/*
 * Room DAO over two tables, bookmark_files and doc_read_record, each looked up by file path.
 * Inserts replace any existing row with the same path.
 */
package bookmark;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public abstract class BookmarkDao {
    /**
     * REPLACE means bookmarking a path again overwrites its timeStamp instead of failing on the
     * primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBookmark(BookmarkFile bookmark);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertDocRecord(DocReadRecord record);

    @Query("Delete from bookmark_files where file_path = :path")
    public abstract void deleteBookmark(String path);

    @Query("select * from bookmark_files where file_path = :path")
    public abstract BookmarkFile getBookmark(String path);

    @Query("select * from doc_read_record where file_path = :path")
    public abstract DocReadRecord getDocRecord(String path);

    /**
     * Rows come back newest first; BookmarkManager relies on this order when it rebuilds its
     * cache.
     */
    @Query("select * from bookmark_files order by timeStamp DESC")
    public abstract List<BookmarkFile> getAllBookmarks();
}
