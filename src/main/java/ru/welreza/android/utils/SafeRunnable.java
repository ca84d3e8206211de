package ru.welreza.android.utils;

import ru.welreza.android.logger.Logger;

/**
 * run() is final, so every subclass gets the guard; any Throwable from runSafely is logged and
 * never rethrown.
 */
public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            runSafely();
        } catch (Throwable e) {
            Logger.error(getClass().getSimpleName(), () -> "safeRun()", e);
        }
    }

    /** Runs {@link #safeRun()}; a subclass overrides one of the two. */
    protected void runSafely() {
        safeRun();
    }

    protected void safeRun() {
    }
}
