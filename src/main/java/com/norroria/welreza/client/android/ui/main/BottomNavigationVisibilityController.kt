/*
 * Lets callers show or hide bottom navigation and pass an optional follow-up callback.
 */
package com.norroria.welreza.client.android.ui.main

interface BottomNavigationVisibilityController {
    fun setVisibilityBottomNavigation(show: Boolean, action: (() -> Unit)? = null)
}
