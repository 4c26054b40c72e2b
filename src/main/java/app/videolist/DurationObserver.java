/*
 * Receives the loader's result on the observing thread and writes the formatted duration into a
 * grid cell's TextView. It does so only when the load succeeded and the view still shows the same
 * file. The other callbacks are empty, so errors leave the label as it was.
 */
package app.videolist;

import android.text.TextUtils;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import model.FileItem;

import io.reactivex.Observer;

import app.util.TimeUtils;

public class DurationObserver implements Observer<Boolean> {
    private final VideoGridAdapter adapter;
    private final TextView tvDuration;
    private final String fileName;
    private final FileItem fileData;

    public DurationObserver(VideoGridAdapter adapter, TextView tvDuration, String fileName, FileItem fileData) {
        this.adapter = adapter;
        this.tvDuration = tvDuration;
        this.fileName = fileName;
        this.fileData = fileData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Boolean flag) {
        if(flag){
            // 视图可能已被复用，仅在标签仍对应该文件时更新
            Object tag = tvDuration.getTag();
            // convert tags the label with the file's absolute path. A recycled cell carries a
            // different tag, so the stale result is dropped; the duration stays cached in fileData
            // and is shown directly on the next bind.
            if(tag instanceof String && TextUtils.equals((String) tag, fileName)){
                tvDuration.setText(TimeUtils.formatDuration(fileData.duration));
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
