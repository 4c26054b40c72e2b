/*
 * Reads a whole text file into memory off the main thread and publishes its status through
 * contentState, as LOADING, then SUCCESS with the text or ERROR. TextLoadObserver turns the read
 * result into the final state, and getStateOf lets it reach that field.
 */
package com.peldevio.business.reader.text;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import core.AppContext;

import com.peldevio.app.base.BaseAndroidViewModel;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import io.reactivex.Observable;

import scheduler.Schedulers;

import base.Resource;

public class TextReaderVm extends BaseAndroidViewModel {

    public TextReaderVm() {
        // Takes no arguments so TextReaderActivity's factory can build it directly; the
        // application context comes from AppContext.
        super(AppContext.get());
    }

    public MutableLiveData<Resource<String>> contentState = new MutableLiveData<>();

    public static MutableLiveData<Resource<String>> getStateOf(TextReaderVm vm) {
        return vm.contentState;
    }

    public MutableLiveData<Resource<String>> getState() {
        return contentState;
    }

    public void loadText(@NonNull String filePath) {
        // While the text is loading, later calls are ignored.
        if (isLoading(contentState)) return;
        // 状态：0 加载中，1 成功，2 失败
        contentState.setValue(new Resource<>(Resource.LOADING));
        // Each line is read with readLine, which accepts any of the usual line endings, and given
        // a single newline. Example: the bytes a, CR LF, b become the string a, newline, b,
        // newline.
        Observable
                .<String>create(emitter -> {
                    StringBuilder txt = new StringBuilder();
                    // Try-with-resources closes the file even when reading throws; the exception
                    // then goes to TextLoadObserver.onError. No charset is given, so bytes are
                    // decoded with the platform default.
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(new FileInputStream(filePath))
                    )) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            txt.append(line).append("\n");
                        }
                    }
                    emitter.onNext(txt.toString());
                })
                .observeOn(Schedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TextLoadObserver(this));
    }
}
