/*
 * Focus listener that forwards each focus change to a replaceable delegate, so a view can keep one
 * installed listener while the behavior behind it is swapped.
 */
package com.norroria.welreza.client.android.ui.shared.widget;

import android.view.View;

/**
 * Передаёт события изменения фокуса делегату
 */
public class OnFocusChangeListenerDecorator implements View.OnFocusChangeListener {
    private View.OnFocusChangeListener delegate;

    public void setDelegate(View.OnFocusChangeListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The delegate is called without a null check, so setDelegate must be called before the
        // first focus change.
        delegate.onFocusChange(view, hasFocus);
    }
}
