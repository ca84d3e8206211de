/*
 * Renders a fixed info row in the claims list that carries no data. The delegate accepts items of
 * any type. Its single view holder gets its text, with a tinted clickable span, once when the
 * holder is created.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemClaimInfoBinding
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * The info row above the claim sections of ClaimsScreen: one text whose link runs
 * [onLinkClickListener]. The row carries no data; any item shows it.
 */
class ClaimInfoViewHolderDelegate(
    private val onLinkClickListener: () -> Unit
) : ViewHolderDelegate<Any, ListItemClaimInfoBinding> {

    override val viewType: Int = R.layout.list_item_claim_info

    /**
     * Both checks return true, so DiffUtil treats any old and new item as the same unchanged row
     * and never asks for a rebind.
     */
    override val diffCallback: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = true

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = true
    }

    override fun isForItem(item: Any): Boolean = true

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Any, ListItemClaimInfoBinding> =
        ViewHolder(ListItemClaimInfoBinding.inflate(inflater, parent, false))

    inner class ViewHolder(binding: ListItemClaimInfoBinding) : BaseViewHolder<Any, ListItemClaimInfoBinding>(binding) {

        // The text does not depend on the item, so it is built here once per holder and bind stays
        // empty.
        init {
            val context = binding.root.context
            // Without LinkMovementMethod the TextView would not pass taps to the clickable span,
            // and the link would not react.
            binding.text.movementMethod = LinkMovementMethod.getInstance()
            binding.text.text = applyClickableSpans(
                SpannedString(context.getText(R.string.claim_info)),
                createClickableSpan(
                    onClick = { onLinkClickListener() },
                    color = ContextExtensions.getColorCompat(context, R.color.common_xenon)
                )
            )
        }

        override fun bind(item: Any?) {}
    }
}
