package com.norroria.welreza.client.android.ui.feedback.delivery

import android.os.Bundle
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModels

/**
 * The keys must match those written in saveState. A null bundle leaves every field unchanged. The
 * items come back null if none were saved.
 */
fun DeliveryEvaluationFeedbackFragment.restoreState(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) return
    this.mPtrShown = savedInstanceState.getBoolean("mPtrShown")
    this.mViewAnimatorVisibleChild = savedInstanceState.getInt("mViewAnimatorVisibleChild")
    this.mEmptyShown = savedInstanceState.getBoolean("mEmptyShown")
    this.mDeliveredTrackedItems = savedInstanceState.getParcelable<DeliveredTrackedItemViewModels>("mDeliveredTrackedItems")
}

fun DeliveryEvaluationFeedbackFragment.saveState(outState: Bundle) {
    outState.putBoolean("mPtrShown", this.mPtrShown)
    outState.putInt("mViewAnimatorVisibleChild", this.mViewAnimatorVisibleChild)
    outState.putBoolean("mEmptyShown", this.mEmptyShown)
    outState.putParcelable("mDeliveredTrackedItems", this.mDeliveredTrackedItems)
}
