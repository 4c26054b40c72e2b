package com.peldevio;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide activity state that MainApp and AppOpenManager share.
 */
public final class ActivityTracker {
    public static volatile long lastPauseTime;
    public static volatile boolean isFirstOpen;
    /**
     * volatile and atomic so values written on one thread are seen on others.
     */
    public static final AtomicInteger aliveCount = new AtomicInteger(0);

    private ActivityTracker() {
    }
}
