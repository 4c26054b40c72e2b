/*
 * Multicasts each item, error or completion to the observers subscribed at that moment, without
 * replaying items. Observers live in a copy-on-write array inside an AtomicReference, which only
 * compare-and-set retry loops change, so emission walks a stable snapshot. Two distinct
 * zero-length sentinels are compared by identity: TERMINATED is the open, empty set, and
 * EMPTY_SUBSCRIBERS marks a completed or failed subject that refuses new observers.
 */
package app.rx.subject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observer;

/**
 * Subject that passes items and terminal events to its currently subscribed observers.
 */
public final class PublishSubject extends Subject {

    public static final SubjectSubscriber[] EMPTY_SUBSCRIBERS = new SubjectSubscriber[0];
    public static final SubjectSubscriber[] TERMINATED = new SubjectSubscriber[0];
    public final AtomicReference<SubjectSubscriber[]> observers = new AtomicReference<SubjectSubscriber[]>(TERMINATED);
    /**
     * Set by onError just before the terminal swap; late subscribers read it to choose between
     * replaying the error and completing.
     */
    public Throwable error;

    /**
     * Create a new PublishSubject instance.
     */
    public static PublishSubject create() {
        return new PublishSubject();
    }

    public boolean add(SubjectSubscriber rs) {
        // Each attempt copies the current array and adds rs at the end, so arrays that emitters
        // have already seen are never changed; returns false once terminated.
        for (; ; ) {
            SubjectSubscriber[] a = observers.get();
            if (a == EMPTY_SUBSCRIBERS) {
                return false;
            }

            int n = a.length;
            SubjectSubscriber[] b = new SubjectSubscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = rs;

            if (observers.compareAndSet(a, b)) {
                return true;
            }
        }
    }

    /**
     * Atomically removes the given subscriber from the current set of SubjectSubscribers.
     *
     * @param rs the subscriber to remove
     */
    public void remove(SubjectSubscriber rs) {
        for(;;) {
            SubjectSubscriber[] observers=this.observers.get();
            if (observers==EMPTY_SUBSCRIBERS||observers==TERMINATED) {
                return;
            }
            int length=observers.length;
            int idx=-1;
            for(int i=0;i<length;i++){
                if(observers[i]==rs){
                    idx=i;
                    break;
                }
            }
            if (idx < 0) {
                return;
            }

            SubjectSubscriber[] newArray;

            // Dropping the last observer restores the TERMINATED sentinel so the identity checks
            // keep working. Example: with length 3 and idx 1, element 0 is kept and element 2 is
            // copied into slot 1.
            if (length == 1) {
                newArray = TERMINATED;
            } else {
                newArray = new SubjectSubscriber[length - 1];
                System.arraycopy(observers, 0, newArray, 0, idx);
                System.arraycopy(observers, idx + 1, newArray, idx, length - idx - 1);
            }
            if (this.observers.compareAndSet(observers, newArray)) {
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        // getAndSet installs the terminal sentinel and returns the previous observers, so a later
        // call finds the sentinel and does nothing.
        if (observers.get() != EMPTY_SUBSCRIBERS) {
           SubjectSubscriber[] arr= observers.getAndSet(EMPTY_SUBSCRIBERS);
            for (SubjectSubscriber s : arr) {
                s.emitComplete();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        ObjectHelper.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");

        // No observer can receive an error after termination, so it goes to the RxJavaPlugins
        // handler instead.
        if (observers.get() == EMPTY_SUBSCRIBERS) {
            RxJavaPlugins.onError(t);
            return;
        }

        error = t;

        SubjectSubscriber[] array = observers.getAndSet(EMPTY_SUBSCRIBERS);
        for (SubjectSubscriber rs : array) {
            rs.emitError(t);
        }
    }

    @Override
    public void onNext(Object t) {
        ObjectHelper.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        // Observers added while this loop runs do not get this item.
        for (SubjectSubscriber rs : observers.get()) {
            rs.emitNext(t);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (observers.get() == EMPTY_SUBSCRIBERS) {
            d.dispose();
        }
    }

    @Override
    public void subscribeActual(Observer t) {
        SubjectSubscriber rs = new SubjectSubscriber(t, this);
        // onSubscribe runs before add so the observer may dispose at once; that dispose's remove
        // finds nothing yet, hence the second check after add.
        t.onSubscribe(rs);
        if (add(rs)) {
            if (rs.isDisposed()) {
                remove(rs);
            }
        } else {
            // add failed because the subject has terminated: replay the stored error, or
            // completion if there is none.
            Throwable ex = error;
            if (ex != null) {
                t.onError(ex);
            } else {
                t.onComplete();
            }
        }
    }

    /**
     * The boolean value is the disposed flag; once it is true, items and completion are dropped
     * and an error goes to RxJavaPlugins.
     */
    public static final class SubjectSubscriber extends AtomicBoolean implements Disposable {
        public final Observer downstream;
        public final PublishSubject parent;

        public SubjectSubscriber(Observer actual, PublishSubject parent) {
            this.downstream = actual;
            this.parent = parent;
        }

        public void emitNext(Object value) {
            if (!get()) {
                downstream.onNext(value);
            }
        }

        public void emitError(Throwable ex) {
            if (get()) {
                RxJavaPlugins.onError(ex);
            } else {
                downstream.onError(ex);
            }
        }

        public void emitComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Only the first dispose call removes this subscriber from the parent.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
