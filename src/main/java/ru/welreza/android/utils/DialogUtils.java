/*
 * Resizes a dialog's window to 90% of the display width and full height, centered, with a
 * transparent background. Nothing happens when the dialog or its window is null.
 */
package ru.welreza.android.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {
    private static final float DIALOG_WINDOW_WIDTH = 0.9f;

    private DialogUtils() {
    }

    public static void expandWindow(@Nullable final Dialog dialog) {
        if (dialog == null) {
            return;
        }

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        final Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // The width is a fraction of the display size in pixels; a 1080-pixel-wide display gives
        // 972.
        final int width = (int) ((float) size.x * DIALOG_WINDOW_WIDTH);
        window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // A transparent background lets the dialog's own content define what is drawn within the
        // widened window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
