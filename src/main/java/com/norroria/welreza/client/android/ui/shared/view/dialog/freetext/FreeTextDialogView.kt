/*
 * Lets the presenter hand a formatted date label to the dialog.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext

import com.norroria.welreza.client.android.base.view.BaseView

interface FreeTextDialogView : BaseView {

    fun showDate(dateLabel: String)
}
