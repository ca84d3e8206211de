/*
 * Shows a list of saved credit cards in a RecyclerView and lets the user pick one card at a time
 * by tapping or long-pressing a row. setCards fills the list and can name a card to highlight the
 * first time it is bound. Each bind records the row view, shows the card's digits and icon, and
 * wires the click handlers. A tap or long press toggles the row through applySelection and reports
 * the new state to the host through activateMode. Picking a different card while one is chosen
 * calls clearSelection, and the rebind that follows repaints every other row to the plain look.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemCardsProfileBinding
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.cardIcon
import ru.welreza.android.utils.extensions.setImageResourceWithTint
import ru.welreza.entities.sendpackage.CreditCard

/**
 * activateMode receives the row's new selected flag after a toggle that is allowed to notify;
 * isModeActive gates plain taps, while long presses work in any mode.
 */
class CardsProfileAdapter(
    private val activateMode: (Boolean) -> Unit,
    private val isModeActive: () -> Boolean
) : RecyclerView.Adapter<CardsProfileAdapter.CardsViewHolder>() {

    private val cards = mutableListOf<CreditCard>()
    private var initialCard: CreditCard? = null
    /**
     * Number of rebinds still owed the plain-look reset: clearSelection sets it to the count of
     * recorded rows, and bind lowers it by one for each row it resets.
     */
    private var preselectCount = 0
    /**
     * Holds whichever card was bound last, since every bind overwrites it.
     */
    var boundCard: CreditCard? = null
    var selectedCard: CreditCard? = null
    /**
     * Row views seen by bind, kept so clearSelection can unselect all of them; setCards empties
     * it.
     */
    private val boundViews = mutableListOf<View>()
    private var selectedView: View? = null

    private fun selectView(view: View) {
        // Acts only when a card is already chosen and the touched row is not the selected one, so
        // toggling the chosen row itself skips the reset of the other rows.
        if (selectedCard != null && !view.isSelected) {
            selectedView = view
            clearSelection(false)
        }
    }

    override fun getItemCount(): Int = cards.count()

    fun clearSelection(clearView: Boolean) {
        boundViews.forEach { view -> view.isSelected = false }
        preselectCount = boundViews.count()
        if (clearView) {
            selectedView = null
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CardsViewHolder, position: Int) =
        holder.bind(cards[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardsViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_cards_profile, parent, false)
            .let { CardsViewHolder(it) }


    fun setCards(creditCards: List<CreditCard>, initialCard: CreditCard?) {
        cards.clear()
        boundViews.clear()
        this.initialCard = initialCard
        cards += creditCards
        notifyDataSetChanged()
    }

    inner class CardsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ListItemCardsProfileBinding by lazy { inflateBinding(itemView) }

        private fun inflateBinding(view: View) = ListItemCardsProfileBinding.bind(view)

        private fun onItemClick(adapter: CardsProfileAdapter, holder: CardsViewHolder, card: CreditCard, view: View) {
            adapter.run {
                if (isModeActive()) {
                    selectView(view)
                    // The notify flag is read before applySelection runs, so a tap reports to the
                    // host only when some card was already chosen.
                    holder.applySelection(card, false, false, selectedCard != null)
                }
            }
        }

        private fun onItemLongClick(adapter: CardsProfileAdapter, holder: CardsViewHolder, card: CreditCard, view: View): Boolean {
            adapter.run {
                selectView(view)
                holder.applySelection(card, false, false, true)
            }
            return true
        }

        private fun applySelection(card: CreditCard, fromPreselect: Boolean, isInitialCard: Boolean, notifyMode: Boolean) {
            // Example: tapping a plain row (not selected, not a preselect) takes the false branch,
            // highlights it, makes its card selectedCard and then flips isSelected to true;
            // tapping it again takes the else branch and clears selectedCard. The initial card
            // always takes the highlight branch.
            when ((itemView.isSelected || fromPreselect) && !isInitialCard) {
                false -> {
                    binding.layout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.common_fantome))
                    binding.cardNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_xenon))
                    selectedCard = card
                    // Clearing initialCard means the initial highlight is applied only on the
                    // first bind whose card matches it.
                    if (isInitialCard) initialCard = null
                }
                else -> {
                    binding.layout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.grayscale_white))
                    binding.cardNumber.setTextColor(ContextCompat.getColor(itemView.context, R.color.grayscale_black))
                    // A preselect reset only repaints the row and keeps the currently chosen card.
                    if (!fromPreselect) selectedCard = null
                }
            }

            // Rebind resets change neither the selected flag nor the host mode.
            if (!fromPreselect) {
                itemView.isSelected = !itemView.isSelected
                if (notifyMode) {
                    activateMode(itemView.isSelected)
                }
            }
        }

        fun bind(item: CreditCard) {
            val view = itemView
            if (!boundViews.contains(view)) {
                boundViews.add(view)
            }
            boundCard = item
            binding.run {
                // Only the last four characters of visibleDigits are passed to the string
                // resource, e.g. "12345678" gives "5678".
                cardNumber.text = view.context.resources.getString(R.string.card_digits_with_prefix, item.visibleDigits.takeLast(4))
                val icon = item.cardIcon(R.color.selector_enabled_black)
                cardImage.setImageResourceWithTint(icon.drawableRes, icon.colorRes)
                // Toggled twice so the image refreshes its enabled state
                cardImage.isEnabled = !cardImage.isEnabled
                cardImage.isEnabled = !cardImage.isEnabled

                view.run {
                    setOnClickListener { onItemClick(this@CardsProfileAdapter, this@CardsViewHolder, item, it) }
                    setOnLongClickListener { onItemLongClick(this@CardsProfileAdapter, this@CardsViewHolder, item, it) }
                }
            }

            // Reset the look of the other items after a new selection
            if (preselectCount > 0 && selectedView != view) {
                applySelection(item, true, false, false)
                preselectCount--
            }

            // Compared by id, so a different instance of the same card still matches.
            if (initialCard?.id == item.id) {
                applySelection(item, false, true, false)
            }
        }
    }
}
