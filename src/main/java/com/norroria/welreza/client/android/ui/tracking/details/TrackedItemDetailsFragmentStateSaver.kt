/*
 * Extension functions copy the details fragment's screen state into a Bundle and read it back, so
 * the fragment can rebuild its screen after recreation. saveState writes fourteen values under
 * fixed string keys, and restoreState reads the same fourteen keys into the same properties. Keys
 * are matched only by string, so changing one on a single side makes restore silently fall back to
 * a default.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.os.Bundle
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

fun TrackedItemDetailsFragment.restoreState(bundle: Bundle?) {
    // A null bundle means there is no saved state, so every property keeps the value it already
    // has.
    if (bundle == null) return

    // Absent keys do not throw: getParcelable and getString give null, getBoolean gives false and
    // getInt gives 0.
    trackedItem = bundle.getParcelable<DetailedTrackedItemViewModel>("mTrackedItem")
    refreshing = bundle.getBoolean("mPtrShown")
    showRating = bundle.getBoolean("mEvaluationEnabled")
    rating = bundle.getInt("mRating")
    ratedInOffline = bundle.getBoolean("mRatedInOffline")
    deliverySplashShown = bundle.getBoolean("mDeliverySplashShown")
    restoredHistoryExpanded = bundle.getBoolean("mHistoryExpanded")
    historyCollapsible = bundle.getBoolean("mHistoryCollapsible")
    resultMessage = bundle.getInt("mAnimateDeliveryTextResId")
    infoMessage = bundle.getString("mErrorMessage")
    displayedChild = bundle.getInt("mViewAnimatorVisibleChild")
    blankGenerationEnabled = bundle.getBoolean("mBlankGenerationEnabled")
    needToShowAutoAddSplash = bundle.getBoolean("mNeedToShowAutoAddSplash")
    preventPickingStatusProgressAnimation = bundle.getBoolean("mPreventPickingStatusProgressAnimation")
}

/**
 * Writes every property that restoreState reads, under identical keys, so a save followed by a
 * restore returns the same values.
 */
fun TrackedItemDetailsFragment.saveState(outState: Bundle) {
    with(outState) {
        putParcelable("mTrackedItem", trackedItem)
        putBoolean("mPtrShown", refreshing)
        putBoolean("mEvaluationEnabled", showRating)
        putInt("mRating", rating)
        putBoolean("mRatedInOffline", ratedInOffline)
        putBoolean("mDeliverySplashShown", deliverySplashShown)
        putBoolean("mHistoryExpanded", restoredHistoryExpanded)
        putBoolean("mHistoryCollapsible", historyCollapsible)
        putInt("mAnimateDeliveryTextResId", resultMessage)
        putString("mErrorMessage", infoMessage)
        putInt("mViewAnimatorVisibleChild", displayedChild)
        putBoolean("mBlankGenerationEnabled", blankGenerationEnabled)
        putBoolean("mNeedToShowAutoAddSplash", needToShowAutoAddSplash)
        putBoolean("mPreventPickingStatusProgressAnimation", preventPickingStatusProgressAnimation)
    }

}
