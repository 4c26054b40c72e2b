/*
 * Base ViewModel that gathers RxJava subscriptions made through AutoDisposeObserver into one
 * CompositeDisposable and disposes them all in onDestroy. onDestroy fires only if this ViewModel
 * has been added as an observer of some LifecycleOwner.
 */
package com.peldevio.app.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import base.Resource;

import io.reactivex.Observer;

public class BaseAndroidViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * After dispose, RxJava's CompositeDisposable disposes at once any Disposable added to it
     * later, so subscriptions made after onDestroy are cancelled right away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean isLoading(MutableLiveData<? extends Resource> response) {
        if (response == null) {
            return false;
        }
        // True while the last value is status 0 (a load running), so callers do not start the same
        // load twice at once; a null response or a null value counts as false.
        return response.getValue() != null && response.getValue().getStatus() == Resource.LOADING;
    }

    /**
     * A non-static inner class, so every observer adds its subscription to this ViewModel's
     * composite; onNext is empty so subclasses override only what they need.
     */
    public abstract class AutoDisposeObserver<T> implements Observer<T> {
        Disposable disposable;

        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
            disposables.add(disposable);
        }

        @Override
        public void onNext(T value) {
        }

        @Override
        public void onComplete() {
            removeDisposable(disposable);
        }

        @Override
        public void onError(Throwable e) {
            removeDisposable(disposable);
        }
    }

    private void removeDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // delete removes the finished subscription without disposing it, so the composite does not
        // grow with streams that have already ended.
        disposables.delete(disposable);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        disposables.dispose();
    }

}
