/*
 * Shows Android toasts without letting exceptions escape to the caller. Each helper builds and
 * shows a Toast, logs any failure through Loggi, and returns the Toast or null. The resource-id
 * variant resolves the string from the context and passes it to the string variant. The long and
 * short helpers only fix the duration.
 */
package com.norroria.welreza.client.android.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.Toast;

import ru.welreza.android.utils.Loggi;

public final class ToastUtil {

    private static final String TAG = "ToastUtil";

    private ToastUtil() {
        /* NOP */
    }

    @Nullable
    public static Toast safeShowToast(final Context context, final String message,
                                      final int toastDuration) {
        // Stays null if makeText throws, so the caller gets null; if show() throws instead, the
        // toast was already built and is still returned.
        Toast toast = null;

        try {
            toast = Toast.makeText(context, message, toastDuration);
            toast.show();
        } catch (Exception e) {
            Loggi.w(TAG, "safeShowToast: (" + context + ", " + message + ", " + toastDuration + ")", e);
        }

        return toast;
    }

    @Nullable
    public static Toast safeShowToast(
            final Context context, @StringRes final int messageResId, final int toastDuration) {
        Toast toast = null;

        try {
            // The outer catch covers failures in getString, such as a null context or an unknown
            // resource id; failures inside the inner call are already caught and logged there.
            toast = safeShowToast(context, context.getString(messageResId), toastDuration);
        } catch (Exception e) {
            Loggi.w(TAG, "safeShowToast(resId): (" + context + ", " + messageResId + ", " + toastDuration + ")", e);
        }

        return toast;
    }

    @Nullable
    public static Toast safeShowLong(final Context context, final String message) {
        return safeShowToast(context, message, Toast.LENGTH_LONG);
    }

    @Nullable
    public static Toast safeShowLong(final Context context, @StringRes final int messageResId) {
        return safeShowToast(context, messageResId, Toast.LENGTH_LONG);
    }

    @Nullable
    public static Toast safeShowShort(final Context context, final String message) {
        return safeShowToast(context, message, Toast.LENGTH_SHORT);
    }

    @Nullable
    public static Toast safeShowShort(final Context context, @StringRes final int messageResId) {
        return safeShowToast(context, messageResId, Toast.LENGTH_SHORT);
    }

}
