/*
 * Supplies the static header row of the package-size list. Its holder is inflated from the header
 * layout, carries the NoSpacing marker and binds nothing, because items are Unit.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.packagesize

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPackageSizeVariantHeaderBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class PackageSizeHeaderViewHolderDelegate : ViewHolderDelegate<Unit, ItemPackageSizeVariantHeaderBinding> {

    /**
     * Uses the header layout id as the view type, which keeps it apart from the footer delegate's
     * type.
     */
    override val viewType: Int = R.layout.item_package_size_variant_header
    override val diffCallback = SingleDiffUtils<Unit>()

    /**
     * Returns true for any item, so this delegate claims whatever it is asked about.
     */
    override fun isForItem(item: Any) = true

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Unit, ItemPackageSizeVariantHeaderBinding> =
        ViewHolder(ItemPackageSizeVariantHeaderBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(
        binding: ItemPackageSizeVariantHeaderBinding
    ) : BaseViewHolder<Unit, ItemPackageSizeVariantHeaderBinding>(binding), NoSpacing {

        // Binding is a no-op because the header shows only its inflated content.
        override fun bind(item: Unit?) = Unit
    }
}
