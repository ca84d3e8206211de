/*
 * Row holder that inflates list_item_auth_coupon and makes the whole row clickable with the given
 * listener. It sets the row's tag to null, so a listener shared with other rows finds no payment
 * item on it.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import ru.welreza.android.utils.extensions.inflate

internal class AuthCouponViewHolder(
    itemView: View,
    listener: View.OnClickListener
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.tag = null
        itemView.setOnClickListener(listener)
    }

    companion object {
        fun create(parent: ViewGroup, listener: View.OnClickListener): AuthCouponViewHolder {
            return AuthCouponViewHolder(parent.inflate(R.layout.list_item_auth_coupon), listener)
        }
    }
}
