package com.norroria.welreza.client.android.ui.shared;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

/**
 * A no-op listener, so subclasses override only the callback they need rather than both.
 */
public class LayoutTransitionListenerAdapter implements LayoutTransition.TransitionListener {

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // Do nothing. Subclasses can override if desired.
    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
        // Do nothing. Subclasses can override if desired.
    }
}
