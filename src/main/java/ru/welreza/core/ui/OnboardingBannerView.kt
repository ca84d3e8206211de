package ru.welreza.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

class OnboardingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val iconView by lazy { findViewById<ImageView>(R.id.icon) }
    private val messageView by lazy { findViewById<TextView>(R.id.message) }
    private val closeView by lazy { findViewById<ImageView>(R.id.closeButton) }

    init {
        // Inflating must come before the attributes are applied, because the setters look up these
        // children.
        inflate(context, R.layout.core_ui_onboarding_banner, this)
        applyStyledAttributes(context, attrs)
    }

    private fun applyStyledAttributes(context: Context, attrs: AttributeSet?) {
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.OnboardingBannerView)
        try {
            if (array.hasValue(R.styleable.OnboardingBannerView_onboardingBanner_message)) {
                setMessage(array.getString(R.styleable.OnboardingBannerView_onboardingBanner_message))
            }
            if (array.hasValue(R.styleable.OnboardingBannerView_onboardingBanner_icon)) {
                @DrawableRes
                val icon = array.getResourceId(R.styleable.OnboardingBannerView_onboardingBanner_icon, 0)
                setIconRes(icon)
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            array.recycle()
        }
    }

    private fun setIconRes(@DrawableRes resId: Int) {
        iconView.setImageResource(resId)
    }

    // Child states are kept inside ChildrenSavedState instead of the shared container
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
        // Children are not written to the shared container, so two banners whose children have the
        // same ids cannot overwrite each other's state.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable = ChildrenSavedState(super.onSaveInstanceState()).apply {
        childStates = saveChildStates()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any other state type falls back to the default restore, and child states are left
        // untouched.
        if (state !is ChildrenSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        state.childStates?.let { restoreChildStates(it) }
    }

    fun setMessage(text: String?) {
        messageView.text = text
    }

    fun setOnCloseClickListener(action: ((View) -> Unit)?) {
        if (action != null) {
            // The action receives the banner, not the close button.
            closeView.setOnClickListener { action(this) }
        } else {
            closeView.setOnClickListener(null)
        }
    }
}
