/*
 * Writes four PostalCodeFragment properties into a Bundle under fixed string keys and reads them
 * back under the same keys, so both functions must keep identical keys. restoreState returns early
 * on a null bundle, leaving the properties unchanged.
 */
package com.norroria.welreza.client.android.ui.pc

import android.os.Bundle

fun PostalCodeFragment.saveState(outState: Bundle) {
    outState.putParcelable("mSearchState", savedState)
    outState.putParcelable("mHeaderViewModel", currentPostalCode)
    outState.putParcelable("mPostalCodeViewModels", viewModels)
    outState.putParcelable("mSelectionViewModel", selection)
}

fun PostalCodeFragment.restoreState(savedInstanceState: Bundle?) {
    savedInstanceState ?: return
    savedState = savedInstanceState.getParcelable("mSearchState")
    currentPostalCode = savedInstanceState.getParcelable("mHeaderViewModel")
    viewModels = savedInstanceState.getParcelable("mPostalCodeViewModels")
    selection = savedInstanceState.getParcelable("mSelectionViewModel")
}
