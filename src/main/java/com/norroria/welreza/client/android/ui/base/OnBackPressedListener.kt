/*
 * Receives the back presses that NavHostScreen forwards to its visible child.
 */
package com.norroria.welreza.client.android.ui.base

interface OnBackPressedListener {
    fun onBackPressed()
}
