/*
 * Room-style implementation of BookmarkDao that binds each parameter by position and maps cursor
 * columns onto entity fields. Each write runs in its own transaction, so a failed statement is
 * rolled back when endTransaction runs without the success mark. Each read takes a pooled
 * RoomSQLiteQuery and a cursor, and both are released in finally whether mapping succeeds or
 * throws.
 */
package bookmark;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookmarkDaoImpl extends BookmarkDao {
  private final RoomDatabase __db;

  /**
   * Each insertion adapter pairs an INSERT OR REPLACE statement with a bind method that fills its
   * placeholders from an entity.
   */
  private final EntityInsertionAdapter<BookmarkFile> __insertionAdapterOfBookmarkFile;

  private final EntityInsertionAdapter<DocReadRecord> __insertionAdapterOfDocReadRecord;

  /**
   * One compiled delete statement is reused across calls; deleteBookmark must acquire and release
   * it around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmark;

  public BookmarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkFile = new EntityInsertionAdapter<BookmarkFile>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes filePath and placeholder 2 takes timeStamp, matching the bind order
        // below.
        return "INSERT OR REPLACE INTO `bookmark_files` (`file_path`,`timeStamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkFile value) {
        // A null path is bound as SQL NULL rather than calling bindString with null.
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
        stmt.bindLong(2, value.timeStamp);
      }
    };
    this.__insertionAdapterOfDocReadRecord = new EntityInsertionAdapter<DocReadRecord>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `doc_read_record` (`file_path`,`page_read`,`timeStamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocReadRecord value) {
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
        // The int page is widened to long, because the statement binds integers only through
        // bindLong.
        stmt.bindLong(2, value.page);
        stmt.bindLong(3, value.timeStamp);
      }
    };
    this.__preparedStmtOfDeleteBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from bookmark_files where file_path = ?";
        return _query;
      }
    };
  }

  /**
   * The entities use only primitive and String fields, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBookmark(BookmarkFile bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmarkFile.insert(bookmark);
      // If insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDocRecord(DocReadRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocReadRecord.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookmark(String path) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the outer try; its finally returns it to the shared slot
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmark.acquire();
    if (path == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, path);
    }
    try {
      __db.beginTransaction();
      try {
        // A path with no row deletes zero rows and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBookmark.release(_stmt);
    }
  }

  @Override
  public BookmarkFile getBookmark(String path) {
    final String _sql = "select * from bookmark_files where file_path = ?";
    // The second argument is the bind-argument count; the pooled query is given back by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false returns the live cursor without copying it, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name, so a missing column throws instead of reading a wrong
      // index.
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final BookmarkFile _result;
      // Only the first row is mapped; because file_path is the primary key there is at most one,
      // and none yields null.
      if(_cursor.moveToFirst()) {
        _result = new BookmarkFile();
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.filePath = null;
        } else {
          _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DocReadRecord getDocRecord(String path) {
    final String _sql = "select * from doc_read_record where file_path = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page_read");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final DocReadRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new DocReadRecord();
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _result.filePath = null;
        } else {
          _result.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        // page_read is read back with getInt, matching the int field it was widened from on
        // insert.
        _result.page = _cursor.getInt(_cursorIndexOfPage);
        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookmarkFile> getAllBookmarks() {
    final String _sql = "select * from bookmark_files order by timeStamp DESC";
    // The query has no parameters, so the bind count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      // The list is sized to the row count; an empty table gives an empty list, not null.
      final List<BookmarkFile> _result = new ArrayList<BookmarkFile>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once, in the query's
      // newest-first order.
      while(_cursor.moveToNext()) {
        final BookmarkFile _item;
        _item = new BookmarkFile();
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
