/*
 * Saves and restores DeliveryEvaluationFeedbackFragment's refreshing flag, pending count, empty
 * flag and item models in a Bundle. Both functions must use the same keys for a value to come
 * back.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery

import android.os.Bundle
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModels

fun DeliveryEvaluationFeedbackFragment.restoreState(savedInstanceState: Bundle?) {
    // With no saved Bundle, as on a first start, the fragment's current values are left unchanged.
    if (savedInstanceState == null) return
    this.refreshing = savedInstanceState.getBoolean("mPtrShown")
    this.pendingCount = savedInstanceState.getInt("mViewAnimatorVisibleChild")
    this.empty = savedInstanceState.getBoolean("mEmptyShown")
    this.models = savedInstanceState.getParcelable<DeliveredTrackedItemViewModels>("mDeliveredTrackedItems")
}

fun DeliveryEvaluationFeedbackFragment.saveState(outState: Bundle) {
    outState.putBoolean("mPtrShown", this.refreshing)
    outState.putInt("mViewAnimatorVisibleChild", this.pendingCount)
    outState.putBoolean("mEmptyShown", this.empty)
    outState.putParcelable("mDeliveredTrackedItems", this.models)
}
