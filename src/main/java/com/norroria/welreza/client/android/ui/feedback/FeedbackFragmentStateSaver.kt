/*
 * Saves and restores the fragment's phone number under one bundle key; restoring from a null
 * bundle does nothing.
 */
package com.norroria.welreza.client.android.ui.feedback

import android.os.Bundle

fun FeedbackFragment.restoreState(savedInstanceState: Bundle?) {
    savedInstanceState ?: return

    phoneNumber = savedInstanceState.getString("mFeedbackPhone")
}

fun FeedbackFragment.saveState(outState: Bundle) {
    outState.putString("mFeedbackPhone", phoneNumber)
}
