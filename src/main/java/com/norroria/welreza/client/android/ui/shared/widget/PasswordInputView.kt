/*
 * Turns the inherited clear button into a show/hide password toggle. The showingPassword flag
 * drives updateToggleIcon, which picks the icon and either removes the password mask or sets it.
 * The flag survives recreation because it is saved next to the parent's state in a Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.setImageResourceWithTint

class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ClearProgressInputView(context, attrs, defStyleAttr) {

    private var showingPassword = false

    init {
        // showingPassword starts false, so the text is masked from the start.
        updateToggleIcon()
    }

    private fun syncPasswordState() {
        // Acts as a toggle: a masked field sets the flag to true, so updateToggleIcon unmasks it,
        // and an unmasked field does the reverse.
        showingPassword = editText.transformationMethod is PasswordTransformationMethod
        updateToggleIcon()
    }

    private fun updateToggleIcon() {
        val (iconRes, transform) = if (showingPassword) {
            R.drawable.ic24_privacy_show to null
        } else {
            R.drawable.ic24_privacy_hide to PasswordTransformationMethod.getInstance()
        }

        clearButton.setImageResourceWithTint(iconRes, R.color.grayscale_stone)
        clearButton.setImageResource(iconRes)
        editText.transformationMethod = transform
        // Passes the text length to setSelection so the cursor sits after the last character once
        // the mask changes; empty or null text gives 0.
        val cursorPosition = editText.text?.toString()
            ?.length
            ?: 0

        setSelection(cursorPosition)
    }

    override fun onClearClicked() {
        syncPasswordState()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A non-Bundle state did not come from onSaveInstanceState below, so it goes to the parent
        // unchanged.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
        } else {
            showingPassword = state.getBoolean(PASSWORD_STATE_KEY)
            super.onRestoreInstanceState(state.getParcelable(SUPER_STATE_KEY))
            updateToggleIcon()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState())
        bundle.putBoolean(PASSWORD_STATE_KEY, showingPassword)
        return bundle
    }

    companion object {
        const val SUPER_STATE_KEY = "super"
        const val PASSWORD_STATE_KEY = "is_showing_password"
    }
}
