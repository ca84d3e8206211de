package com.norroria.welreza.client.android.ui.shared;

import android.widget.Toast;

/**
 * Toast Manager shows Toasts in the app and keeps the shown
 * Toasts by their keys so that they can be cancelled later.
 */

public interface ToastManager {
    /**
     * Show the toast message, cancelling the toast stored under the same key
     * @param toastMessage Toast to show
     * @param toastKey Key is used to store toast
     * @param showOnlyOnce If true, the toast is not stored under the key
     */
    void show(Toast toastMessage, String toastKey, boolean showOnlyOnce);

    /**
     * Cancel
     * @param toastKey Key of the toast we want to cancel
     */
    void cancel(String toastKey);
}
