package com.norroria.welreza.client.android.ui.shared;

import android.content.Context;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * The app's spinning progress drawable: the indeterminate drawable of MaterialProgressBar and the
 * loading state of progress text views and image previews.
 */
public class ProgressDrawable extends CircularProgressDrawable {

    private boolean indeterminate = true;

    public ProgressDrawable(Context context) {
        super(context);
        setStyle(DEFAULT);
    }

    /** An indeterminate drawable spins round; a determinate one shows a still arc. */
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (!indeterminate) {
            stop();
        }
    }

    @Override
    public void start() {
        if (indeterminate) {
            super.start();
        }
    }
}
