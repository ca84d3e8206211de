/*
 * Describes one dialog button action: subclasses supply the next state key, visibility, label and
 * a ButtonState enable mode, which are read once into final fields at construction. next() runs
 * the act() hook, which is empty by default, and then returns the stored key.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.support.annotation.StringRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseAction {

    protected static final int GONE = 0;

    private final int mNextState;
    protected final boolean mVisible;
    @StringRes
    protected final int mButtonText;
    protected final int mButtonEnable;

    /**
     * These overrides run before any subclass field is initialized, so they cannot depend on one.
     */
    BaseAction() {
        mNextState = getNextState();
        mVisible = getVisibility();
        mButtonText = getButtonText();
        mButtonEnable = getButtonEnable();
    }

    protected void act() {}

    public int next() {
        act();
        return mNextState;
    }

    protected abstract int getNextState();
    protected abstract boolean getVisibility();

    @StringRes
    protected abstract int getButtonText();
    protected abstract int getButtonEnable();

    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonState {
        int DEFAULT = 1;
        int ENABLE = 2;
        int DISABLE = 3;
    }
}
