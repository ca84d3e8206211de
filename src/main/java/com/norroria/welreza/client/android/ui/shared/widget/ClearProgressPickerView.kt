/*
 * A picker-style field built on ClearProgressTextView. It overrides the base setup hooks to use a
 * list selector background, switch off clearButtonAutoMode, hide rightContent and stretch a
 * vertically centred input view. It also inflates its own default text view. Progress is shown
 * inside the text view itself, and the field is disabled while it loads.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceProgressTextView
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.setBackgroundDrawable

class ClearProgressPickerView(context: Context, attrs: AttributeSet?) : ClearProgressTextView(context, attrs) {

    override fun initUnderlineBackground(context: Context) {
        super.initUnderlineBackground(context)

        // Set after the base underline background, so this drawable is the one kept.
        setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.list_selector))
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        super.initView(context, attrs)

        clearButtonAutoMode = false
        rightContent.makeGone()
        // inputView must already have layout params here, because the width is changed on the
        // existing object.
        inputView.gravity = Gravity.CENTER_VERTICAL
        inputView.layoutParams.width = LayoutParams.MATCH_PARENT
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)

        // Runs after the base class has restored its state.
        updateErrorVisibility()
    }

    override fun createDefaultTextView(context: Context): TextView {
        // This view is passed as parent only so the layout params are generated for it;
        // attachToRoot is false, so the text view is returned unattached.
        return LayoutInflater.from(context).inflate(
            R.layout.layout_clear_progress_default_text_progress_view,
            this,
            false
        ) as TextView
    }

    /**
     * inputView must be a TypefaceProgressTextView, or the cast throws ClassCastException. The
     * field stays disabled for as long as it is loading.
     */
    override fun setProgressVisible(visible: Boolean) {
        (inputView as TypefaceProgressTextView).setLoading(visible)
        isEnabled = !visible
    }

}
