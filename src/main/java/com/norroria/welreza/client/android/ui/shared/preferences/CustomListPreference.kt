/*
 * Shows a list preference in the shared custom layout and uses the selected entry's label as its
 * summary, so the summary is null when no entry is selected.
 */
package com.norroria.welreza.client.android.ui.shared.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import com.norroria.welreza.client.android.R

class CustomListPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListPreference(context, attrs, defStyleAttr) {
    init {
        layoutResource = R.layout.layout_custom_preferences
    }

    override fun getSummary(): CharSequence? = entry
}
