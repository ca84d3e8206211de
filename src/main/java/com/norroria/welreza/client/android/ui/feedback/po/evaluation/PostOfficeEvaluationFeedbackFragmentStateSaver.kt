package com.norroria.welreza.client.android.ui.feedback.po.evaluation

import android.os.Bundle

fun PostOfficeEvaluationFeedbackFragment.saveState(outState: Bundle) {
    outState.putParcelable("searchState", searchSavedState)
}

fun PostOfficeEvaluationFeedbackFragment.restoreState(bundle: Bundle?) {
    // Null means no saved state; searchSavedState stays as it is.
    if (bundle == null) return
    searchSavedState = bundle.getParcelable("searchState")
}
