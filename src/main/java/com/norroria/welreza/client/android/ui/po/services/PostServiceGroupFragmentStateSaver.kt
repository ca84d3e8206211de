/*
 * Writes a PostServiceGroupFragment's shown animator child, refresh flag and group view model into
 * a Bundle, and reads them back under the same keys. restoreState with a null bundle returns early
 * and leaves the fields as they were.
 */
package com.norroria.welreza.client.android.ui.po.services

import android.os.Bundle

private const val KEY_PTR_SHOWN = "mPtrShown"

private const val KEY_VIEW_ANIMATOR_VISIBLE_CHILD = "mViewAnimatorVisibleChild"
private const val KEY_POST_SERVICE_GROUP = "mPostServiceGroup"

fun PostServiceGroupFragment.restoreState(bundle: Bundle?) {
  if (bundle == null) return

  // A missing key falls back to Bundle's defaults: 0 for the child, false for the refresh flag and
  // null for the model.
  displayedState = bundle.getInt(KEY_VIEW_ANIMATOR_VISIBLE_CHILD)
  refreshing = bundle.getBoolean(KEY_PTR_SHOWN)
  viewModel = bundle.getParcelable(KEY_POST_SERVICE_GROUP)
}

fun PostServiceGroupFragment.saveState(outState: Bundle) {
  outState.putInt(KEY_VIEW_ANIMATOR_VISIBLE_CHILD, displayedState)
  outState.putBoolean(KEY_PTR_SHOWN, refreshing)
  outState.putParcelable(KEY_POST_SERVICE_GROUP, viewModel)
}
