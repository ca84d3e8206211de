/*
 * A FrameLayout used as snackbar content that inflates design_snackbar_view into itself and
 * exposes its content group, message text and action button. It implements ContentViewCallback
 * with empty animation hooks, so its children are not animated when the snackbar shows or hides.
 */
package ru.welreza.mobileapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.snackbar.ContentViewCallback
import ru.welreza.mobileapp.design.R

@SuppressLint("RestrictedApi")
class CustomSnackbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {

    lateinit var contentLayout: ViewGroup
    lateinit var messageView: TextView
    lateinit var actionView: ButtonView

    init {
        inflate(context, R.layout.design_snackbar_view, this)
        // Lets children draw into this layout's padding area.
        clipToPadding = false
    }

    override fun onFinishInflate() {
        // These lookups run only when onFinishInflate is called after this view is inflated from
        // XML; the lateinit fields must not be read before that.
        super.onFinishInflate()
        contentLayout = findViewById<ViewGroup>(R.id.content_layout)
        messageView = findViewById<TextView>(R.id.message)
        actionView = findViewById<ButtonView>(R.id.action)
    }

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}
}
