/*
 * Fills the download receiver's three notification texts from string resources, given either a
 * Context or a View whose context is used. The receiver creates one at the start of each
 * onReceive, and unbind does nothing because only strings are set.
 */
package com.norroria.welreza.client.android.base.receiver;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

public class DownloadManagerReceiver_ViewBinding implements Unbinder {

    public DownloadManagerReceiver_ViewBinding(DownloadManagerReceiver target, Context context) {
        Resources res = context.getResources();

        target.mCompletedText = res.getString(R.string.downloading_completed);
        target.mShareText = res.getString(R.string.share);
        target.mErrorText = res.getString(R.string.error_press_to_retry);
    }

    @Deprecated
    public DownloadManagerReceiver_ViewBinding(DownloadManagerReceiver target, View source) {
        this(target, source.getContext());
    }

    @Override
    public void unbind() {

    }
}
