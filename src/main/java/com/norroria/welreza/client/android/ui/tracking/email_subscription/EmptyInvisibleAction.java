/*
 * Supplies a single shared action whose button is hidden: getVisibility is false, the text
 * resource is 0 and the other values are fixed constants.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.support.annotation.StringRes;

/**
 * Пустое действие без кнопки.
 */
final class EmptyInvisibleAction extends BaseAction {
    private static EmptyInvisibleAction sInstance;

    /**
     * Creates the instance on first use; the private constructor keeps other code from making
     * more.
     */
    public static EmptyInvisibleAction get() {
        if (sInstance == null) {
            sInstance = new EmptyInvisibleAction();
        }
        return sInstance;
    }

    private EmptyInvisibleAction() {
    }

    @Override
    @StringRes
    protected int getButtonText() {
        return 0;
    }

    @Override
    protected int getButtonEnable() {
        return 1;
    }

    @Override
    protected int getNextState() {
        return -1;
    }

    @Override
    protected boolean getVisibility() {
        return false;
    }
}
