/*
 * Renders the suggestion card in a list. The delegate inflates the item layout. Its view holder
 * wires the card's two buttons to the constructor callbacks once. On each bind it maps Data.state
 * to an icon, a header, a body text and the main and secondary button labels. The callbacks take
 * no arguments, so what a click means is decided outside this class, from the same state.
 */
package com.norroria.welreza.client.android.ui.tracking.details.register_suggestion

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemRegisterSuggestionBinding

import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class RegisterSuggestionDelegate(
    private val onPositiveClick: () -> Unit,
    private val onCloseClick: () -> Unit
) : SingleViewHolderDelegate<RegisterSuggestionDelegate.Data, ItemRegisterSuggestionBinding>() {

    /**
     * The layout resource id doubles as the adapter view type.
     */
    override val viewType = R.layout.item_register_suggestion

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ItemRegisterSuggestionBinding> {
        // Passing false only borrows the parent's layout params; the list attaches the view
        // itself.
        return ViewHolder(ItemRegisterSuggestionBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: ItemRegisterSuggestionBinding
    ) : BaseViewHolder<Data, ItemRegisterSuggestionBinding>(binding) {
        /**
         * Listeners are set once per holder, not in bind, so recycling a holder never stacks
         * listeners. They do not depend on the bound data.
         */
        init {
            with(binding) {
                registerSuggestion.setButtonMainClickListener {
                    onPositiveClick()
                }
                registerSuggestion.setButtonSecondaryClickListener {
                    onCloseClick()
                }
            }
        }

        override fun bind(data: Data?) {
            // Null data leaves the card exactly as the previous bind left it.
            data?.let {
                with(binding) {
                    with(registerSuggestion.context) {
                        // Every branch of the when below assigns all five locals, so the compiler
                        // accepts them as definitely assigned.
                        val icon: Int?
                        val title: String?
                        val description: Int?
                        val button: Int?
                        val secondary: Int?
                        when (data.state) {
                            // This case and HAS_PROMO show identical content. They differ only in
                            // how RegisterSuggestionPm reacts to the main button.
                            State.HAS_PROMO_AND_NEED_AUTH -> {
                                icon = R.drawable.ic24_nature_magic
                                // If promoValue is null, formatCurrency is skipped and null itself
                                // is passed as the format argument.
                                title =
                                    getString(R.string.coupon_for, data.promoValue?.formatCurrency(getString(R.string.currency)))
                                description = R.string.details_promo_suggestion_desc
                                button = R.string.get_text
                                secondary = null
                            }
                            State.HAS_PROMO_AND_NEED_PEP -> {
                                icon = R.drawable.ic24_gestures_signature
                                title = getString(R.string.details_promo_suggestion_need_pep)
                                description = R.string.details_promo_suggestion_need_pep_desc
                                button = R.string.connect_text
                                secondary = null
                            }
                            State.HAS_PROMO -> {
                                icon = R.drawable.ic24_nature_magic
                                title =
                                    getString(R.string.coupon_for, data.promoValue?.formatCurrency(getString(R.string.currency)))
                                description = R.string.details_promo_suggestion_desc
                                button = R.string.get_text
                                secondary = null
                            }
                            // This is the only state that shows a secondary button, which fires
                            // onCloseClick.
                            State.IS_NEED_SHOW_REG_SUGGEST -> {
                                icon = R.drawable.ic24_navigation_exit
                                title = getString(R.string.details_reg_suggestion)
                                description = R.string.details_reg_suggestion_desc
                                button = R.string.user_login_text
                                secondary = R.string.tracking_items_register_later
                            }
                            // NONE passes null to every setter, clearing whatever an earlier bind
                            // set.
                            State.NONE -> {
                                icon = null
                                title = null
                                description = null
                                button = null
                                secondary = null
                            }
                        }
                        // Resource ids are resolved against the card's own context, so drawables
                        // and strings follow that view's theme and locale.
                        registerSuggestion.setIcon(icon?.let { ContextCompat.getDrawable(this, it) })
                        registerSuggestion.setTextHeader(title)
                        registerSuggestion.setTextBody1(description?.let { getString(it) })
                        registerSuggestion.setTextButtonMain(button?.let { getString(it) })
                        registerSuggestion.setTextButtonSecondary(secondary?.let { getString(it) })
                    }
                }
            }
        }
    }

    /**
     * RegisterSuggestionPm fills promoValue only for stale items; otherwise it is null.
     */
    data class Data(
        val state: State,
        val promoValue: Double?
    )

    enum class State {
        HAS_PROMO_AND_NEED_AUTH,
        HAS_PROMO_AND_NEED_PEP,
        HAS_PROMO,
        IS_NEED_SHOW_REG_SUGGEST,
        NONE
    }
}
