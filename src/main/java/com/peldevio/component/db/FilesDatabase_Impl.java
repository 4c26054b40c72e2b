/*
 * Room's open helper for a version-1 schema of two tables keyed by file_path. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops and validates the tables, then passes the
 * callback to the configured SQLite helper factory. createInvalidationTracker lists the same two
 * tables, so change observers see writes to them. onOpen must store the database before the
 * tracker is initialised on it, and the DAO is created lazily, once per database instance.
 */
package com.peldevio.component.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import bookmark.BookmarkDao;
import bookmark.BookmarkDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The implementation Room looks up by name for FilesDatabase, written in the form of Room's
 * generated code: it creates the bookmark_files and doc_read_record tables and hands out
 * BookmarkDaoImpl.
 */
public final class FilesDatabase_Impl extends FilesDatabase {
  /**
   * Volatile so the double-checked locking in getDocReadRecordDao hands other threads a fully
   * built DAO.
   */
  private volatile BookmarkDao _bookmarkDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; the two strings after the delegate are the identity hash and
    // legacy hash that RoomOpenHelper compares with the one stored in room_master_table on each
    // open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark_files` (`file_path` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doc_read_record` (`file_path` TEXT NOT NULL, `page_read` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`file_path`))");
        // Room's bookkeeping table; the identity hash written next must match the strings passed
        // to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'peldevio-files-1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `bookmark_files`");
        _db.execSQL("DROP TABLE IF EXISTS `doc_read_record`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker is initialised, since the tracker works on this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBookmarkFiles = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, declared type, not-null and primary key position, so file_path
        // is the key's first column, while timeStamp, at position 0, is not part of the key.
        _columnsBookmarkFiles.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmarkFiles.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBookmarkFiles = new TableInfo("bookmark_files", _columnsBookmarkFiles, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table as it exists on disk; equals compares columns, foreign keys and indices,
        // so an extra or retyped column fails the check.
        final TableInfo _existingBookmarkFiles = TableInfo.read(_db, "bookmark_files");
        if (! _infoBookmarkFiles.equals(_existingBookmarkFiles)) {
          // Validation stops at the first mismatching table, and the message shows the expected
          // and the found layouts.
          return new RoomOpenHelper.ValidationResult(false, "bookmark_files(bookmark.BookmarkFile).\n"
                  + " Expected:\n" + _infoBookmarkFiles + "\n"
                  + " Found:\n" + _existingBookmarkFiles);
        }
        final HashMap<String, TableInfo.Column> _columnsDocReadRecord = new HashMap<String, TableInfo.Column>(3);
        _columnsDocReadRecord.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocReadRecord.put("page_read", new TableInfo.Column("page_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocReadRecord.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoDocReadRecord = new TableInfo("doc_read_record", _columnsDocReadRecord, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingDocReadRecord = TableInfo.read(_db, "doc_read_record");
        if (! _infoDocReadRecord.equals(_existingDocReadRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "doc_read_record(bookmark.DocReadRecord).\n"
                  + " Expected:\n" + _infoDocReadRecord + "\n"
                  + " Found:\n" + _existingDocReadRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "peldevio-files-1", "peldevio-files-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bookmark_files", "doc_read_record");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // throws, endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bookmark_files`");
      _db.execSQL("DELETE FROM `doc_read_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the logged pages into the main
      // file, and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still
      // open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookmarkDao getDocReadRecordDao() {
    // Fast path without locking once the DAO exists.
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads racing here create only one
        // BookmarkDaoImpl.
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDaoImpl(this);
        }
        return _bookmarkDao;
      }
    }
  }
}
