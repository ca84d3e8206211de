/*
 * Binds a suggestion banner's two buttons to caller-supplied callbacks. The main button runs the
 * turn-on callback and the secondary button runs the close callback. Both listeners are attached
 * once in init, so every later reuse of this holder keeps them and no per-item data is stored.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.databinding.ListItemTrackingMailSuggestionHeaderBinding

/**
 * ViewHolder для плашки-предложения с кнопками включения и закрытия
 */
class MailSuggestionHolder(
    binding: ListItemTrackingMailSuggestionHeaderBinding,
    private val onEzpSuggestionTurnOn: () -> Unit,
    private val onEzpSuggestionClose: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.suggestionBanner.setButtonMainClickListener { handleTurnOnClick() }
        binding.suggestionBanner.setButtonSecondaryClickListener { handleCloseClick() }
    }

    private fun handleTurnOnClick() {
        onEzpSuggestionTurnOn.invoke()
    }

    private fun handleCloseClick() {
        onEzpSuggestionClose.invoke()
    }

}
