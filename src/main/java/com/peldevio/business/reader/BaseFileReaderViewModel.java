/*
 * Keeps the saved reading position of a document in the local files database and reports the
 * result through LiveData. loadRecord moves contentState to LOADING on the calling thread, queries
 * the record on the io scheduler and hands it to LoadObserver on the main thread. LoadObserver
 * then posts SUCCESS or ERROR. saveProgress writes a record on the io scheduler, and SaveObserver
 * receives the result without changing any state.
 */
package com.peldevio.business.reader;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import core.AppContext;

import bookmark.DocReadRecord;

import com.peldevio.app.base.BaseAndroidViewModel;
import com.peldevio.component.db.FilesDatabase;
import com.peldevio.entity.AppResponse;

import io.reactivex.Observable;

import scheduler.Schedulers;

import base.Resource;

public abstract class BaseFileReaderViewModel extends BaseAndroidViewModel {

    /**
     * Not written by any method shown here; all record loading reports through contentState.
     */
    public final MutableLiveData<Resource<DocReadRecord>> loadingState = new MutableLiveData<>();
    /**
     * Set to LOADING here and to SUCCESS or ERROR by LoadObserver; isLoading on this field blocks
     * overlapping loads.
     */
    public final MutableLiveData<Resource<DocReadRecord>> contentState = new MutableLiveData<>();

    /**
     * Takes no arguments so reader activities can build it directly inside their ViewModelProvider
     * factories; the application context comes from AppContext.
     */
    public BaseFileReaderViewModel() {
        super(AppContext.get());
    }

    /**
     * Inserts the record off the main thread and emits true once the DAO call returns; a DAO
     * exception reaches SaveObserver.onError instead.
     */
    public void saveProgress(@NonNull DocReadRecord record) {
        Observable
                .<Boolean>create(emitter -> {
                    FilesDatabase.getInstance().getDocReadRecordDao().insertDocRecord(record);
                    emitter.onNext(true);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new SaveObserver(this));
    }

    public void loadRecord(@NonNull String filePath) {
        // A second call while a load is still in flight returns here without starting another
        // query.
        if (isLoading(contentState)) return;
        // 状态：0 加载中，1 成功，2 失败
        contentState.setValue(new Resource<>(Resource.LOADING));
        // setValue above runs synchronously, so this method must be called on the main thread, and
        // observers see LOADING before the query starts.
        Observable
                .<AppResponse<DocReadRecord>>create(emitter -> {
                    // The DAO may return nothing for a path that was never saved; the response
                    // still carries that null, and LoadObserver maps it to ERROR.
                    DocReadRecord docReadRecord =
                            FilesDatabase.getInstance().getDocReadRecordDao().getDocRecord(filePath);
                    AppResponse<DocReadRecord> response = new AppResponse<>();
                    response.data = docReadRecord;
                    emitter.onNext(response);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new LoadObserver(this));
    }

    public MutableLiveData<Resource<DocReadRecord>> getState() {
        return contentState;
    }
}
