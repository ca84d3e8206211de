/*
 * Supplies the static footer row of the package-size list. The delegate inflates its layout into a
 * holder that carries the NoSpacing marker and binds nothing, since the item type is Unit.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.packagesize

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPackageSizeVariantFooterBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class PackageSizeFooterViewHolderDelegate : ViewHolderDelegate<Unit, ItemPackageSizeVariantFooterBinding> {

    /**
     * The layout resource id doubles as the view type, so it differs from any delegate built on
     * another layout.
     */
    override val viewType: Int = R.layout.item_package_size_variant_footer
    override val diffCallback = SingleDiffUtils<Unit>()

    /**
     * Accepts every item, so any item offered to this delegate is claimed.
     */
    override fun isForItem(item: Any) = true

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Unit, ItemPackageSizeVariantFooterBinding> =
        ViewHolder(ItemPackageSizeVariantFooterBinding.inflate(inflater, parent, false))

    private inner class ViewHolder(
        binding: ItemPackageSizeVariantFooterBinding
    ) : BaseViewHolder<Unit, ItemPackageSizeVariantFooterBinding>(binding), NoSpacing {

        // The footer has no data, so the holder's contents stay exactly as inflated.
        override fun bind(item: Unit?) {
        }
    }
}
