/*
 * Adapts a barcode string and a list of E22 info fields to a RecyclerView whose position 0 is a
 * barcode row, with the fields following in order. The view type chosen for each position decides
 * which holder onCreateViewHolder inflates. onBindViewHolder casts by that same type, so the two
 * must agree. Field rows are shifted by one to skip the barcode row.
 */
package com.norroria.welreza.client.android.ui.tracking.e22

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemE22BarcodeBinding
import com.norroria.welreza.client.android.databinding.ListItemE22InfoBinding
import ru.welreza.android.domain.model.e22.E22InfoField
import ru.welreza.android.utils.extensions.setTextColorRes

internal class E22ItemsAdapter(
    private val barcodeText: String,
    private var data: List<E22InfoField>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The first row shows the barcode, the rest show the info fields
    override fun getItemViewType(position: Int): Int =
        if (position == 0) BARCODE_VIEW_TYPE else INFO_ITEM_VIEW_TYPE

    /**
     * One extra row holds the barcode, so an empty field list still shows the barcode, and three
     * fields give four rows.
     */
    override fun getItemCount(): Int = data.size + 1

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Position 3 binds data[2], since the barcode takes position 0.
        when (viewHolder.itemViewType) {
            BARCODE_VIEW_TYPE -> (viewHolder as E22BarcodeViewHolder).bindBarcode(barcodeText)
            else -> (viewHolder as E22ItemViewHolder).bind(data[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            BARCODE_VIEW_TYPE -> E22BarcodeViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_e22_barcode, parent, false)
            )
            else -> E22ItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_e22_info, parent, false)
            )
        }

    internal class E22BarcodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created on first access only, so each holder binds its view once and
         * reuses the result.
         */
        val binding: ListItemE22BarcodeBinding by lazy(LazyThreadSafetyMode.NONE) {
            ListItemE22BarcodeBinding.bind(itemView)
        }

        fun bindBarcode(barcode: String) {
            binding.barcodeView.text.setTextColorRes(R.color.grayscale_asphalt)
            binding.barcodeView.setBarcodeImage(barcode)
            binding.barcodeView.setBarcodeText(barcode)
        }
    }
    internal class E22ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ListItemE22InfoBinding by lazy(LazyThreadSafetyMode.NONE) {
            ListItemE22InfoBinding.bind(itemView)
        }

        fun bind(e22Item: E22InfoField) {
            binding.titleRes.setText(e22Item.title)
            binding.value.setText(e22Item.value)
        }
    }

    companion object {
        /**
         * These values only need to differ from each other, because binding and inflation compare
         * only against BARCODE_VIEW_TYPE.
         */
        private const val BARCODE_VIEW_TYPE = 111
        private const val INFO_ITEM_VIEW_TYPE = 222
    }
}
