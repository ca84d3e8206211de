/*
 * Shows a TimeIntervalPicker for a start and end minute inside the base content container. The
 * host must call setLayoutInflater before binding, or nothing is inflated. The minute setters
 * store values and call notifyChanged to trigger a rebind, and each bind pushes the stored minutes
 * and enabled state into the picker. Picker edits are forwarded to the Callback, and the stored
 * minutes are kept across instance state in a Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.preferences

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.widget.TimeIntervalPicker
import ru.welreza.android.utils.extensions.makeVisible

class SilentModePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomPreference(context, attrs, defStyleAttr), TimeIntervalPicker.OnTimeChangeListener {
    private var callback: Callback? = null

    private var layoutInflater: LayoutInflater? = null
    private var startMinute = 0
    private var endMinute = 0

    private var intervalPicker: TimeIntervalPicker? = null

    override fun bindContentContainer(contentContainer: ViewGroup) {
        // Inflates only when the container is empty, so later binds of the same view reuse the
        // picker and do not register the listener a second time.
        if (contentContainer.childCount == 0) {
            contentContainer.makeVisible()
            layoutInflater?.inflate(R.layout.layout_preference_silent_mode, contentContainer)
                ?.also { root ->
                    intervalPicker = root.findViewById<TimeIntervalPicker>(R.id.interval_picker)?.apply {
                        setTimeChangeListener(this@SilentModePreference)
                    }
                }
        }
        // Runs on every bind, so the values from setStartMinute, setEndMinute and enabled changes
        // reach the picker after notifyChanged.
        intervalPicker?.apply {
            setStart(startMinute)
            setEnd(endMinute)
            isEnabled = this@SilentModePreference.isEnabled
        }
    }

    fun setStartMinute(startMinute: Int) {
        this.startMinute = startMinute
        notifyChanged()
    }

    fun setEndMinute(endMinute: Int) {
        this.endMinute = endMinute
        notifyChanged()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setLayoutInflater(layoutInflater: LayoutInflater?) {
        this.layoutInflater = layoutInflater
    }

    /**
     * Only forwards the change; the stored startMinute and endMinute stay as they are until the
     * host calls the setters.
     */
    override fun onTimeChanged(startMinute: Int, endMinute: Int) {
        callback?.onTimeChanged(startMinute, endMinute)
    }

    override fun onSaveInstanceState(): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(SUPER_KEY, super.onSaveInstanceState())
        bundle.putInt(START_MINUTE_KEY, startMinute)
        bundle.putInt(END_MINUTE_KEY, endMinute)
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Unwraps the library's own state saved under SUPER_KEY before reading the minutes; a
            // missing minute key reads as 0.
            super.onRestoreInstanceState(state.getParcelable(SUPER_KEY))
            startMinute = state.getInt(START_MINUTE_KEY)
            endMinute = state.getInt(END_MINUTE_KEY)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    interface Callback {
        fun onTimeChanged(startMinute: Int, endMinute: Int)
    }

    private companion object {
        private const val SUPER_KEY = "super"
        private const val START_MINUTE_KEY = "state:start_minute"
        private const val END_MINUTE_KEY = "state:end_minutes"
    }
}
