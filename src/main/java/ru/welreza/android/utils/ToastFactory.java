/*
 * Creates Toasts without showing them; the long and short helpers pass Toast.LENGTH_LONG or
 * LENGTH_SHORT to the string or resource builders. Any Exception while resolving the resource or
 * building the toast is logged as a warning and returns null, so callers must check the result
 * before calling show().
 */
package ru.welreza.android.utils;

import android.content.Context;
import android.widget.Toast;

import ru.welreza.android.logger.Logger;

public final class ToastFactory {
    public static Toast createLongToast(Context context, int resId) {
        return createToastFromResource(context, resId, Toast.LENGTH_LONG);
    }

    public static Toast createLongToastText(Context context, String text) {
        return createToast(context, text, Toast.LENGTH_LONG);
    }

    public static Toast createShortToast(Context context, int resId) {
        return createToastFromResource(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast createShortToastText(Context context, String text) {
        return createToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * A missing resource id makes getString throw, which also ends in null.
     */
    public static Toast createToastFromResource(Context context, int resId, int length) {
        try {
            return createToast(context, context.getString(resId), length);
        } catch (Exception e) {
            Logger.warn("ToastFactory", () -> "createToast(resId): (" + context + ", " + resId + ", " + length + ")", e);
            return null;
        }
    }

    public static Toast createToast(Context context, String text, int length) {
        try {
            return Toast.makeText(context, text, length);
        } catch (Exception e) {
            Logger.warn("ToastFactory", () -> "createToast: (" + context + ", " + text + ", " + length + ")", e);
            return null;
        }
    }
}
