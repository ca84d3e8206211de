/*
 * RecyclerView adapter that shows an address list framed by one header row and one footer row.
 * updateAddresses rebuilds a flat list (Unit placeholder, the addresses, Unit placeholder) and
 * stores the address limit. The view type is picked by position, and each holder reads the shared
 * adapter fields addresses, maxAddresses and showUserAgreement at bind time. User actions leave
 * through the constructor callbacks: the footer triggers add and agreement, and address rows
 * trigger remove and update.
 */
package com.norroria.welreza.client.android.ui.tracking.registeredmail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemAddressBinding
import com.norroria.welreza.client.android.databinding.ListItemAddressFooterBinding
import com.norroria.welreza.client.android.databinding.ListItemAddressHeaderBinding
import com.norroria.welreza.client.android.ui.shared.widget.span.UrlNoUnderlineSpan
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.utils.UiUtils
import ru.welreza.android.utils.extensions.setVisibleOrGone

class AddressListAdapter(
    val addItemCallback: () -> Unit,
    val removeItemCallback: (AddressInfo) -> Unit,
    val updateItemCallback: (AddressInfo) -> Unit,
    val userAgreementCallback: () -> Unit,
    val showUserAgreement: Boolean = true
) : RecyclerView.Adapter<AddressListAdapter.BaseViewHolder>() {

    /**
     * Holds Unit at both ends and AddressInfo values in between; getItemViewType depends on this,
     * so the header must stay at 0 and the footer last.
     */
    private val items = mutableListOf<Any>()
    private var addresses = emptyList<AddressInfo>()
    /**
     * Limit used both in the header texts and in the footer's add check.
     */
    private var maxAddresses = 0

    abstract class BaseViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        abstract fun bind(item: Any)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type comes from the position, not from the item. With two addresses, size is 4: position
     * 0 is the header, 3 is the footer, and 1 and 2 are addresses.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> R.layout.list_item_address_header
            position == items.size - 1 -> R.layout.list_item_address_footer
            else -> R.layout.list_item_address
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The layout id doubles as the view type, so the inflated layout always matches the holder
        // chosen below.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.list_item_address_header -> HeaderViewHolder(itemView)
            R.layout.list_item_address -> AddressItemViewHolder(itemView)
            R.layout.list_item_address_footer -> FooterViewHolder(itemView)
            else -> error("Incorrect view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row rebinds with no
     * diffing; empty data leaves only the header and the footer.
     */
    fun updateAddresses(data: List<AddressInfo>, maxAddresses: Int) {
        addresses = data
        this.maxAddresses = maxAddresses

        items.clear()
        items.add(Unit)
        items.addAll(data)
        items.add(Unit)
        notifyDataSetChanged()
    }

    private inner class HeaderViewHolder(containerView: View) :
        BaseViewHolder(containerView) {

        val binding by lazy(LazyThreadSafetyMode.NONE) { ListItemAddressHeaderBinding.bind(itemView) }

        init {
            // Set once at creation, because showUserAgreement is fixed for the adapter's lifetime.
            binding.firstLabelLayout.setVisibleOrGone(showUserAgreement)
        }

        @SuppressLint("StringFormatMatches", "SetTextI18n")
        override fun bind(item: Any) {

            binding.addressTitle.text =
                containerView.context.resources.getString(R.string.user_profile_address_title, maxAddresses)

            // The title shows only when the agreement block is hidden.
            binding.addressTitle.setVisibleOrGone(!showUserAgreement)

            binding.addressNumberHint.text = containerView.context.resources.getString(
                R.string.tracking_registered_settings_address_hint,
                maxAddresses
            )
        }
    }

    private inner class FooterViewHolder(containerView: View) :
        BaseViewHolder(containerView) {

        val binding by lazy(LazyThreadSafetyMode.NONE) { ListItemAddressFooterBinding.bind(itemView) }

        init {
            binding.addItem.setOnClickListener {
                addItemCallback()
            }
            binding.userAgreement.setOnClickListener {
                userAgreementCallback()
            }
        }

        override fun bind(item: Any) {

            // Add is offered while the list is below the limit: with 2 of 3 it is shown, and with
            // 3 of 3 it is gone. A limit of 0 always hides it.
            binding.addItem.setVisibleOrGone(addresses.count() < maxAddresses)
            binding.addDivider.setVisibleOrGone(addresses.count() < maxAddresses)

            if (showUserAgreement) {
                // The text goes through UiUtils.spanBetween with the "#" delimiter on each bind;
                // the click is handled by the userAgreement listener set in init.
                val spannableAgreementText =
                    UiUtils.spanBetween(binding.agreementText.text, "#", UrlNoUnderlineSpan(""))
                binding.agreementText.text = spannableAgreementText
            } else {
                binding.userAgreement.setVisibleOrGone(false)
            }
        }
    }

    private inner class AddressItemViewHolder(containerView: View) :
        BaseViewHolder(containerView) {
        /**
         * Set in bind, which the click listeners from init read; it is lateinit, so a click before
         * the first bind would throw.
         */
        lateinit var item: AddressInfo

        val binding by lazy(LazyThreadSafetyMode.NONE) { ListItemAddressBinding.bind(itemView) }

        init {
            binding.delete.setOnClickListener {
                removeItemCallback(item)
            }

            binding.addressItem.setOnClickListener {
                updateItemCallback(item)
            }
        }

        @SuppressLint("StringFormatMatches", "SetTextI18n")
        override fun bind(item: Any) {

            val addrInfo = item as AddressInfo

            this.item = addrInfo

            binding.addressHint.setVisibleOrGone(addrInfo.addressHid.isNotEmpty())
            binding.addressItem.setVisibleOrGone(addrInfo.addressValue.isNotEmpty())
            binding.addressDivider.setVisibleOrGone(addrInfo.addressValue.isNotEmpty())
            // Delete shows only on a filled row while more than one address has data. With two
            // filled addresses both rows show it, and with one it is hidden.
            binding.delete.setVisibleOrGone(addrInfo.addressValue.isNotEmpty() && addresses.filter { it.hasData() }.count() > 1)

            // adapterPosition counts the header, so the first address row is numbered 1.
            binding.addressHint.text =
                itemView.context.resources.getString(
                    R.string.tracking_registered_address_header
                ) + " " + adapterPosition

            binding.addressItem.text = addrInfo.addressValue
        }
    }
}
