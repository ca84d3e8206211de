package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The base of the app's bottom sheets: a sheet sets its content through [wrapContentView], which
 * holds the content at its own height in the sheet.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected fun wrapContentView(content: View): View =
        FrameLayout(content.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(content, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
}
