/*
 * Shows the header card of a claim: its type, an optional barcode, a status text with a four-icon
 * progress bar, start and end dates, and a collapsible description. The view holder sets up the
 * progress icons and the description tap handler once in init. bindDetail fills all views and runs
 * without animation from bind, or with animation when the diff callback supplies a status-change
 * payload. Items are matched by the claim uuId. On each bind the description chevron is hidden,
 * then shown after layout only if the text is ellipsized. Tapping the description switches it
 * between MAX_LINES lines and unlimited lines.
 */
package com.norroria.welreza.client.android.ui.feedback.claims.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.transition.TransitionManager
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemClaimDetailInfoBinding
import com.norroria.welreza.client.android.ui.shared.IconProgressBar
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatIdentifier
import ru.welreza.android.utils.extensions.isTextEllipsized
import ru.welreza.entities.claims.Claim
import ru.welreza.entities.claims.ClaimDetail
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

class ClaimDetailInfoViewHolderDelegate :
    ViewHolderDelegate<ClaimDetail, ListItemClaimDetailInfoBinding> {

    @LayoutRes
    override val viewType: Int = R.layout.list_item_claim_detail_info

    override fun isForItem(item: Any): Boolean = item is ClaimDetail

    override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): BaseViewHolder<ClaimDetail, ListItemClaimDetailInfoBinding> {
        val binding = ListItemClaimDetailInfoBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override val diffCallback: DiffUtil.ItemCallback<ClaimDetail>
        get() = diffUtil

    private val diffUtil = object : DiffUtil.ItemCallback<ClaimDetail>() {
        override fun areItemsTheSame(oldItem: ClaimDetail, newItem: ClaimDetail): Boolean {
            // Matching on base.uuId makes an updated detail for the same claim count as a change,
            // not a removal plus an insertion.
            return oldItem.base.uuId == newItem.base.uuId
        }

        override fun areContentsTheSame(oldItem: ClaimDetail, newItem: ClaimDetail): Boolean {
            return oldItem == newItem
        }

        // A status change is delivered as a payload so the progress can be animated
        override fun getChangePayload(oldItem: ClaimDetail, newItem: ClaimDetail): Any? {
            if (oldItem.base.status != newItem.base.status) {
                // The payload's content is never read. Its presence alone makes bindWithPayloads
                // animate the progress bar.
                return newItem
            }
            // For changes other than status this falls back to the default payload, so the row is
            // rebound without animation.
            return super.getChangePayload(oldItem, newItem)
        }
    }

    inner class ViewHolder(
            binding: ListItemClaimDetailInfoBinding,
    ) : BaseViewHolder<ClaimDetail, ListItemClaimDetailInfoBinding>(binding) {

        init {
            with(binding) {
                // The icons follow the status order NEW, REGISTERED, UNDER_CONSIDERATION,
                // COMPLETED. bindDetail selects them with indexes 1 to 4.
                progress.progressIcons = listOf(
                        IconProgressBar.ProgressIcon(R.drawable.ic24_postal_letter_opened),
                        IconProgressBar.ProgressIcon(R.drawable.ic24_postal_letter_done),
                        IconProgressBar.ProgressIcon(R.drawable.ic24_action_catalog),
                        IconProgressBar.ProgressIcon(R.drawable.ic24_file_stand_done),
                )

                descriptionLayout.setOnClickListener {
                    toggleDescription(binding, it)
                }
            }
        }

        private fun toggleDescription(
                binding: ListItemClaimDetailInfoBinding,
                view: View
        ) {
            with(binding) {
                // A hidden chevron means the text fits, so a tap changes nothing.
                if (descriptionChevron.visibility == View.GONE) return
                // Any maxLines other than MAX_LINES is treated as expanded and collapses to
                // MAX_LINES with a down chevron. Otherwise the text expands to unlimited lines and
                // the chevron points up.
                if (description.maxLines != MAX_LINES) {
                    description.maxLines = MAX_LINES
                    descriptionChevron.setImageResource(R.drawable.ic24_navigation_chevron_down)
                } else {
                    description.maxLines = Int.MAX_VALUE
                    descriptionChevron.setImageResource(R.drawable.ic24_navigation_chevron_up)
                }
                // This runs after maxLines changes but before the next layout pass, so the resize
                // of descriptionLayout is animated.
                TransitionManager.beginDelayedTransition(descriptionLayout)

            }
        }

        private fun bindDetail(detail: ClaimDetail, animate: Boolean) {
            with(binding) {
                claimType.text = detail.base.claimType
                // The barcode view is hidden when there is no barcode, and its text is set only
                // when one exists.
                barcode.isVisible = detail.base.barcode != null
                detail.base.barcode?.let { barcode.text = it.formatIdentifier() }

                // As a when expression, this must cover every status. For example, REGISTERED
                // yields progress index 2 and the claim_registred string.
                val (progressIndex, statusText) = when (detail.base.status) {
                    Claim.Status.NEW -> 1 to R.string.claim_new
                    Claim.Status.REGISTERED -> 2 to R.string.claim_registred
                    Claim.Status.UNDER_CONSIDERATION -> 3 to R.string.claim_under_consideration
                    Claim.Status.COMPLETED -> 4 to R.string.claim_completed
                }
                status.text = status.resources.getString(statusText)
                (status.layoutParams as LinearLayoutCompat.LayoutParams).topMargin = if (detail.base.barcode == null) {
                    status.resources.getDimensionPixelSize(R.dimen.spacebar_12dp)
                } else {
                    0
                }
                // animate is true only on the payload path, which is a status change of the same
                // claim.
                progress.selectIcon(progressIndex, animate)

                startDate.text = DateTimeUtils.formatDate(detail.base.createDate, "dd.MM.YYYY")

                // Completed claims show the answer date. Other statuses show the deadline from
                // details, and the end date is hidden when that is null.
                val endDateDay = if (detail.base.status == Claim.Status.COMPLETED) {
                    detail.base.answerDate
                } else {
                    detail.details?.deadlineDate
                }


                endDate.isVisible = endDateDay != null
                endDateDay?.let { endDate.text = DateTimeUtils.formatDate(it, "dd.MM.YYYY") }

                descriptionLayout.isVisible = detail.details?.claimDescription != null
                // The chevron is reset on every bind because a recycled holder may still show the
                // previous claim's chevron. The posted check then decides its visibility.
                descriptionChevron.isVisible = false
                description.text = detail.details?.claimDescription
                // Ellipsizing is only known after the text has been laid out
                description.post { updateChevronVisibility(binding) }
            }
        }

        private fun updateChevronVisibility(binding: ListItemClaimDetailInfoBinding) {
            with(binding) {
                descriptionChevron.isVisible = description.isTextEllipsized
            }
        }

        override fun bind(item: ClaimDetail?) {
            // A null item leaves the views as they were.
            item?.let { bindDetail(it, animate = false) }
        }

        override fun bindWithPayloads(item: ClaimDetail?, payloads: List<Any>) {
            // The only payload this delegate produces is a status change, so any non-empty list
            // leads to an animated rebind.
            if (payloads.isNotEmpty()) {
                item?.let { bindDetail(it, animate = true) }
            } else {
                bind(item)
            }
        }
    }

    companion object {
        private const val MAX_LINES = 6
    }
}
