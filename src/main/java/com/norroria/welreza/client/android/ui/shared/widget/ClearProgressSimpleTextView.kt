/*
 * An open, plain-text variant of ClearProgressTextView with the same setup as the picker: a list
 * selector background, clearButtonAutoMode off, rightContent hidden and a full-width, vertically
 * centred input. It inflates its own default text view. On every text change it calls endAnimation
 * once the base class has handled the change.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.setBackgroundDrawable

open class ClearProgressSimpleTextView(context: Context, attrs: AttributeSet?) : ClearProgressTextView(context, attrs) {

    override fun initUnderlineBackground(context: Context) {
        super.initUnderlineBackground(context)

        // Applied after the base underline background, so it replaces that background.
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_selector))
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)

        clearButtonAutoMode = false
        rightContent.makeGone()
        inputView.gravity = Gravity.CENTER_VERTICAL
        inputView.layoutParams.width = LayoutParams.MATCH_PARENT
    }

    /**
     * The base handling runs first, then endAnimation, on every text change.
     */
    override fun onTextChangedInternal() {
        super.onTextChangedInternal()

        endAnimation()
    }

    override fun createDefaultTextView(context: Context): TextView {
        // The parent is given only so the layout params are generated for it; attachToRoot is
        // false, so the text view is returned unattached.
        return LayoutInflater.from(context).inflate(
            R.layout.layout_clear_progress_default_text_simple_view,
            this,
            false
        ) as TextView
    }
}
