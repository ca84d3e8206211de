/*
 * Uses the shared custom layout but leaves its content container untouched on every bind, so the
 * row carries no extra views.
 */
package com.norroria.welreza.client.android.ui.shared.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class SimpleCustomPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomPreference(context, attrs, defStyleAttr) {
    override fun bindContentContainer(contentContainer: ViewGroup) {
        // do nothing
    }
}
