package com.norroria.welreza.client.android.ui.main

/**
 * A page shown in the main screen that has pages of its own and can reload its content.
 */
interface MainScreenCallback {

    fun getCurrentPageIndex(): Int

    fun getPageCount(): Int

    fun onRefresh()
}
