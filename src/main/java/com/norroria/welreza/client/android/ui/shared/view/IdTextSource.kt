/*
 * Holds a string resource id and looks the text up only when resolveText receives a Context.
 */
package com.norroria.welreza.client.android.ui.shared.view

import android.content.Context
import androidx.annotation.StringRes

class IdTextSource(@StringRes private val resId: Int) : TextSource {

    override fun resolveText(context: Context): CharSequence {
        return context.getString(resId)
    }
}
