/*
 * Fragment delegate that also receives the dialog's dismiss callback.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import android.content.DialogInterface;

public interface DialogDelegate extends BaseFragmentDelegate {
    void onDismiss(DialogInterface dialog);
}
