/*
 * Shows the deadline-delivery banner as one item kind in a delegate-based list adapter.
 * createViewHolder inflates the item layout and wraps it in a ViewHolder. bind then sets the
 * header, the body texts, the icon, the style and an optional main button on a BannerView,
 * according to which DeadlineDeliveryStateUi variant it gets. The two click callbacks come in
 * through the constructor and are wired only by the two long-delay states.
 */
package com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemDeadlineDeliveryBinding
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm.DeadlineDeliveryStateUi
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm.PackageDelayedStateUi
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm.PackageHiddenStateUI
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm.PackageLongDelayedSearchStateUi
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm.PackageLongDelayedStateUi
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm.PackagePendingStateUi

import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class DeadlineDeliveryDelegate(
    private val onSubmitClaimClick: () -> Unit,
    private val onShowClaimClick: () -> Unit
) : SingleViewHolderDelegate<DeadlineDeliveryStateUi, ItemDeadlineDeliveryBinding>() {

    /**
     * The layout resource id serves as the view type, which gives this item kind its own distinct
     * int.
     */
    override val viewType: Int = R.layout.item_deadline_delivery

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeadlineDeliveryStateUi, ItemDeadlineDeliveryBinding> {

        // Passing false for attach lets the list attach the view itself; the parent is still given
        // so the inflater can build layout params for it.
        return ViewHolder(
            ItemDeadlineDeliveryBinding.inflate(
                inflater, parent, false
            )
        )
    }

    private inner class ViewHolder(
        binding: ItemDeadlineDeliveryBinding
    ) : BaseViewHolder<DeadlineDeliveryStateUi, ItemDeadlineDeliveryBinding>(binding) {

        override fun bind(ui: DeadlineDeliveryStateUi?) {
            // A null model returns early and leaves the view exactly as its last bind left it.
            ui ?: return

            binding.deadlineDeliveryBanner.apply {
                // Every field is cleared before the when because holders are reused. For example,
                // a view that last showed PackageLongDelayedStateUi with a submit button would
                // keep that button and its listener if rebound to PackagePendingStateUi without
                // this reset.
                setButtonMainClickListener(null)
                setTextButtonMain(null)
                setTextHeader(null)
                setTextBody1(null)
                setTextBody2(null)
                setIcon(null)

                when (ui) {
                    is PackagePendingStateUi -> {
                        setTextBody1(ui.text1)
                        setIcon(ContextCompat.getDrawable(binding.root.context, ui.iconRes))
                        // The pending state fills only body 1 and the icon, and it is the one
                        // state that uses the DEFAULT style.
                        style = BannerView.Style.DEFAULT
                    }
                    is PackageDelayedStateUi -> {
                        setTextHeader(ui.header)
                        setTextBody1(ui.text1)
                        setTextBody2(ui.text2)
                        setIcon(ContextCompat.getDrawable(binding.root.context, ui.iconRes))
                        style = BannerView.Style.ATTENTION
                    }
                    is PackageLongDelayedStateUi -> {
                        setTextHeader(ui.header)
                        setTextBody1(ui.text1)
                        setTextBody2(ui.text2)
                        setIcon(ContextCompat.getDrawable(binding.root.context, ui.iconRes))
                        style = BannerView.Style.ATTENTION
                        // The listener calls the constructor callback only when tapped, so the
                        // presentation model's action is fed from here.
                        setButtonMainClickListener { onSubmitClaimClick.invoke() }
                        setTextButtonMain(ui.buttonText)
                    }
                    is PackageLongDelayedSearchStateUi -> {
                        setTextHeader(ui.header)
                        setTextBody1(ui.text1)
                        setIcon(ContextCompat.getDrawable(binding.root.context, ui.iconRes))
                        style = BannerView.Style.ATTENTION
                        // This state shares the button slot but routes taps to onShowClaimClick
                        // rather than onSubmitClaimClick.
                        setButtonMainClickListener { onShowClaimClick.invoke() }
                        setTextButtonMain(ui.buttonText)
                    }
                    // PackageHiddenStateUI is an object, so it matches by equality; it sets
                    // nothing, which leaves the banner with the content cleared above.
                    PackageHiddenStateUI -> {}
                }
            }
        }
    }

}
