/*
 * Lets several threads signal a wrapped Subject without its methods ever running concurrently,
 * using an emitter loop. The first caller sets emitting under the lock and calls the wrapped
 * subject directly. Callers arriving meanwhile append their signal to queue and return, and the
 * emitting caller later drains it. The volatile done flag rejects late signals without locking and
 * is rechecked inside the lock.
 */
package app.rx.subject;

import io.reactivex.internal.util.NotificationLite;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;

/**
 * Wraps a {@link Subject} and serializes the calls to the onSubscribe, onNext, onError and
 * onComplete methods, making them thread-safe.
 */
public final class SerializedSubject extends Subject implements AppendOnlyLinkedArrayList.NonThrowingPredicate {

    public final Subject downstream;
    public volatile boolean done;
    public boolean emitting;
    public AppendOnlyLinkedArrayList queue;

    public SerializedSubject(Subject downstream) {
        this.downstream = downstream;
    }

    public void drainQueue() {
        for (; ; ) {
            AppendOnlyLinkedArrayList localQueue;

            // The queue is taken under the lock and replayed outside it, so producers can keep
            // appending. emitting is cleared only in the same locked step that finds no queue, so
            // nothing queued is stranded.
            synchronized (this) {
                localQueue = queue;
                if (localQueue == null) {
                    emitting = false;
                    break;
                }
                queue = null;
            }

            localQueue.forEachWhile(this);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            // Another thread is emitting, so completion is queued behind its pending signals for
            // that thread to deliver.
            if (emitting) {
                AppendOnlyLinkedArrayList localQueue = queue;
                if (localQueue == null) {
                    localQueue = new AppendOnlyLinkedArrayList(4);
                    queue = localQueue;
                }
                localQueue.add(NotificationLite.complete());
                return;
            }

            emitting = true;
        }
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        boolean reportError;
        synchronized (this) {
            // A racing terminal signal already won, so this error goes to RxJavaPlugins.
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList localQueue = queue;
                    if (localQueue == null) {
                        localQueue = new AppendOnlyLinkedArrayList(4);
                        queue = localQueue;
                    }
                    // setFirst writes the error into the head slot rather than appending it, so
                    // the drain delivers it first and stops, skipping the other queued signals.
                    localQueue.setFirst(NotificationLite.error(e));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(e);
            return;
        }
        downstream.onError(e);
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList localQueue = queue;
                if (localQueue == null) {
                    localQueue = new AppendOnlyLinkedArrayList(4);
                    queue = localQueue;
                }
                localQueue.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Called outside the lock; the drain then delivers whatever other threads queued
        // meanwhile.
        downstream.onNext(t);
        drainQueue();
    }

    @Override
    public void onSubscribe(Disposable d) {
        boolean cancel;
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList localQueue = queue;
                        if (localQueue == null) {
                            localQueue = new AppendOnlyLinkedArrayList(4);
                            queue = localQueue;
                        }
                        localQueue.add(NotificationLite.disposable(d));
                        return;
                    }

                    emitting = true;
                    cancel = false;
                }
            }
        }

        // A terminated subject disposes a new upstream instead of forwarding it.
        if (cancel) {
            d.dispose();
            return;
        }

        downstream.onSubscribe(d);
        drainQueue();
    }

    @Override
    public void subscribeActual(Observer t) {
        // Subscribers go straight to the wrapped subject; only the signal inputs are serialized.
        downstream.subscribe(t);
    }

    @Override
    public boolean test(Object o) {
        // Replays one queued notification on the wrapped subject and returns true for completion
        // or error, so forEachWhile stops there.
        return NotificationLite.acceptFull(o, downstream);
    }
}
