/*
 * Handles a load timeout on the timer's thread: it cancels any running ad load with reason
 * TIMEOUT, clears the loader's timer reference, and posts LoadTimeoutAction to the main thread.
 */
package ru.elsator;

import java.util.TimerTask;

import ru.elsator.ads.instream.InstreamAdLoader;

public final class TimeoutTask extends TimerTask {

    public final InstreamAdLoader loader;


    public TimeoutTask(InstreamAdLoader loader) {
        this.loader = loader;
    }


    @Override
    public final void run() {
        AdLoader adsLoader = this.loader.adsLoader;
        // The load may already have been released, so cancellation happens only when a loader is
        // present.
        if (adsLoader != null) {
            adsLoader.cancel(DestroyReason.TIMEOUT);
        }

        // The reference is cleared on the timer's thread before the main-thread action is posted.
        this.loader.timer = null;
        AdUtils2.runOnMainThread(new LoadTimeoutAction(this.loader));
    }
}
