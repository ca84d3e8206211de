/*
 * Adapter delegate that draws DeclarationClarificationSectionData as a list item holding a banner.
 * Each view holder connects the banner's main button to the onBannerButtonClick callback once,
 * when it is created. On bind it only switches the banner between visible and gone.
 */
package com.norroria.welreza.client.android.ui.tracking.details.declaration_clarification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemDeclarationClarificationBinding

import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class DeclarationClarificationViewHolderDelegate(
    private val onBannerButtonClick: () -> Unit,
) : SingleViewHolderDelegate<DeclarationClarificationSectionData, ListItemDeclarationClarificationBinding>() {

    /**
     * The layout resource id doubles as the view type; because this is a getter, it reads
     * layoutRes at call time, after that property has been set.
     */
    override val viewType: Int
        get() = layoutRes

    private val layoutRes = R.layout.list_item_declaration_clarification

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<DeclarationClarificationSectionData, ListItemDeclarationClarificationBinding> {
        val binding = ListItemDeclarationClarificationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    private inner class ViewHolder(binding: ListItemDeclarationClarificationBinding) :
        BaseViewHolder<DeclarationClarificationSectionData, ListItemDeclarationClarificationBinding>(
            binding
        ) {

        init {
            // The listener is set once per holder rather than on each bind, and it ignores which
            // view was clicked, so every holder triggers the same callback.
            binding.banner.setButtonMainClickListener { handleBannerClick(it) }
        }

        private fun handleBannerClick(view: View) = onBannerButtonClick()

        override fun bind(data: DeclarationClarificationSectionData?) {
            // Null data leaves the banner's visibility as it was last set; GONE also removes the
            // banner from the layout instead of just hiding it.
            data?.run {
                binding.banner.visibility = if (this.isVisible) {
                    View.VISIBLE
                } else View.GONE
            }
        }
    }
}
