/*
 * Binds the add-email suggestion banner row, forwarding its main and secondary buttons to the two
 * callbacks the list owner supplies; the holder keeps no state of its own.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.databinding.ListItemTrackingAddEmailHeaderBinding

class AddEmailHolder(
    binding: ListItemTrackingAddEmailHeaderBinding,
    private val onRegisterAddMailSuggestionTurnOn: () -> Unit,
    private val onRegisterAddMailSuggestionClose: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once at construction, because each click only runs the callbacks fixed for
     * this holder.
     */
    init {
        binding.emailSuggestionBanner.setButtonMainClickListener(::onTurnOnClick)
        binding.emailSuggestionBanner.setButtonSecondaryClickListener(::onCloseClick)
    }

    private fun onTurnOnClick(view: View) {
        onRegisterAddMailSuggestionTurnOn()
    }

    private fun onCloseClick(view: View) {
        onRegisterAddMailSuggestionClose()
    }

}
