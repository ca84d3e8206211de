package com.norroria.welreza.client.android.ui.shared;

import android.transition.Transition;

/**
 * A no-op transition listener, so subclasses override only the callbacks they need.
 */
public class TransitionListenerAdapter implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
        // Do nothing. Subclasses can override if desired.
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Do nothing. Subclasses can override if desired.
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // Do nothing. Subclasses can override if desired.
    }

    @Override
    public void onTransitionPause(Transition transition) {
        // Do nothing. Subclasses can override if desired.
    }

    @Override
    public void onTransitionResume(Transition transition) {
        // Do nothing. Subclasses can override if desired.
    }
}
