/*
 * Wraps a fixed string; resolveText ignores the Context and returns it unchanged.
 */
package com.norroria.welreza.client.android.ui.shared.view

import android.content.Context

class RawTextSource(private val text: String) : TextSource {

    override fun resolveText(context: Context): CharSequence = text
}
