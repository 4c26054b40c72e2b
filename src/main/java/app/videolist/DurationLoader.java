/*
 * When subscribed, reads a video's duration through MediaMetadataRetriever, caches it in the
 * FileItem's duration field, and emits true, or false on any exception. The retriever is released
 * in every case. No onComplete or onError is ever emitted, so a subscriber sees exactly one
 * onNext.
 */
package app.videolist;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

import model.FileItem;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DurationLoader implements ObservableOnSubscribe<Boolean> {
    private final VideoGridAdapter adapter;
    private final String fileName;
    private final FileItem fileData;

    public DurationLoader(VideoGridAdapter adapter, String fileName, FileItem fileData) {
        this.adapter = adapter;
        this.fileName = fileName;
        this.fileData = fileData;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(fileName);
            String time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration key yields null, and a non-numeric one yields bad text; in both
            // cases parseLong throws, so the catch emits false and leaves duration unchanged.
            fileData.duration = Long.parseLong(time);
            emitter.onNext(true);
        } catch (Exception e) {
            emitter.onNext(false);
        } finally {
            try {
                media.release();
            } catch (IOException ignored) {
            }
        }
    }
}
