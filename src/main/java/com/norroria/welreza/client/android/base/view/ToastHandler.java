package com.norroria.welreza.client.android.base.view;

import android.widget.Toast;

/**
 * Implementations decide how toasts are shown. BaseReceiver treats showToast as
 * showToastWithFlag(toast, false).
 */
public interface ToastHandler {

    /**
     * Shows a toast
     *
     * @param toast a toast
     */

    void showToast(Toast toast);

    /**
     * Shows a toast
     *
     * @param toast a toast
     * @param cancelPrevious a flag to cancel previous toast
     */
    void showToastWithFlag(Toast toast, boolean cancelPrevious);
}
