/*
 * Wires the main button of the sign-in prompt to the sign-in callback once at construction. Here
 * the binding's root view is itself the banner, and the holder keeps no state.
 */
package com.norroria.welreza.client.android.ui.tracking.tracked_item_list_holder

import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.databinding.ListItemTrackingNeedRegistrationBinding

/**
 * ViewHolder для плашки с предложением войти
 */
class NeedRegisterHolder(
    binding: ListItemTrackingNeedRegistrationBinding,
    signInClick: () -> Unit
) : RecyclerView.ViewHolder(
    binding.root
) {

    init {
        binding.root.setButtonMainClickListener { handleSignInClick(signInClick) }
    }

    private fun handleSignInClick(signInClick: () -> Unit) = signInClick()

}
