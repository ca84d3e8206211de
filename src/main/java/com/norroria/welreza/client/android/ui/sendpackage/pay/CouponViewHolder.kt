/*
 * Row holder for the coupon payment option. Construction binds the list_selected_item_with_icon
 * layout and sets the fixed icon, title, disabled subtitle and click listener once. bindItem then
 * fills in the state of each item and stores the item in contentLayout's tag, so the shared
 * listener can tell which row was clicked. noCouponsMode is fixed per holder and replaces coupon
 * details with a no-coupons text.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListSelectedItemWithIconBinding
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.android.utils.extensions.setImageResourceWithTint

internal class CouponViewHolder(
    itemView: View,
    listener: View.OnClickListener,
    private val noCouponsMode: Boolean
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Although lazy, it is forced in init, so binding happens at construction.
     */
    private val binding = lazy { inflateBinding(itemView) }
    private val context = itemView.context

    init {
        binding.value.run {
            icon.setImageResourceWithTint(R.drawable.ic24_commerce_coupon, R.color.white_text_button_selector)
            title.setText(R.string.send_package_pay_method_coupon)
            subtitle.isEnabled = false
            contentLayout.setOnClickListener(listener)
        }
    }

    private fun inflateBinding(view: View): ListSelectedItemWithIconBinding {
        return ListSelectedItemWithIconBinding.bind(view)
    }

    fun getBinding(): ListSelectedItemWithIconBinding = binding.value

    fun bindItem(item: PaymentMethodChoiceAdapter.PaymentMethodItem?) {
        binding.value.run {
            // The tag may be null; a listener reading it must handle that.
            contentLayout.tag = item
            // Hidden on every bind, so a recycled row never keeps the promo of a previous item.
            bvPromoInfo.isVisible = false
            if (item != null) {
                icon.isEnabled = item.selectable
                title.isEnabled = item.selectable
                iconDone.isVisible = item.selected && item.selectable
                // In this mode the row still follows the item's selectable and selected flags, but
                // shows the fixed text and no promo.
                if (noCouponsMode) {
                    subtitle.text = itemView.resources.getString(R.string.send_package_no_coupons)
                } else {
                    val coupon = item.paymentMethod.coupon
                    // Cleared first, so an item without a coupon shows an empty subtitle rather
                    // than a recycled row's text.
                    subtitle.text = null
                    if (coupon != null) {
                        subtitle.text = context.getString(
                            R.string.send_package_coupon_description,
                            coupon.money.toDouble().formatCurrency(context.getString(R.string.currency)),
                            DateTimeUtils.formatLocal(coupon.periodEnd, "dd\u00a0MMMM")
                        )
                        // The promo text is set only when it will be shown, and visibility follows
                        // the same flag.
                        if (item.showPromoInfo.show) {
                            bvPromoInfo.setTextBody1(item.showPromoInfo.text)
                        }
                        bvPromoInfo.isVisible = item.showPromoInfo.show
                    }
                }
            } else {
                // A null item yields a disabled, unselected row with the no-coupons text.
                icon.isEnabled = false
                title.isEnabled = false
                iconDone.isVisible = false
                subtitle.text = context.getString(R.string.send_package_no_coupons)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: View.OnClickListener, noCouponsMode: Boolean): CouponViewHolder {
            return CouponViewHolder(parent.inflate(R.layout.list_selected_item_with_icon), listener, noCouponsMode)
        }
    }
}
