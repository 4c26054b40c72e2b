/*
 * Wraps RxJava's shared schedulers, so subscriptions and observers pick their threads in one
 * place.
 */
package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The schedulers the app subscribes and observes on.
 */
public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler io() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    /**
     * Returns the same I/O pool as io(); the two are interchangeable.
     */
    public static Scheduler background() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
