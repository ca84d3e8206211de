/*
 * A frame that inflates a button layout into itself when XML inflation finishes, then drives its
 * text, optional subtext and progress bar. The constructors read XML attributes into fields, and
 * initViews then copies those fields into the inflated views. Each setter writes both the field
 * and the view. The layout is part_button_with_progress unless the button_layout attribute names
 * another or a subclass overrides layoutRes. The views are looked up lazily with !!, so the
 * setters throw if called before onFinishInflate.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norroria.welreza.client.android.R
import io.reactivex.functions.Consumer
import kotlin.LazyThreadSafetyMode
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.android.utils.extensions.setVisibleOrGone

open class ButtonWithProgressFrame : FrameLayout {

    /**
     * Property initializers run after the super call and before this body, so the values read here
     * are not overwritten.
     */
    constructor(
        context: Context, attrs: AttributeSet,
    ) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private var text: CharSequence = ""
    private var subtext: CharSequence? = null
    private var layoutResId: Int = R.layout.part_button_with_progress

    private val progressButtonView: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ConstraintLayout>(R.id.progressButton)!!
    }
    private val progressButtonTextView: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatTextView>(R.id.progressButtonText)!!
    }
    private val progressButtonSubtextView: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatTextView>(R.id.progressButtonSubtext)!!
    }
    private val progressBarView: ProgressBar by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ProgressBar>(R.id.progressBarOnButton)!!
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ButtonWithProgressFrame,
        )
        // Subtext is read only when button_text is present, so a subtext given alone is ignored. A
        // button_text that resolves to null becomes an empty string.
        if (typedArray.hasValue(R.styleable.ButtonWithProgressFrame_button_text)) {
            val buttonText: String? = typedArray
                .getString(R.styleable.ButtonWithProgressFrame_button_text)
            text = buttonText ?: ""
            subtext = typedArray.getString(R.styleable.ButtonWithProgressFrame_button_subtext)
        }
        // -1 is the default when button_layout is absent, so any resource id found replaces the
        // default layout.
        val resourceId = typedArray.getResourceId(R.styleable.ButtonWithProgressFrame_button_layout, -1)
        if (resourceId > -1) {
            layoutResId = resourceId
        }
        // A TypedArray must be recycled once its values are read.
        typedArray.recycle()
    }

    private fun initViews() {
        // The lazy lookups used below depend on this inflation having added the views.
        inflate(layoutRes, attachToRoot = true)
        progressButtonTextView.text = text

        // The subtext is shown only when non-empty; null and an empty value both make it gone.
        progressButtonSubtextView.setVisibleOrGone(subtext.isNullOrEmpty().not())
        progressButtonSubtextView.text = subtext
    }

    /**
     * A subclass that overrides this supplies its own layout, and the button_layout attribute then
     * has no effect.
     */
    open val layoutRes: Int
        get() = layoutResId

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    fun setButtonText(text: CharSequence) {
        this.text = text
        progressButtonTextView.text = this.text
    }

    fun setButtonSubtext(subtext: CharSequence?) {
        this.subtext = subtext
        progressButtonSubtextView.setVisibleOrGone(this.subtext.isNullOrEmpty().not())
        progressButtonSubtextView.text = this.subtext
    }

    fun setButtonText(text: String) {
        this.text = text
        progressButtonTextView.text = this.text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        progressButtonView.isEnabled = enabled
        progressButtonTextView.isEnabled = enabled
        progressButtonSubtextView.isEnabled = enabled
    }

    /**
     * Adapter for an RxJava stream of progress flags; a null value throws at it!!.
     */
    fun progressConsumer(): Consumer<Boolean?> {
        return Consumer {
            setProgress(it!!)
        }
    }

    /**
     * The text turns INVISIBLE rather than GONE, so it keeps its space while the bar shows.
     * Example: inProgress true with an empty subtext makes the text invisible, the subtext gone
     * and the bar visible, and disables clicks.
     */
    fun setProgress(inProgress: Boolean) {
        isClickable = !inProgress
        progressButtonTextView.visibility = if (inProgress) INVISIBLE else VISIBLE
        progressButtonSubtextView.visibility = if (subtext.isNullOrEmpty()) GONE
        else if (inProgress) INVISIBLE else VISIBLE
        progressBarView.setVisibleOrGone(inProgress)
    }

}
