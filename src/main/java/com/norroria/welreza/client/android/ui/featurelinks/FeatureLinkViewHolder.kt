/*
 * Holds one feature link row. Row clicks go to the listener passed in, and binding stores the item
 * in the view tag, where that listener reads it back, then shows the decoded icon and the text.
 */
package com.norroria.welreza.client.android.ui.featurelinks

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemFeatureLinkBinding
import ru.welreza.android.utils.BitmapUtil
import ru.welreza.android.utils.extensions.inflate
import ru.welreza.entities.featurelinks.FeatureLinkItem

internal class FeatureLinkViewHolder(itemView: View, listener: View.OnClickListener) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created on first use and reused for every later bind.
     */
    val binding by lazy { ItemFeatureLinkBinding.bind(itemView) }

    init {
        itemView.setOnClickListener(listener)
    }

    fun bindItem(item: FeatureLinkItem?) {
        itemView.tag = item
        item?.also {
            // When decoding returns null, the image view is left as it was.
            val bitmap = BitmapUtil.decodeBase64(item.icon)
            if (bitmap != null) {
                binding.icon.setImageBitmap(bitmap)
            }
            binding.title.text = item.text
        }
    }

    companion object {

        fun create(parent: ViewGroup, listener: View.OnClickListener) : FeatureLinkViewHolder {
            val item = parent.inflate(R.layout.item_feature_link)
            return FeatureLinkViewHolder(item, listener)
        }
    }
}
