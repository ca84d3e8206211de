/*
 * Gives every subclass the shared custom preference layout, and on each bind looks up the view
 * with id content_container and hands it to the subclass's bindContentContainer. Subclasses fill
 * that container rather than building their own row.
 */
package com.norroria.welreza.client.android.ui.shared.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.norroria.welreza.client.android.R

/**
 * Base custom preference
 * Executes [bindContentContainer] provided with contentContainer ViewGroup that is used for
 * subviews rendering
 */
abstract class BaseCustomPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    init {
        layoutResource = R.layout.layout_custom_preferences
    }

    abstract fun bindContentContainer(contentContainer: ViewGroup)

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Runs after the standard bind by super; the !! throws if the layout has no
        // content_container view.
        val contentContainer = holder.itemView.findViewById<ViewGroup>(R.id.content_container)!!
        bindContentContainer(contentContainer)
    }
}
