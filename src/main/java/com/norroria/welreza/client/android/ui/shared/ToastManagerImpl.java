/*
 * Keeps the last toast stored under each key in a map of weak references. show() cancels the toast
 * under the key before showing a new one, and cancel() can stop it later. A weakly held toast that
 * has been collected is simply skipped.
 */
package com.norroria.welreza.client.android.ui.shared;

import android.widget.Toast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class ToastManagerImpl implements ToastManager {
    private final Map<String, WeakReference<Toast>> toastsByKey = new HashMap<>();

    public ToastManagerImpl() {
    }

    @Override
    public void cancel(String toastKey) {
        Reference<Toast> toastRef = toastsByKey.get(toastKey);
        if (toastRef != null && toastRef.get() != null) {
            Toast toast = toastRef.get();
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    @Override
    public void show(Toast toastMessage, String toastKey, boolean showOnlyOnce) {
        if (toastMessage == null) return;
        cancel(toastKey);
        // With showOnlyOnce the toast is shown but not stored. The older entry stays under the
        // key, so a later cancel() for that key cannot reach this toast.
        if (!showOnlyOnce) {
            toastsByKey.put(toastKey, new WeakReference<>(toastMessage));
        }
        toastMessage.show();
    }
}
