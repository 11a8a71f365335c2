package com.zaltano.clean.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs the task on a background thread. */
    public static void post(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on the main thread after the delay. */
    public static void postToMain(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
