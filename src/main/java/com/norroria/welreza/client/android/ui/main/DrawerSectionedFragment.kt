/*
 * Contract for fragments that expose a section title resource and can reset their sections.
 */
package com.norroria.welreza.client.android.ui.main

interface DrawerSectionedFragment {
    fun getSectionTitleResId(): Int
    fun resetSections()
}
