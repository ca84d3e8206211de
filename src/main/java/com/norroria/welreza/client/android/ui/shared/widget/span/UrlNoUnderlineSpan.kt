package com.norroria.welreza.client.android.ui.shared.widget.span

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link span that keeps the link colour but draws no underline.
 */
class UrlNoUnderlineSpan(url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
