/*
 * Shows payment method items in a RecyclerView, with at most one extra trailing row for either a
 * coupon or an authorization prompt. Each row's view type is chosen from its position and its
 * item's method. The shared item click listener reads the item from the clicked view's tag and
 * forwards its payment method only when the item is selectable. The authorization row calls the
 * auth callback instead. createItems builds a default item list from saved cards.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import java.io.Serializable
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.PaymentMethod

class PaymentMethodChoiceAdapter(
    private val data: List<PaymentMethodItem>,
    private val showAuthCoupon: Boolean,
    private val showCoupon: Boolean,
    private val onSelectItemListener: (FullPaymentMethod) -> Unit,
    private val onAuthListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val authClickListener = View.OnClickListener {
        onAuthListener.invoke()
    }
    private val itemClickListener = View.OnClickListener {
        // Clicks on views whose tag is not a PaymentMethodItem are ignored.
        val item = it.tag as? PaymentMethodItem ?: return@OnClickListener
        if (!item.selectable) return@OnClickListener
        onSelectItemListener.invoke(item.paymentMethod)
    }

    /**
     * True when at least one item has a card, and is worked out once on first use from the fixed
     * data list.
     */
    private val hasColorIcon by lazy {
        data.anyMatches { it.paymentMethod.card != null }
    }

    /**
     * Either flag adds exactly one row after the data; for example, three items with showCoupon
     * give four rows, the last at position 3.
     */
    override fun getItemCount(): Int = data.size + if (!showAuthCoupon && !showCoupon) 0 else 1

    /**
     * If both flags are set, the trailing row becomes the authorization row. Rows inside the data
     * use the coupon layout only for PROMO items.
     */
    override fun getItemViewType(position: Int) =
        if (position == data.size && showAuthCoupon) {
            TYPE_AUTH_COUPON
        } else if (position == data.size && showCoupon) {
            TYPE_COUPON
        } else if (data[position].paymentMethod.method == PaymentMethod.PROMO) {
            TYPE_COUPON
        } else {
            TYPE_ITEM
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bindItem(data[position], hasColorIcon)
            // The trailing coupon row has no backing item
            is CouponViewHolder -> holder.bindItem(data.getOrNull(position))
            is AuthCouponViewHolder -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            TYPE_ITEM -> ItemViewHolder.create(parent, itemClickListener)
            // Both PROMO items and the trailing coupon row use this holder.
            TYPE_COUPON -> CouponViewHolder.create(parent, itemClickListener, showCoupon)
            else -> AuthCouponViewHolder.create(parent, authClickListener)
        }

    data class PaymentMethodItem(
        val paymentMethod: FullPaymentMethod,
        val selected: Boolean,
        val showPromoInfo: ShowPromoInfo,
        val subtitle: String? = null,
        val subtitleColorRes: Int? = null,
        val subtitleStyle: Int? = null,
        val c2cProfDiscountBadgeText: String? = null
    ) : Serializable {
        /**
         * Worked out once, when the item is built.
         */
        val colorIcon = paymentMethod.paymentMethodIcon(R.color.selector_enabled_black)

        val selectable = paymentMethod.available

        fun formatTitle(
            resources: Resources,
            isSelected: Boolean
        ) = paymentMethod.paymentText(resources, isSelected)
    }

    data class ShowPromoInfo(
        val show: Boolean,
        val text: String
    ) : Serializable

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_COUPON = 2
        private const val TYPE_AUTH_COUPON = 3

        /**
         * Only the first card starts selected, and a card-less PAYONLINE entry that is never
         * selected is always added at the end. For example, two cards give three items with the
         * first selected, and an empty card list gives one unselected item.
         */
        fun createItems(cards: List<CreditCard>) = mutableListOf<PaymentMethodItem>().apply {
            cards.forEachIndexed { i, card ->
                val item = PaymentMethodItem(
                    FullPaymentMethod(
                        method = PaymentMethod.PAYONLINE,
                        available = true,
                        card = card,
                        null
                    ),
                    i == 0,
                    ShowPromoInfo(false, "")
                )
                add(item)
            }
            val item = PaymentMethodItem(
                FullPaymentMethod(
                    method = PaymentMethod.PAYONLINE,
                    available = true,
                    card = null
                ),
                false,
                ShowPromoInfo(false, "")
            )
            add(item)
        }
    }
}
