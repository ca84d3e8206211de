/*
 * Drives the contextual action mode for the profile's card list. It inflates the cards menu, sets
 * the title, and on delete passes the adapter's selected card to the listener. When the mode ends
 * it refreshes every adapter row and then notifies the listener.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.cards

import android.content.res.Resources
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import com.norroria.welreza.client.android.R
import ru.welreza.entities.sendpackage.CreditCard

class CardsActionModeCallback(private val resources: Resources,
                              private val listener: Listener,
                              private val adapter: CardsProfileAdapter) : ActionMode.Callback {

    interface Listener {
        fun onCardDeleteRequested(card: CreditCard)

        fun onActionModeFinished()
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        adapter.notifyDataSetChanged()
        listener.onActionModeFinished()
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.cards_action, menu)
        return true
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.mi_cards_delete -> {
                // With no selected card the click is still consumed, but no delete is requested.
                adapter.selectedCard?.let {
                    listener.onCardDeleteRequested(it)
                }
                return true
            }
        }
        // Any other item is left for other handlers.
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.title = resources.getString(R.string.user_profile_cards)
        return true
    }

}
