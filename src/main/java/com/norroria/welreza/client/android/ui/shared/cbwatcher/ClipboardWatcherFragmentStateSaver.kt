/*
 * Writes a ClipboardWatcherFragment's content visibility and barcode to a Bundle and reads them
 * back. Restore does nothing for a null bundle and keeps the current barcode when none was saved.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher

import android.os.Bundle

fun ClipboardWatcherFragment.restoreClipboardWatcherState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return

    contentVisible = savedInstanceState.getBoolean("mShown")
    barcode = savedInstanceState.getString("mBarcode") ?: barcode
}

fun ClipboardWatcherFragment.saveClipboardWatcherState(outState: Bundle) {
    outState.putBoolean("mShown", contentVisible)
    outState.putString("mBarcode", barcode)
}
