/*
 * Writes the fragment's search state, postal code, address, pochtomat flag, displayed child and
 * current post office into a Bundle under fixed keys, and reads them back under the same keys, so
 * both functions must change together.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction

import android.os.Bundle

fun PostOfficeCorrectionFeedbackFragment.saveState(outState: Bundle) {
    outState.putParcelable("searchState", searchSavedState)
    outState.putString("postalCode", postalCode)
    outState.putString("address", address)
    outState.putBoolean("pochtomat", pochtomat)
    outState.putInt("animatorVisibleChild", displayedChild)
    outState.putParcelable("postOffice", currentPostOffice)
}

fun PostOfficeCorrectionFeedbackFragment.restoreState(bundle: Bundle?) {
    // With no bundle, every field keeps its current value.
    if (bundle == null) return
    searchSavedState = bundle.getParcelable("searchState")
    postalCode = bundle.getString("postalCode")
    address = bundle.getString("address")
    pochtomat = bundle.getBoolean("pochtomat")
    // A missing key yields 0, which selects the first child.
    displayedChild = bundle.getInt("animatorVisibleChild")
    currentPostOffice = bundle.getParcelable("postOffice")
}
