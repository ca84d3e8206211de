/*
 * Supplies a fixed list row for the blank generator button. The data class carries no fields, so
 * any instance matches isForItem and every row looks the same. The view holder sets its icon,
 * title and click listener once at creation, and bind does nothing, so each click simply invokes
 * the onClick callback given to the delegate.
 */
package com.norroria.welreza.client.android.ui.tracking.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemServiceButtonBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils

class BlankGeneratorButtonViewHolderDelegate(
    viewType: Int,
    private val onClick: () -> Unit
) : ActionServiceButtonViewHolderDelegate<BlankGeneratorButtonViewHolderDelegate.BlankGeneratorButtonData, ItemServiceButtonBinding>(viewType) {

    /**
     * Stateless marker; only its presence in the list matters.
     */
    class BlankGeneratorButtonData

    private val diffUtils = SingleDiffUtils<BlankGeneratorButtonData>()

    override val diffCallback: SingleDiffUtils<BlankGeneratorButtonData> get() = diffUtils

    override fun isForItem(item: Any): Boolean = item is BlankGeneratorButtonData

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BlankGeneratorButtonData, ItemServiceButtonBinding> =
        ViewHolder(ItemServiceButtonBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(
        binding: ItemServiceButtonBinding
    ) : BaseViewHolder<BlankGeneratorButtonData, ItemServiceButtonBinding>(binding) {
        // Setup is done in init rather than bind because the row's content never depends on the
        // data.
        init {
            with(binding) {
                root.setOnClickListener(::onRootClick)

                icon.setImageResource(R.drawable.ic24_file_doc_default)

                title.setText(R.string.service_button_blank_generator)
            }
        }

        private fun onRootClick(view: View) {
            onClick()
        }

        override fun bind(data: BlankGeneratorButtonData?) {
            // nothing to do
        }
    }
}
