/*
 * A URLSpan with a null URL that keeps the superclass's link styling but draws the text without an
 * underline.
 */
package ru.ralveno.ui.widgets.controls

import android.text.TextPaint
import android.text.style.URLSpan

class AgreementCheckBoxRemoveUnderlineUrlSpan1 protected constructor() : URLSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets the link colour and turns underlining on, so the line below must run
        // after it.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
