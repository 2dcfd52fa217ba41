/*
 * Static shared executors: a single-thread executor runs database tasks one at a time in
 * submission order, and a fixed pool of four threads runs network tasks concurrently.
 */
package com.braleto.sdjj282.net;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {

    private static final Executor diskIO = Executors.newSingleThreadExecutor();
    private static final ExecutorService networkIO = Executors.newFixedThreadPool(4);

    public static void runDbIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    public static void runNetworkIO(Runnable runnable) {
        networkIO.execute(runnable);
    }

}
