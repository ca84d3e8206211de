/*
 * Renders a home-screen services section as one list row. The delegate inflates the row's layout,
 * and its view holder wires seven click callbacks once, when the holder is created. After that,
 * bind fills the row from either a loading state or a content state. The callbacks are fixed when
 * the delegate is constructed, and every holder it creates shares them. The loading state sets
 * only the section title. The content state fills six service buttons and falls back to local
 * string resources for missing titles.
 */
package com.norroria.welreza.client.android.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemServicesButtonsSectionBinding
import ru.welreza.android.utils.extensions.getString
import ru.welreza.entities.home.StaticSections
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class ServicesDelegate(
    private val onMoreButtonClick: () -> Unit,
    private val onBookingClick: () -> Unit,
    private val onPostcardClick: () -> Unit,
    private val onSendRegisteredLetterClick: () -> Unit,
    private val onSendTelegramClick: () -> Unit,
    private val onPochtaBusinessClick: () -> Unit,
    private val onRentMailboxClick: () -> Unit
) : SingleViewHolderDelegate<
    ServicesDelegate.ServicesStateUi,
    ItemServicesButtonsSectionBinding
    >() {

    // Sealed, so the when in bind covers both states without an else branch.
    sealed interface ServicesStateUi

    data class ServicesStateUiLoading(
        val title: String
    ) : ServicesStateUi

    data class ServicesStateUiContent(
        val title: String,
        val booking: StaticSections.Cell?,
        val postcard: StaticSections.Cell?,
        val sendRegisteredLetter: StaticSections.Cell?,
        val sendTelegram: StaticSections.Cell?,
        val pochtaBusiness: StaticSections.Cell?,
        val rentMailbox: StaticSections.Cell?
    ) : ServicesStateUi

    // The layout resource id doubles as the view type value returned to the adapter.
    override val viewType: Int = R.layout.item_services_buttons_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ServicesStateUi, ItemServicesButtonsSectionBinding> {
        // Passing parent with false gives the root view layout params from the parent without
        // attaching it, so the list can attach the view itself.
        val binding = ItemServicesButtonsSectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    private inner class ViewHolder(
        binding: ItemServicesButtonsSectionBinding
    ) : BaseViewHolder<ServicesStateUi, ItemServicesButtonsSectionBinding>(binding) {

        /**
         * Listeners are set once per holder rather than in bind, so rebinding to another item does
         * not register them again; none of them reads the bound item.
         */
        init {
            binding.moreButton.setOnClickListener { onMoreButtonClick() }
            binding.booking.setOnClickListener { onBookingClick() }
            binding.postcard.setOnClickListener { onPostcardClick() }
            binding.sendRegisteredLetter.setOnClickListener { onSendRegisteredLetterClick() }
            binding.sendTelegram.setOnClickListener { onSendTelegramClick() }
            binding.pochtaBusiness.setOnClickListener { onPochtaBusinessClick() }
            binding.rentMailbox.setOnClickListener { onRentMailboxClick() }
        }

        override fun bind(item: ServicesStateUi?) = with(binding) {
            // A null item returns early and leaves the views showing whatever an earlier bind set.
            item ?: return@with
            when (item) {
                is ServicesStateUiLoading -> {
                    // Only the title changes here, so button texts and subtitles from an earlier
                    // content bind stay on screen.
                    sectionTitle.text = item.title
                }
                is ServicesStateUiContent -> {
                    sectionTitle.text = item.title

                    // If the booking cell is null, or its title is null, the button shows the
                    // service_ops_booking string. The subtitle comes from the cell whenever the
                    // cell exists, and is passed as null when the cell is missing.
                    booking.setTitle(item.booking?.title ?: root.getString(R.string.service_ops_booking))
                    booking.setSubtitle(item.booking?.subtitle)

                    postcard.setTitle(item.postcard?.title ?: root.getString(R.string.service_postcard))
                    postcard.setSubtitle(item.postcard?.subtitle)

                    sendRegisteredLetter.setTitle(item.sendRegisteredLetter?.title ?: root
                        .getString(R.string.service_send_registered_letter))
                    sendRegisteredLetter.setSubtitle(item.sendRegisteredLetter?.subtitle)

                    sendTelegram.setTitle(item.sendTelegram?.title ?: root.getString(R.string.service_send_telegram))
                    sendTelegram.setSubtitle(item.sendTelegram?.subtitle)

                    pochtaBusiness.setTitle(item.pochtaBusiness?.title ?: root
                        .getString(R.string.service_pochta_business))
                    pochtaBusiness.setSubtitle(item.pochtaBusiness?.subtitle)

                    rentMailbox.setTitle(item.rentMailbox?.title ?: root
                        .getString(R.string.service_rent_mailbox))
                    rentMailbox.setSubtitle(item.rentMailbox?.subtitle)
                }
            }
        }
    }
}
