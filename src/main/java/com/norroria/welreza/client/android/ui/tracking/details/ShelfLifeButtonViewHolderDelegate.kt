/*
 * Adapter delegate for the shelf-life service button. The icon, title and click listener are fixed
 * when a holder is created. bind only changes the background and enabled state, based on the
 * item's OmsShelfLifeExtendButtonStatus. Every click goes to the single onClick callback passed to
 * the delegate.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemServiceButtonBinding
import ru.welreza.entities.ti.OmsShelfLifeExtendButtonStatus
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils

class ShelfLifeButtonViewHolderDelegate(
    serviceViewType: Int,
    val onClick: () -> Unit
) : ActionServiceButtonViewHolderDelegate<ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData, ItemServiceButtonBinding>(
    serviceViewType
) {

    override fun isForItem(item: Any): Boolean {
        return item is ShelfLifeButtonData
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ShelfLifeButtonData, ItemServiceButtonBinding> {
        return ViewHolder(ItemServiceButtonBinding.inflate(inflater, parent, false))
    }

    private inner class ViewHolder(
        binding: ItemServiceButtonBinding
    ) : BaseViewHolder<ShelfLifeButtonData, ItemServiceButtonBinding>(binding) {

        init {
            binding.root.setOnClickListener {
                onClick()
            }
            binding.icon.setImageResource(R.drawable.ic24_time_calendar)
            binding.title.setText(R.string.service_button_shelf_life)
        }

        override fun bind(data: ShelfLifeButtonData?) {
            // The tag is set before the null check, so a null item clears any tag left from an
            // earlier binding.
            binding.root.tag = data
            if (data != null) {
                // For example, ENABLED gives the ripple background and enables root, icon and
                // title. DISABLED_BY_DAILY_LIMIT gives the disabled card background but keeps the
                // root enabled. Any other status, including null, disables all three.
                val isButtonEnabled = data.status == OmsShelfLifeExtendButtonStatus.ENABLED
                val isDailyLimitDisabled = data.status == OmsShelfLifeExtendButtonStatus.DISABLED_BY_DAILY_LIMIT
                if (isButtonEnabled) {
                    binding.root.setBackgroundResource(R.drawable.bg_fantome_rounded_12dp_ripple)
                } else {
                    binding.root.setBackgroundResource(R.drawable.bg_action_service_disables_card)
                }
                // Under the daily limit the root stays enabled, so a click still reaches onClick
                // while the icon and title look disabled.
                binding.root.isEnabled = isButtonEnabled || isDailyLimitDisabled
                binding.icon.isEnabled = isButtonEnabled
                binding.title.isEnabled = isButtonEnabled
            }
        }
    }

    private val diffUtils = SingleDiffUtils<ShelfLifeButtonData>()

    override val diffCallback: SingleDiffUtils<ShelfLifeButtonData>
        get() = diffUtils

    data class ShelfLifeButtonData(
        val isVisible: Boolean,
        val status: OmsShelfLifeExtendButtonStatus?
    )
}
