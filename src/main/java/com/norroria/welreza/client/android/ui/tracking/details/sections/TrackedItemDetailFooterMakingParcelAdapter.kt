/*
 * Shows the "making parcel" footer of a tracked-item detail screen as a list of at most one row.
 * updateItem stores the item's making-parcel model and decides whether that row exists; bind then
 * fills a MakingParcelView with instruction, payment or text, banner and bonus blocks and toggles
 * the cancel, share-link and agreement controls from the payment details. The payment button model
 * is set separately and is folded into a hash kept in the row's tag, so a row is rebuilt only when
 * either input changes. Clicks are forwarded to a single FooterActionListener, which must be set
 * before instruction links or the main payment button are pressed.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.app.Activity
import android.content.res.Resources
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.SparseIntArray
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.BaseListAdapter
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.shared.ti.MakingParcelView
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.BannerType
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.MakingParcelViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentMethodsViewModel
import databinding.ListItemTrackingMakingParcelBinding
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisible
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.mobileapp.widget.BannerView

class TrackedItemDetailFooterMakingParcelAdapter @Inject constructor(
    activity: Activity
) : BaseListAdapter<DetailedTrackedItemViewModel>() {

    /**
     * Callbacks for every clickable element of the footer; the adapter never acts on clicks
     * itself.
     */
    interface FooterActionListener {
        fun onPrimaryLinkClick(view: View)
        fun onSecondaryLinkClick(view: View)
        fun onFirstOfTwoLinksClick(view: View)
        fun onSecondOfTwoLinksClick(view: View)
        fun onMainButtonClick(view: View)
        fun onCancelPaymentClick(view: View, instructions: Int, banner: Int, requestCode: Int?, bonusIconRes: Int?)
        fun onPayClick()
        fun onSharePaymentLinkClick(link: String?)
        fun onAgreementClick()
    }

    private val resources: Resources = activity.resources
    /**
     * Maps row position to view type; updateItem fills it with at most one entry, so its size is
     * also the item count.
     */
    private val viewTypes = SparseIntArray()
    /**
     * Copied from the current item in updateItem and read by bind and the payment-state helpers.
     */
    private var makingParcel: MakingParcelViewModel? = null
    /**
     * Its hashCode is part of the row's tag hash, so after changing it the caller needs to rebind
     * (for example via notifyItemsChanged) for the new button text to appear.
     */
    private var paymentButtonViewModel: ButtonWithPaymentMethodsViewModel? = null
    private var listener: FooterActionListener? = null

    fun setPaymentButtonViewModel(
        button: ButtonWithPaymentMethodsViewModel?
    ) {
        paymentButtonViewModel = button
    }

    fun getPaymentButtonViewModel(): ButtonWithPaymentMethodsViewModel? = paymentButtonViewModel

    init {
        // Needed for getItemId to be used; the single row always reports the same id.
        setHasStableIds(true)
    }

    fun setListener(listener: FooterActionListener?) {
        this.listener = listener
    }

    /**
     * True only when payment is available and the payment details carry no shared URL, either
     * because they are absent or because the URL is null or blank.
     */
    private fun hasShareLink(makingParcel: MakingParcelViewModel): Boolean {
        return makingParcel.isPaymentAvailable && makingParcel.paymentDetailInfo?.sharedUrl.isNullOrBlank()
    }

    /**
     * Builds the view in a fixed order: the instructions, then either the payment block or the
     * banner and text block, then the bonus block; the caller clears the view first because these
     * calls append.
     */
    private fun bindMakingParcel(
        view: MakingParcelView,
        makingParcel: MakingParcelViewModel
    ) {
        // The instructions title goes in as the header of a text block with an empty main text.
        if (makingParcel.instructions.isNotEmpty()) {
            view.addTextBlock(makingParcel.instructionsTitle, "", null)

            makingParcel.instructions
                .forEach { instruction ->
                    view.addInstructionItem(
                        instructionsRes = instruction.text,
                        iconEndRes = instruction.drawable,
                        iconEndTint = instruction.drawableTint,
                        clickListeners = createInstructionClickListeners(instruction.type)
                    )
                }
        }

        // True whenever there is no delivery status or its state is null; it gates both the text
        // block branch and the bonus block.
        val isPostmanCalled = makingParcel.deliveryStatus?.state == null
        if (hasShareLink(makingParcel)) {
            // A divider is added only to separate this block from instructions placed above it.
            if (makingParcel.instructions.isNotEmpty()) {
                view.addDivider()
            }
            view.addPaymentBlock(
                instructionsHeader = makingParcel.headerText,
                instructionsMain = makingParcel.mainText,
                instructionsFooter = makingParcel.footerText,
                banner = makingParcel.iconRes,
                requestCode = makingParcel.iconTint,
                mainButtonClickListener = View.OnClickListener { onMainButtonClick(this, it) },
                mainButtonText = paymentButtonViewModel?.buttonText,
                mainButtonClickListenerSecond = if (paymentButtonViewModel?.buttonText != null) {
                    View.OnClickListener { onSecondaryButtonClick(this, it) }
                } else {
                    null
                },
                payText = paymentButtonViewModel?.payText,
                payTextVisible = paymentButtonViewModel?.payTextVisibility,
                paymentMethods = paymentButtonViewModel?.paymentMethods,
            )
        } else if (isPostmanCalled && !isPaymentSettled()) {
            if (makingParcel.instructions.isNotEmpty()) {
                view.addDivider()
            }
            if (makingParcel.bannerType != null) {
                val bannerData = makingParcel.bannerType
                val title = view.context.getString(
                    when (bannerData) {
                        BannerType.CANCELED_ONLINE_PAY,
                        BannerType.ALIEN_PAY_CANCELED_FOR_ANOTHER_USER -> R.string.making_parcel_cancel_suggest_header
                        BannerType.ALIEN_PAY_CANCELED_FOR_CREATOR -> R.string.making_parcel_cancel_alien_for_other_suggest_header
                        null -> throw NoWhenBranchMatchedException()
                    }
                )
                val text = view.context.getString(
                    when (bannerData) {
                        BannerType.CANCELED_ONLINE_PAY -> R.string.making_parcel_cancel_suggest_text
                        BannerType.ALIEN_PAY_CANCELED_FOR_ANOTHER_USER -> R.string.making_parcel_cancel_suggest_text_alien_pay_for_other
                        BannerType.ALIEN_PAY_CANCELED_FOR_CREATOR -> R.string.making_parcel_cancel_suggest_text_alien_pay_for_creator
                        null -> throw NoWhenBranchMatchedException()
                    }
                )
                view.addBanner(
                    title,
                    text,
                    R.drawable.ic24_sign_warning_circle,
                    BannerView.Style.ATTENTION,
                )
            }
            view.addTextBlock(
                header = makingParcel.headerText,
                main = makingParcel.mainText,
                footer = makingParcel.footerText,
                banner = makingParcel.iconRes,
                requestCode = makingParcel.iconTint
            )
        }
        // Independent of the branches above, so the bonus block can follow either the payment
        // block or the text block.
        if (makingParcel.bonusText != null && isPostmanCalled) {
            view.addTextBlock(
                header = makingParcel.bonusTitle,
                main = "",
                footer = makingParcel.bonusText,
                banner = R.drawable.ic24_logo_pochta_bonus__hexagon_,
                bonusBackgroundColor = R.drawable.inset_bonus_icon,
                bonusTextColor = R.color.grayscale_carbon,
            )
        }
    }

    // instruction types 0 and 1 carry one link each, type 2 carries two links
    private fun createInstructionClickListeners(instruction: Int): Array<(View) -> Unit>? =
        when (instruction) {
            // The !! means the listener must be set before the user taps a link, or the tap
            // throws.
            0 -> arrayOf<(View) -> Unit>(
                { listener!!.onPrimaryLinkClick(it) }
            )

            1 -> arrayOf<(View) -> Unit>(
                { listener!!.onSecondaryLinkClick(it) }
            )

            2 -> arrayOf<(View) -> Unit>(
                { listener!!.onFirstOfTwoLinksClick(it) },
                { listener!!.onSecondOfTwoLinksClick(it) }
            )

            else -> null
        }

    /**
     * Only the making-parcel type has a binding; any other value, including the 0 that
     * SparseIntArray returns for a missing key, throws.
     */
    override fun createBinder(viewType: Int): (View) -> ViewBinding = when (viewType) {
        VIEW_TYPE_MAKING_PARCEL -> ListItemTrackingMakingParcelBinding::bind
        else -> throw IllegalStateException("wrong view type: $viewType")
    }

    /**
     * True for a payment made by another user that is neither paid nor in progress; false when
     * there are no payment details.
     */
    private fun isPaymentUnpaid(): Boolean {
        return makingParcel?.paymentDetailInfo?.let {
            it.alienPay &&
                    it.status != CommonPaymentStatus.PAYED &&
                    it.status != CommonPaymentStatus.IN_PROGRESS
        } ?: false
    }

    /**
     * True only for a paid payment by another user where the current user is neither payer nor
     * creator; this hides the text block and banner.
     */
    private fun isPaymentSettled(): Boolean {
        return makingParcel?.paymentDetailInfo?.let {
            it.status == CommonPaymentStatus.PAYED
                    && it.alienPay
                    && !(it.currentUserPayer || it.currentUserCreator)
        } ?: false
    }

    /**
     * True for a payment by another user still needing payment while the current user is not its
     * creator; drives the agreement link.
     */
    private fun hasPendingPayment(): Boolean =
        (makingParcel?.paymentDetailInfo?.alienPay ?: false) &&
                !(makingParcel?.paymentDetailInfo?.currentUserCreator ?: false) &&
                makingParcel?.paymentDetailInfo?.status == CommonPaymentStatus.NEED_PAYMENT

    override fun bind(
        item: DetailedTrackedItemViewModel,
        position: Int,
        itemView: View,
        viewHolder: BaseListAdapter<DetailedTrackedItemViewModel>.ViewHolder
    ) {
        val type = getItemViewType(position)
        if (type == VIEW_TYPE_MAKING_PARCEL) {
            val binding = viewHolder.binding as ListItemTrackingMakingParcelBinding
            val makingParcel = makingParcel

            // the tag keeps a hash of the last bound data, so unchanged data is not bound again
            val itemHash =
                makingParcel.hashCode() +
                        getPaymentButtonViewModel().hashCode()

            val tag = itemView.tag
            // Returns before clear, so the row keeps what it already shows.
            if (tag != null && tag == itemHash) return
            itemView.tag = itemHash

            // Cleared before the null check, so a missing model leaves an empty view rather than
            // old blocks.
            binding.makingParcel.clear()
            if (makingParcel == null) return

            with(binding.makingParcel) {
                bindMakingParcel(this, makingParcel)
            }
            if (makingParcel.infoText.isNotEmpty()) {
                binding.bvViewMakingParcelInfo.setTextBody1(makingParcel.infoText)
            }
            // Visibility follows the same emptiness test as the text, so an empty info text hides
            // the view and leaves its previous text unchanged.
            binding.bvViewMakingParcelInfo.setVisible(makingParcel.infoText.isNotEmpty())

            // Read from the adapter's current item, not from the item argument.
            binding.cancelPayment.visibility =
                if (getItem()?.isCancelPaymentAvailable == true) View.VISIBLE else View.GONE
            // The listener is set even when the button is hidden; it passes the model captured at
            // bind time.
            binding.cancelPayment.setOnClickListener {
                onSecondaryMainButtonClick(makingParcel, this, it)
            }

            val isRefund = makingParcel.paymentDetailInfo?.status == CommonPaymentStatus.REFUNDED

            // Shown only to the creator of an unpaid payment by another user that was not
            // refunded; for example status REFUNDED hides it even when isPaymentUnpaid is true.
            val visible = getItem()?.paymentDetailInfo != null &&
                    getItem()?.paymentDetailInfo?.currentUserCreator == true && isPaymentUnpaid() && !isRefund
            binding.sharePaymentLink.setVisible(visible)
            binding.sharePaymentLink.setOnClickListener {
                onSharePaymentLinkClick(this, it)
            }

            // The whole agreement string becomes one clickable span, drawn in the link color
            // without underline.
            val linkText = resources.getText(R.string.ordering_agreement)
            setClickableText(
                binding.paymentAgreement,
                SpannedString(linkText),
                clickText = object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        listener?.onAgreementClick()
                    }
                },
                linksColorRes = R.color.common_xenon
            )

            binding.paymentAgreement.setVisible(getItem()?.paymentDetailInfo != null && hasPendingPayment())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only rejects negative positions; a position past the map's keys still returns 0.
        check(isValidViewType(position)) { "ViewType incorrect" }
        return getViewTypeIndex(position)
    }

    override fun getItem(): DetailedTrackedItemViewModel? = super.getItem()

    /**
     * Rebuilds the view-type map before storing the item so getItemCount agrees with it when
     * notifyDataSetChanged runs.
     */
    override fun updateItem(
        item: DetailedTrackedItemViewModel?
    ) {
        this.makingParcel = item?.makingParcel
        viewTypes.clear()
        this.makingParcel?.let {
            // The row is kept for every state except courier-with-parcel and done; a null status
            // or state keeps it.
            if (
                it.deliveryStatus?.state != BaseDeliveryStatusView.State.COURIER_WITH_PARCEL &&
                makingParcel?.deliveryStatus?.state != BaseDeliveryStatusView.State.DONE
            ) {
                // The key is the current size, 0 after clear, so the row always sits at position
                // 0.
                viewTypes.put(getViewTypeCount(), VIEW_TYPE_MAKING_PARCEL)
            }
        }
        super.setItem(item)
        notifyDataSetChanged()
    }

    fun notifyItemsChanged() {
        // Refreshes every row without changing the count, such as after setPaymentButtonViewModel;
        // rows still skip work if their hash is unchanged.
        notifyItemRangeChanged(0, getViewTypeCount())
    }

    override fun getLayoutResource(viewType: Int): Int = when (viewType) {
        VIEW_TYPE_MAKING_PARCEL -> R.layout.list_item_tracking_making_parcel
        else -> throw IllegalStateException("wrong view type")
    }

    /**
     * 0 with no item; otherwise 0 or 1, the size of the view-type map.
     */
    override fun getItemCount(): Int = getItem()?.let { getViewTypeCount() } ?: 0

    /**
     * Every making-parcel row gets id 7, which is stable because there is at most one row.
     */
    override fun getItemId(position: Int): Long =
        when (getItemViewType(position)) {
            VIEW_TYPE_MAKING_PARCEL -> VIEW_TYPE_ID_MAKING_PARCEL
            else -> VIEW_TYPE_ID_UNKNOWN
        }

    private fun getViewTypeIndex(position: Int): Int = viewTypes[position]

    private fun getViewTypeCount(): Int = viewTypes.size()

    private fun isValidViewType(position: Int): Boolean = position >= 0

    companion object {
        private const val VIEW_TYPE_ID_MAKING_PARCEL = 7L
        private const val VIEW_TYPE_ID_UNKNOWN = 30000L

        private const val VIEW_TYPE_MAKING_PARCEL = 12

        /**
         * Forwards the model's cancel-payment values unchanged; nothing happens when no listener
         * is set.
         */
        private fun onSecondaryMainButtonClick(
            makingParcel: MakingParcelViewModel,
            adapter: TrackedItemDetailFooterMakingParcelAdapter,
            view: View
        ) {
            adapter.listener?.onCancelPaymentClick(
                view = view,
                instructions = makingParcel.cancelPaymentInstructions,
                banner = makingParcel.cancelPaymentBanner,
                requestCode = makingParcel.cancelPaymentRequestCode,
                bonusIconRes = makingParcel.cancelPaymentBonusIcon
            )
        }

        private fun onMainButtonClick(
            trackedItemDetailFooterMakingParcelAdapter: TrackedItemDetailFooterMakingParcelAdapter,
            view: View
        ) {
            // Unlike the other helpers this uses !!, so a main-button click without a listener
            // throws.
            trackedItemDetailFooterMakingParcelAdapter.listener!!.onMainButtonClick(view)
        }

        private fun onSecondaryButtonClick(
            trackedItemDetailFooterMakingParcelAdapter: TrackedItemDetailFooterMakingParcelAdapter,
            view: View
        ) {
            trackedItemDetailFooterMakingParcelAdapter.listener?.onPayClick()
        }

        private fun onSharePaymentLinkClick(
            adapter: TrackedItemDetailFooterMakingParcelAdapter,
            it: View
        ) {
            // Reads the URL from the adapter's current item at click time, so it may be null and
            // is passed on as such.
            val item = adapter.getItem()
            val sharedUrl = item?.paymentDetailInfo?.sharedUrl
            adapter.listener?.onSharePaymentLinkClick(sharedUrl)
        }

    }
}
