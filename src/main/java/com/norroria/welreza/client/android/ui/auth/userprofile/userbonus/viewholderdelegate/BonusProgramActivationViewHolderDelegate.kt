/*
 * Builds and binds a single list row that offers bonus program activation, made of a text with a
 * tappable link span and a button. Both click handlers are attached once when the view holder is
 * created, and they forward to the two lambdas given to the delegate. Binding only applies the
 * loading state. The delegate cannot pick its items by type because isForItem always throws, so it
 * fits only an adapter that places it without asking.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemBonusProgramActivationBinding
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

internal class BonusProgramActivationViewHolderDelegate(
    private val onLinkClick: () -> Unit,
    private val onButtonClick: () -> Unit,
) : ViewHolderDelegate<BonusProgramActivationData, ListItemBonusProgramActivationBinding> {

    /**
     * Calling this always throws IllegalArgumentException, so the delegate must never be put in an
     * adapter that matches items through isForItem.
     */
    override fun isForItem(item: Any) = throw  IllegalArgumentException(
        "This method shouldn't be called for SingleAdapter"
    )

    override val viewType = R.layout.list_item_bonus_program_activation

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<BonusProgramActivationData, ListItemBonusProgramActivationBinding> =
        ListItemBonusProgramActivationBinding.inflate(inflater, parent, false)
            .let { ViewHolder(it) }

    override val diffCallback: SingleDiffUtils<BonusProgramActivationData> = SingleDiffUtils()

    private inner class ViewHolder(
        binding: ListItemBonusProgramActivationBinding
    ) : BaseViewHolder<BonusProgramActivationData, ListItemBonusProgramActivationBinding>(binding) {

        init {
            // getText keeps any span styling defined in the string resource, and SpannedString
            // holds those spans for setClickableText to work with.
            val textWithLink = SpannedString(
                binding.root.context.getText(R.string.bonus_program_activation_banner_text)
            )

            // The span colour is resolved once per view holder, from the row's own resources.
            binding.text.setClickableText(
                textWithLink,
                createClickableSpan(
                    ::handleLinkClick,
                    binding.root.resources.getColorCompat(R.color.common_xenon)
                )
            )

            // Listeners are set in init rather than in bind, so rebinding a recycled row never
            // stacks extra handlers.
            binding.button.setOnClickListener(::handleButtonClick)
        }

        private fun handleLinkClick(view: View) = onLinkClick()

        private fun handleButtonClick(view: View) = onButtonClick()

        override fun bind(data: BonusProgramActivationData?) {
            // A null item leaves the row exactly as it was last bound.
            data?.run {
                with(binding) {
                    // While isLoading is true the label is blanked, so the progress bar is the
                    // only sign of the pending action; when it is false, the connect text comes
                    // back.
                    button.text = if (isLoading) ""
                    else root.resources.getString(R.string.bonus_program_connect)

                    progressBar.isVisible = isLoading
                }
            }
        }
    }
}
