package ru.ralveno.applogger.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main (UI) thread.
 */
public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void postOnUiThread(Runnable task) {
        MAIN.post(task);
    }
}
