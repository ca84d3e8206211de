/*
 * Renders the FAQ section of a list: each view holder hosts a horizontal RecyclerView of slider
 * cards and an "all" button. The inner ViewHolder captures the delegate's two callbacks. It hands
 * the card-tap callback to its own FaqSliderAdapter and wires the other callback to the all
 * button. The layout manager, decoration and listeners are set once, when the holder is created,
 * and binding a FaqRootItem only submits its list to that adapter.
 */
package com.norroria.welreza.client.android.ui.help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FaqSectionBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.HorizontalBordersItemDecorator
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class FaqDelegate(
    private val sliderClickListener: (String) -> Unit,
    private val allClickListener: () -> Unit
) : SingleViewHolderDelegate<FaqDelegate.FaqRootItem, FaqSectionBinding>() {

    override val viewType: Int = R.layout.faq_section

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<FaqRootItem, FaqSectionBinding> {
        val binding =
            FaqSectionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, parent.context)
    }

    private inner class ViewHolder(binding: FaqSectionBinding, context: Context) :
        BaseViewHolder<FaqRootItem, FaqSectionBinding>(binding) {

        /**
         * Each holder owns its own adapter, so two FAQ sections on screen never share or overwrite
         * each other's lists.
         */
        private val sliderAdapter: FaqSliderAdapter =
            FaqSliderAdapter(sliderClickListener)

        init {
            binding.apply {
                contentRecycler.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                contentRecycler.adapter = sliderAdapter
                // Added once here rather than in bind, because each addItemDecoration call appends
                // another decoration and rebinding would stack them.
                contentRecycler.addItemDecoration(
                    HorizontalBordersItemDecorator(
                        startBorderWidthDimenId = R.dimen.spacebar_16dp,
                        lastStartBorderWidthDimenId = R.dimen.help_faq_item_dummy_dp,
                        endBorderWidthDimenId = R.dimen.spacebar_16dp,
                        lastEndBorderWidthDimenId = R.dimen.help_faq_item_dummy_dp,
                        betweenWidthDimenId = R.dimen.spacebar_8dp
                    )
                )
                all.setOnClickListener { allClickListener.invoke() }
            }
        }

        override fun bind(item: FaqRootItem?) {
            // A null item leaves the slider showing whatever list it last received.
            item ?: return
            sliderAdapter.submitList(item.items)
        }
    }

    data class FaqRootItem(
        val items: List<FaqSliderAdapter.Item>
    )
}
