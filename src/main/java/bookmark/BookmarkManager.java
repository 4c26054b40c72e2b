/*
 * Keeps an in-memory set of bookmarked file paths and mirrors every change to the database. Add
 * and remove update the set at once on the caller's thread, then do the database write on the
 * background scheduler and observe on the main thread. isBookmarked reads only the set, so
 * loadBookmarks must run first to fill it from the table; until then, stored bookmarks report
 * false. The set is shared between caller threads and the background worker.
 */
package bookmark;

import com.peldevio.component.db.FilesDatabase;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import scheduler.Schedulers;
import common.CollectionUtils;

public class BookmarkManager {

    private static volatile BookmarkManager instance;

    /**
     * Wrapped as synchronized because the caller threads and the background task both change it;
     * the linked set keeps insertion order.
     */
    private final Set<String> paths;

    private BookmarkManager() {
        paths = Collections.synchronizedSet(new LinkedHashSet<>());
    }

    public static BookmarkManager getInstance() {
        if (instance == null) {
            synchronized (BookmarkManager.class) {
                if (instance == null) {
                    instance = new BookmarkManager();
                }
            }
        }

        return instance;
    }

    /**
     * For a null file, the callback runs at once and nothing else happens.
     */
    public void addBookmark(File file, ResultCallback callback) {
        if (file == null) {
            if (callback != null) {
                callback.onResult();
            }
            return;
        }

        // The cache is updated before the database write, so isBookmarked returns true right away,
        // before the insert finishes.
        paths.add(file.getAbsolutePath());

        // 操作数据库
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws NoSuchMethodException, InvocationTargetException {
                BookmarkFile bookmark = new BookmarkFile();
                bookmark.filePath = file.getAbsolutePath();
                // This time becomes the sort key for getAllBookmarks, so the newest bookmark lists
                // first.
                bookmark.timeStamp = System.currentTimeMillis();
                FilesDatabase.getInstance().getDocReadRecordDao().insertBookmark(bookmark);
                // Exactly one value is emitted, and the observer below does nothing with it.
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.background()).observeOn(Schedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void removeBookmark(File file, ResultCallback callback) {
        if (file == null) {
            if (callback != null) {
                callback.onResult();
            }
            return;
        }

        // The path is computed once, so the cache and the database delete use the same string.
        String filePath = file.getAbsolutePath();
        // 更新缓存
        paths.remove(filePath);
        // 操作数据库
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws NoSuchMethodException, InvocationTargetException {
                FilesDatabase.getInstance().getDocReadRecordDao().deleteBookmark(filePath);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.background()).observeOn(Schedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Exact string match against stored absolute paths; a relative or differently formed path for
     * the same file returns false.
     */
    public boolean isBookmarked(String filePath) {
        return paths.contains(filePath);
    }

    public void loadBookmarks() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws NoSuchMethodException, InvocationTargetException {
                List<BookmarkFile> bookmarkFiles = FilesDatabase.getInstance().getDocReadRecordDao().getAllBookmarks();
                // The set is emptied and refilled from the table on the background thread, so
                // afterwards it holds exactly the stored paths, newest first.
                paths.clear();
                // A null or empty result leaves the set empty.
                if (CollectionUtils.isNotEmpty(bookmarkFiles)) {
                    for (BookmarkFile bookmarkFile : bookmarkFiles) {
                        paths.add(bookmarkFile.filePath);
                    }
                }

                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.background()).observeOn(Schedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onNext(Boolean other) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

        });
    }

    /**
     * Callback that the add and remove methods call for a null file.
     */
    public interface ResultCallback {
        void onResult();
    }
    
}
