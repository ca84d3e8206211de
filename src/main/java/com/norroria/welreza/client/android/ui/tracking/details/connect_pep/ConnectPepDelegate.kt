/*
 * Supplies a list row holding a connect banner whose main button calls the callback passed to the
 * delegate. The row's layout resource id doubles as its view type, and each view holder wires the
 * click once, when it is created.
 */
package com.norroria.welreza.client.android.ui.tracking.details.connect_pep

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemConnectPepBinding
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleViewHolderDelegate

class ConnectPepDelegate(
  private val onConnectClick: () -> Unit
) : SingleViewHolderDelegate<ConnectPepDelegate.Data, ItemConnectPepBinding>() {

  override val viewType = R.layout.item_connect_pep

  override fun createViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): BaseViewHolder<Data, ItemConnectPepBinding> =
    ViewHolder(ItemConnectPepBinding.inflate(inflater, parent, false))

  data class Data(
    val isVisible: Boolean
  )

  private inner class ViewHolder(binding: ItemConnectPepBinding) : BaseViewHolder<Data, ItemConnectPepBinding>(binding) {

    init {
      with(binding.banner) {
        // Set in init rather than in bind, so the listener is attached once per inflated view and
        // stays in place across rebinds.
        setButtonMainClickListener { onConnectClick.invoke() }
      }
    }

    override fun bind(data: Data?) {
    }
  }

}
