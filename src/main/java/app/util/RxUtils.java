/*
 * Small RxJava helpers for disposing a live subscription and for a one-shot delay.
 */
package app.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import scheduler.Schedulers;

public abstract class RxUtils {

	public static void disposeQuietly(Disposable disposable) {
		if (disposable != null && !disposable.isDisposed()) {
			disposable.dispose();
		}
	}

	public static Observable createDelay(long delayMillis) {
		// timer emits 0L once after the delay; an error is replaced by 1L, so subscribers can tell
		// the two outcomes apart.
		return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.background())
				.onErrorReturn(throwable -> 1L);
	}
}
