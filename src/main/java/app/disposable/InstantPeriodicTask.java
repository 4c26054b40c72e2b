/*
 * Runs a task repeatedly on an ExecutorService: each successful run submits the task again, so
 * runs follow each other with no delay. setDirectFuture stores a Future in directFuture, and every
 * resubmission's Future goes to periodicFuture. dispose swaps both references to the DISPOSED
 * sentinel and cancels what they held. A setter that meets DISPOSED cancels the Future it was
 * given instead of storing it.
 */
package app.disposable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class InstantPeriodicTask implements Callable<Void>, Disposable {

    public final Runnable task;

    public final AtomicReference<Future> directFuture;

    public final AtomicReference<Future> periodicFuture;
    public static final FutureTask DISPOSED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
    public final ExecutorService executor;
    public Thread runner;

    public InstantPeriodicTask(Runnable task, ExecutorService executor) {
        this.task = task;
        directFuture = new AtomicReference<Future>();
        periodicFuture = new AtomicReference<Future>();
        this.executor = executor;
    }

    @Override
    public Void call() {
        // Recording the runner lets dispose tell whether it is called from inside the task, in
        // which case Futures are cancelled without interrupting this thread.
        runner = Thread.currentThread();
        try {
            task.run();
            // Resubmitted only after a successful run; a throwing task is reported to RxJavaPlugins
            // and is not resubmitted.
            setPeriodicFuture(executor.submit(this));
            runner = null;
        } catch (Throwable ex) {
            runner = null;
            RxJavaPlugins.onError(ex);
        }
        return null;
    }

    public void setDirectFuture(Future future) {
        for (; ; ) {
            Future current = directFuture.get();
            // DISPOSED here means dispose already ran, so the new Future is cancelled rather than
            // stored; otherwise the loop retries until its CAS replaces the current value.
            if (current == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }

            if (directFuture.compareAndSet(current, future)) {
                return;
            }
        }
    }

    public void setPeriodicFuture(Future future) {
        for (; ; ) {
            Future current = periodicFuture.get();
            if (current == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                return;
            }

            if (periodicFuture.compareAndSet(current, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {

        // getAndSet marks disposal and fetches the previous Future in one step, so a concurrent
        // setter either sees DISPOSED or has its Future cancelled here.
        Future current = directFuture.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.cancel(runner != Thread.currentThread());
        }

        current = periodicFuture.getAndSet(DISPOSED);
        if (current != null && current != DISPOSED) {
            current.cancel(runner != Thread.currentThread());
        }
    }

    @Override
    public boolean isDisposed() {
        // Checks directFuture alone, which dispose sets to DISPOSED before it touches
        // periodicFuture.
        return directFuture.get() == DISPOSED;
    }
}
