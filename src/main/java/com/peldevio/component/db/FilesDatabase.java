package com.peldevio.component.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import bookmark.BookmarkDao;
import bookmark.BookmarkFile;
import bookmark.DocReadRecord;

import core.AppContext;

/**
 * The app's Room database: bookmarked files and reading records. Room builds the hand-written
 * FilesDatabase_Impl, the class its annotation processor would generate.
 */
@Database(entities = {BookmarkFile.class, DocReadRecord.class}, version = 1, exportSchema = false)
public abstract class FilesDatabase extends RoomDatabase {

    // volatile lets the double-checked lock publish a fully built instance to other threads.
    private static volatile FilesDatabase instance;

    public static FilesDatabase getInstance() {
        if (instance == null) {
            synchronized (FilesDatabase.class) {
                if (instance == null) {
                    // Built once per process on the application context.
                    instance = Room.databaseBuilder(AppContext.get(), FilesDatabase.class, "files.db").build();
                }
            }
        }
        return instance;
    }

    public abstract BookmarkDao getDocReadRecordDao();
}
