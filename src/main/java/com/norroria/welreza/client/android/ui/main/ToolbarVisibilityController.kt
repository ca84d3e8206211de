/*
 * Contract letting a fragment ask its host to set toolbar visibility.
 */
package com.norroria.welreza.client.android.ui.main

import androidx.fragment.app.Fragment

interface ToolbarVisibilityController {
    fun setToolbarVisible(fragment: Fragment, isVisible: Boolean?)
}
