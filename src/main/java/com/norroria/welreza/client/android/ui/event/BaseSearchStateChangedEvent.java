/*
 * Carries, as one immutable flag, whether a search has started or stopped.
 */
package com.norroria.welreza.client.android.ui.event;

public final class BaseSearchStateChangedEvent {
    private final boolean mStarted;

    public BaseSearchStateChangedEvent(final boolean started) {
        mStarted = started;
    }

    public boolean isStarted() {
        return mStarted;
    }
}
