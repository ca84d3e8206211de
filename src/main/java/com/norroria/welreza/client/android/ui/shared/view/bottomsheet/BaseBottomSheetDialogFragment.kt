package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the app's bottom sheets: a sheet sets its content through [wrapContentView], which
 * holds the content at its own height in the sheet. The content stays the root that its binding
 * binds (DataPicker binds the view it gets back).
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected fun wrapContentView(content: View): View =
        content.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
}
