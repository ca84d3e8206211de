package com.norroria.welreza.client.android.ui.feedback.po.evaluation

import android.os.Bundle

fun PostOfficeEvaluationFeedbackFragment.saveState(outState: Bundle) {
    outState.putParcelable("searchState", searchFragmentSavedState)
}

fun PostOfficeEvaluationFeedbackFragment.restoreState(bundle: Bundle?) {
    // Null means no saved state; searchFragmentSavedState stays as it is.
    if (bundle == null) return
    searchFragmentSavedState = bundle.getParcelable("searchState")
}
