package com.norroria.welreza.client.android.ui.pc

import android.os.Bundle

/**
 * These keys must match those read in restoreState, or that value is lost on recreation.
 */
fun PostalCodeFragment.saveState(outState: Bundle) {
    outState.putParcelable("mSearchState", savedState)
    outState.putParcelable("mHeaderViewModel", viewModel)
    outState.putParcelable("mPostalCodeViewModels", viewModels)
    outState.putParcelable("mSelectionViewModel", selectionViewModel)
}

fun PostalCodeFragment.restoreState(savedInstanceState: Bundle?) {
    // On first creation there is no saved bundle, so the fields keep their values.
    savedInstanceState ?: return
    savedState = savedInstanceState.getParcelable("mSearchState")
    viewModel = savedInstanceState.getParcelable("mHeaderViewModel")
    viewModels = savedInstanceState.getParcelable("mPostalCodeViewModels")
    selectionViewModel = savedInstanceState.getParcelable("mSelectionViewModel")
}
