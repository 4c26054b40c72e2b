/*
 * An RxJava Scheduler whose workers are NewThreadWorker instances made from one ThreadFactory, by
 * default a shared RxThreadFactory.
 */
package app.disposable;

import java.util.concurrent.ThreadFactory;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

public final class NewThreadScheduler extends Scheduler {

    public final ThreadFactory threadFactory;

    static {
        // Reads the priority from the rx2.newthread-priority system property, defaulting to
        // normal, and clamps it to 1..10; e.g. 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(
                Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        DEFAULT_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }


    public static final RxThreadFactory DEFAULT_FACTORY;

    public NewThreadScheduler() {
        this(DEFAULT_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
