/*
 * Describes the dialog state that closes the window: apply calls view.close() and nothing else,
 * and get() returns the one shared instance. Its title and message resources are 0, and both
 * actions are the hidden EmptyInvisibleAction.
 */
package com.norroria.welreza.client.android.ui.tracking.email_subscription;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Состояние выхода (закрываем окно).
 */
final class ExitState extends BaseState {
    private static ExitState sInstance;

    public static ExitState get() {
        if (sInstance == null) {
            sInstance = new ExitState();
        }
        return sInstance;
    }

    private ExitState() {
    }

    @Override
    public void apply(@NonNull EmailSubscribeDialogView view, boolean animate) {
        view.close();
    }

    @Override
    protected int getLayoutType() {
        // Reports the input layout type even though apply never lays anything out for this state.
        return LayoutType.LAYOUT_TYPE_INPUT;
    }

    @Override
    @StringRes
    protected int getTitle() {
        return 0;
    }

    @Override
    @StringRes
    protected int getPrimaryMessage() {
        return 0;
    }

    @Override
    @StringRes
    protected int getSecondaryMessage() {
        return 0;
    }

    @NonNull
    @Override
    protected BaseAction getPositive() {
        return EmptyInvisibleAction.get();
    }

    @NonNull
    @Override
    protected BaseAction getNegative() {
        return EmptyInvisibleAction.get();
    }
}
