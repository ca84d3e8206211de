/*
 * Contract the presenter drives: the four setters stage values, and refreshPreferences applies
 * them to the screen.
 */
package com.norroria.welreza.client.android.ui.setting.silent

import com.norroria.welreza.client.android.base.view.ApiCheckerView

interface SilentModePreferenceView : ApiCheckerView {

    fun setSilentModeChecked(isSilentModeChecked: Boolean)

    fun setTimeEnabled(isTimeEnabled: Boolean)

    fun setStartMinutes(startMinutes: Int)

    fun setEndMinutes(endMinutes: Int)

    fun refreshPreferences()
}
