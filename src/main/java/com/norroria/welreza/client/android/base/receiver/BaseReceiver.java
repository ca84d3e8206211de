/*
 * Base broadcast receiver that sends its toasts through a shared ToastManager, keyed by the
 * concrete receiver's class name.
 */
package com.norroria.welreza.client.android.base.receiver;

import android.content.BroadcastReceiver;
import android.widget.Toast;

import com.norroria.welreza.client.android.base.view.ToastHandler;
import com.norroria.welreza.client.android.ui.shared.ToastManager;

public abstract class BaseReceiver extends BroadcastReceiver
        implements ToastHandler {

    /**
     * Package-private so that BaseReceiver_MembersInjector can assign it, and it must be set
     * before either toast method runs.
     */
    ToastManager toastManager;

    @Override
    public void showToast(Toast toast) {
        // Keeps any toast already showing rather than cancelling it.
        showToastWithFlag(toast, false);
    }

    @Override
    public void showToastWithFlag(Toast toast, boolean cancelPrevious) {
        // getClass() returns the runtime subclass, so each concrete receiver gets its own key in
        // the manager.
        toastManager.show(toast, this.getClass().getName(), cancelPrevious);
    }
}
