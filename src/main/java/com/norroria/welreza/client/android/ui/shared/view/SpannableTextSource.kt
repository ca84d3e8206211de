/*
 * Returns the same SpannableString on every call, with its spans intact; the Context is unused.
 */
package com.norroria.welreza.client.android.ui.shared.view

import android.content.Context
import android.text.SpannableString

class SpannableTextSource(private val spannable: SpannableString) : TextSource {

    override fun resolveText(context: Context): CharSequence = spannable
}
