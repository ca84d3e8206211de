/*
 * Renders package instruction steps as list rows, each with an icon, a title and an optional
 * subtitle. A title or subtitle paired with a TypeLink becomes clickable text whose click passes
 * that link to onLinkClick. The diff callback treats steps with the same icon as the same item and
 * compares all fields for content changes.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.content.Context
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ItemPackageInctructionBinding
import ru.welreza.android.utils.extensions.applyClickableSpans
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class PackageInstructionsDelegate(
    private val onLinkClick: (Step.TypeLink) -> Unit,
) : ViewHolderDelegate<PackageInstructionsDelegate.Step, ItemPackageInctructionBinding> {

    private val layoutRes = R.layout.item_package_inctruction

    /**
     * Item identity is the icon alone, so two steps sharing an iconRes count as the same item and
     * only content equality tells them apart.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<Step>() {
        override fun areItemsTheSame(oldItem: Step, newItem: Step): Boolean {
            return oldItem.iconRes == newItem.iconRes
        }

        override fun areContentsTheSame(oldItem: Step, newItem: Step): Boolean {
            return oldItem == newItem
        }
    }

    override val viewType: Int get() = layoutRes

    override fun isForItem(item: Any): Boolean = item is Step

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Step, ItemPackageInctructionBinding> {
        val binding = ItemPackageInctructionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override val diffCallback: DiffUtil.ItemCallback<Step> get() = diffUtil

    private inner class ViewHolder(
        binding: ItemPackageInctructionBinding
    ) : BaseViewHolder<Step, ItemPackageInctructionBinding>(binding) {

        /**
         * A null step returns without touching the view, so it keeps whatever the previous bind
         * set.
         */
        override fun bind(item: Step?) {
            item ?: return
            binding.root.setDrawableStart(item.iconRes)
            val title = buildText(
                context = binding.root.context,
                textRes = item.titleRes,
                link = item.titleLink,
            )
            binding.root.setTitle(title)
            // Tells the row whether the title carries clickable spans, based only on whether a
            // link was supplied.
            binding.root.setTitleHasLinks(item.titleLink != null)
            val subtitle = buildText(
                context = binding.root.context,
                textRes = item.subtitleRes,
                link = item.subtitleLink,
            )
            binding.root.setSubtitle(subtitle)
            binding.root.setSubtitleHasLinks(item.subtitleLink != null)
        }

        /**
         * Returns null for a missing resource, a plain string when there is no link, and otherwise
         * the resource text with a clickable span coloured common_xenon.
         */
        private fun buildText(
            context: Context,
            @StringRes textRes: Int?,
            link: Step.TypeLink?
        ): CharSequence? {
            textRes ?: return null

            if (link == null) {
                return context.getString(textRes)
            }
            // getText keeps any styling from the resource, unlike getString in the no-link path.
            return applyClickableSpans(SpannedString(context.getText(textRes)),
                createClickableSpan(
                    { view -> dispatchLinkClick(this@PackageInstructionsDelegate, link, view) },
                    ContextCompat.getColor(context, R.color.common_xenon),
                )
            )
        }

        /**
         * Every link click reports only the step's TypeLink, not the view, to the delegate's
         * handler.
         */
        private fun dispatchLinkClick(
            delegate: PackageInstructionsDelegate,
            link: Step.TypeLink,
            view: View
        ) {
            delegate.onLinkClick(link)
        }
    }

    data class Step(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val titleLink: TypeLink?,
        @StringRes val subtitleRes: Int?,
        val subtitleLink: TypeLink?
    ) {

        /**
         * Identifies which link a step carries; what each value opens is decided by the
         * onLinkClick handler.
         */
        enum class TypeLink {
            INSTRUCTION,
            BLANKF7,
            SHOW_POSTAL_OFFICE,
            EMS_COURIER,
            COURIER_PICKING
        }
    }
}
