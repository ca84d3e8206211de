/*
 * Contract for setting a toolbar's title and subtitle text.
 */
package com.norroria.welreza.client.android.ui.tracking.details

interface ToolbarTitleController {

    fun setTitle2(title: CharSequence)

    fun setSubtitle(subtitle: CharSequence)
}
