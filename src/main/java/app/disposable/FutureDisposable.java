/*
 * Holds a Runnable's scheduled Future in an atomic reference so RxJava's Disposable interface can
 * cancel it, with FINISHED and DISPOSED as sentinel values. setFuture and dispose race through
 * compare-and-set, and whichever runs second sees the other's result. A Future that arrives after
 * disposal is therefore cancelled at once instead of stored.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FutureDisposable extends AtomicReference<Future> implements Disposable {

    public static final FutureTask FINISHED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    public static final FutureTask DISPOSED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);

    public final Runnable runnable;

    public Thread runner;

    public FutureDisposable(Runnable r) {
        this.runnable = r;
    }

    public final void setFuture(Future f) {
        Future o;
        for (; ; ) {
            o = get();
            if (o == FINISHED) {
                return;
            }
            if (o == DISPOSED) {
                // Interrupts only when the caller is not the runner thread, so a task that
                // disposes itself is not interrupted mid-run.
                f.cancel(runner != Thread.currentThread());
                return;
            }
            if (compareAndSet(o, f)) {
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        Future o = get();
        if (o != FINISHED && o != DISPOSED) {
            // The CAS lets only one caller cancel the stored Future; if no Future was set yet
            // (null), the later setFuture call sees DISPOSED and cancels it instead.
            if (compareAndSet(o, DISPOSED)) {
                if (o != null) {
                    o.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future o = get();
        return o == FINISHED || o == DISPOSED;
    }

}
