/*
 * Extension functions that save the fragment's four cached fields into the instance-state bundle
 * and read them back under the same keys.
 */
package com.norroria.welreza.client.android.ui.setting.silent

import android.os.Bundle

fun SilentModePreferenceFragment.restoreState(savedInstanceState: Bundle?) {
    // With no bundle, the fields keep their defaults of false and 0.
    if (savedInstanceState == null) {
        return
    }
    isSilentModeChecked = savedInstanceState.getBoolean("mIsSilentModeChecked")
    isTimeEnabled = savedInstanceState.getBoolean("mIsTimeEnabled")
    startMinutes = savedInstanceState.getInt("mStartMinutes")
    endMinutes = savedInstanceState.getInt("mEndMinutes")
}

fun SilentModePreferenceFragment.saveState(outState: Bundle) {
    outState.putBoolean("mIsSilentModeChecked", isSilentModeChecked)
    outState.putBoolean("mIsTimeEnabled", isTimeEnabled)
    outState.putInt("mStartMinutes", startMinutes)
    outState.putInt("mEndMinutes", endMinutes)
}
