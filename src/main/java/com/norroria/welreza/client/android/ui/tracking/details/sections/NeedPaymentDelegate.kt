/*
 * Renders the payment section of a tracked item's details as one list item. It fills a
 * MakingParcelView with a payment button, or a warning banner and a payment row, plus an optional
 * bonus row, and toggles an info banner, a cancel-payment button, a share-link button and
 * agreement text. Each bind first compares a combined hash of the inputs with the view's tag and
 * returns early if it is unchanged. Otherwise it hides and clears every part before rebuilding, so
 * nothing from a previous item survives recycling. Every click goes through a dispatch helper to
 * the optional callback.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemTrackingMakingParcelBinding
import com.norroria.welreza.client.android.ui.shared.ti.MakingParcelView
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.BannerType
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.MakingParcelViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.payment_methods.ButtonWithPaymentMethodsViewModel
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.ti.CommonPaymentStatus
import ru.welreza.mobileapp.widget.BannerView
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.SingleDiffUtils
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * Adapter delegate for the payment section of tracking details. The callback may be null;
 * clicks then do nothing.
 */
class NeedPaymentDelegate(
    private var callback: MakingParcelCallback?
) : ViewHolderDelegate<NeedPaymentDelegate.Data, ListItemTrackingMakingParcelBinding> {

    /**
     * The layout resource id also serves as the view type, so it must differ from the layout ids
     * of other delegates in the same adapter.
     */
    private val layoutRes = R.layout.list_item_tracking_making_parcel
    private val diffUtil = SingleDiffUtils<Data>()

    override val viewType: Int get() = layoutRes

    override fun isForItem(item: Any): Boolean = item is Data

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<Data, ListItemTrackingMakingParcelBinding> {
        return ViewHolder(ListItemTrackingMakingParcelBinding.inflate(inflater, parent, false))
    }

    override val diffCallback: SingleDiffUtils<Data> get() = diffUtil

    /**
     * Host-side handlers for the section's clicks; onCancelPaymentClick receives string resource
     * ids taken from the model so the host can build the confirmation dialog.
     */
    interface MakingParcelCallback {
        fun onShareClick()
        fun onShareLink(url: String?)
        fun onPayButtonClick(view: View)
        fun onAgreementClick()
        fun onCancelPaymentClick(
            view: View,
            titleRes: Int,
            messageRes: Int,
            okRes: Int?,
            cancelRes: Int?
        )
    }

    /**
     * Both fields are nullable; a Data whose item or makingParcel is null binds to an empty, fully
     * hidden section.
     */
    data class Data(
        val item: DetailedTrackedItemViewModel?,
        val buttonWithPaymentMethodsViewModel: ButtonWithPaymentMethodsViewModel?,
    )

    private inner class ViewHolder(
        binding: ListItemTrackingMakingParcelBinding
    ) : BaseViewHolder<Data, ListItemTrackingMakingParcelBinding>(binding) {

        /**
         * The early return on an equal tag means a change to any input not covered by the hash
         * leaves the old content on screen.
         */
        override fun bind(model: Data?) {
            val itemBinding = binding
            val item = model?.item
            val detailItem = item?.makingParcel
            val buttonViewModel = model?.buttonWithPaymentMethodsViewModel
            // The tag is the sum of four hash codes, with a null part counting as 0; for example,
            // a model with every part null yields tag 0, so a second bind of such a model returns
            // early.
            val currentTag = (detailItem?.hashCode() ?: 0) + (buttonViewModel?.hashCode() ?: 0) +
                (item?.paymentInfo?.hashCode() ?: 0) + (item?.isEzpSupported?.hashCode() ?: 0)
            // Skip rebinding when the content hash is unchanged
            if (itemView.tag != null && itemView.tag == currentTag) return
            // The tag is stored only after the comparison, so the next bind compares against this
            // content.
            itemView.tag = currentTag

            // Reset all parts first, because the add calls below append to MakingParcelView and a
            // recycled holder would otherwise keep items and visibility from the previous bind.
            itemBinding.makingParcelView.clearItems()
            itemBinding.parcelInfoBanner.setVisibleOrGone(false)
            itemBinding.cancelPaymentButton.isVisible = false
            itemBinding.sharePaymentLinkButton.setVisibleOrGone(false)
            itemBinding.paymentAgreementView.setVisibleOrGone(false)
            // Everything below depends on makingParcel; without it the section stays cleared and
            // hidden.
            detailItem?.let {
                bindMakingParcel(itemBinding.makingParcelView, it, buttonViewModel)
                if (detailItem.infoText.isNotEmpty()) {
                    itemBinding.parcelInfoBanner.setTextBody1(detailItem.infoText)
                }
                // Visibility follows the same non-empty check, so an empty infoText hides the
                // banner even though its old text is never replaced.
                itemBinding.parcelInfoBanner.setVisibleOrGone(detailItem.infoText.isNotEmpty())
                // When no text resource is given, the button keeps whatever text it already shows.
                detailItem.cancelPaymentButtonTextRes?.let(itemBinding.cancelPaymentButton::setText)
                // The button is shown only when isEzpSupported is true; null counts as not
                // supported.
                itemBinding.cancelPaymentButton.isVisible = item?.isEzpSupported == true
                itemBinding.cancelPaymentButton.setOnClickListener {
                    dispatchCancelPayment(detailItem, this@NeedPaymentDelegate, it)
                }
                // A REFUNDED online payment hides the share button even when every other share
                // condition holds.
                val isManuallyReturned = detailItem.payOnlineDetailInfo?.status == CommonPaymentStatus.REFUNDED
                // Sharing needs the current user to be the creator, an alien payment that is
                // neither PAYED nor IN_PROGRESS, and no refund.
                val isSharePayment = item?.paymentInfo?.currentUserCreator == true &&
                    canSharePaymentLink(detailItem) && !isManuallyReturned
                itemBinding.sharePaymentLinkButton.setVisibleOrGone(isSharePayment)
                itemBinding.sharePaymentLinkButton.setOnClickListener {
                    dispatchSharePayment(this@NeedPaymentDelegate, item, it)
                }
                // The agreement text is re-created on every full bind, with a clickable span
                // coloured common_xenon that reports onAgreementClick.
                itemBinding.paymentAgreementView.setClickableText(
                    SpannedString(itemBinding.paymentAgreementView.context.getText(R.string.ordering_agreement)),
                    createClickableSpan(
                        { dispatchAgreementClick(this@NeedPaymentDelegate, it) },
                        itemBinding.paymentAgreementView.context.resources.getColorCompat(R.color.common_xenon),
                    )
                )
                // Shown only when paymentInfo exists and the viewer is a non-creator facing an
                // alien payment in NEED_PAYMENT status.
                itemBinding.paymentAgreementView.setVisibleOrGone(
                    item?.paymentInfo != null && isNeedPayment(detailItem)
                )
            }
        }

        /**
         * Adds at most one of two kinds of content, a payment button or a banner and payment row,
         * and then an optional bonus row.
         */
        private fun bindMakingParcel(
            makingParcelView: MakingParcelView,
            model: MakingParcelViewModel,
            buttonViewModel: ButtonWithPaymentMethodsViewModel?,
        ) {
            // True when deliveryStatusVm or its state is null; it gates both the banner branch and
            // the bonus row.
            val needTransferToAquiring = model.deliveryStatusVm?.state == null
            // Branches are tried in order, so a missing payment link always wins; when neither
            // condition holds, this block adds nothing.
            when {
                isPaymentLinkMissing(model) -> {
                    makingParcelView.addPaymentButton(
                        text = model.text,
                        subtext = model.subtext,
                        amount = model.amount,
                        icon = model.drawable,
                        iconTint = model.drawableTint,
                        clickListener = { dispatchPayClick(this@NeedPaymentDelegate, it) },
                        buttonText = buttonViewModel?.buttonText,
                        cardTypesClickListener = buttonViewModel?.buttonText?.let {
                            View.OnClickListener { view ->
                                dispatchShareClick(
                                    this@NeedPaymentDelegate,
                                    view
                                )
                            }
                        },
                        cardType = buttonViewModel?.iconRes,
                        cardTypeTint = buttonViewModel?.iconTintRes,
                        isActive = buttonViewModel?.isEnabled
                    )
                }

                // Reached only when the payment link is present or payment isn't needed, the state
                // is absent, and a third party has not already paid.
                needTransferToAquiring && !isAlreadyPaid(model) -> {
                    // No banner is added when bannerType is null; the payment row below can still
                    // be added.
                    if (model.bannerType != null) {
                        // CANCELED_ONLINE_PAY and ALIEN_PAY_CANCELED_FOR_ANOTHER_USER share the
                        // same header string.
                        val title = when (model.bannerType) {
                            BannerType.CANCELED_ONLINE_PAY -> makingParcelView.context.getString(
                                R.string.making_parcel_cancel_suggest_header
                            )

                            BannerType.SBP_SUBSCRIPTION_PAY_CANCELLED -> {
                                makingParcelView.context.getString(
                                    R.string.sbp_subscription_pay_cancelled_banner_title
                                )
                            }

                            BannerType.ALIEN_PAY_CANCELED_FOR_ANOTHER_USER -> makingParcelView.context.getString(
                                R.string.making_parcel_cancel_suggest_header
                            )

                            BannerType.ALIEN_PAY_CANCELED_FOR_CREATOR -> makingParcelView.context.getString(
                                R.string.making_parcel_cancel_alien_for_other_suggest_header
                            )
                        }

                        // The two non-alien cancellation types share one body text; each alien
                        // type has its own.
                        val text = when (model.bannerType) {
                            BannerType.CANCELED_ONLINE_PAY,
                            BannerType.SBP_SUBSCRIPTION_PAY_CANCELLED,
                            -> {
                                makingParcelView.context.getString(
                                    R.string.making_parcel_cancel_suggest_text
                                )
                            }

                            BannerType.ALIEN_PAY_CANCELED_FOR_ANOTHER_USER -> {
                                makingParcelView.context.getString(
                                    R.string.making_parcel_cancel_suggest_text_alien_pay_for_other
                                )
                            }

                            BannerType.ALIEN_PAY_CANCELED_FOR_CREATOR -> makingParcelView.context.getString(
                                R.string.making_parcel_cancel_suggest_text_alien_pay_for_creator
                            )
                        }

                        makingParcelView.addBanner(
                            header = title,
                            text = text,
                            iconId = R.drawable.ic24_sign_warning_circle,
                            style = BannerView.Style.ATTENTION
                        )
                    }

                    // The payment row is added only when isNeedPaymentInfo is set, independent of
                    // whether a banner was added.
                    if (model.isNeedPaymentInfo) {
                        makingParcelView.addMakingParcelItem(
                            text = model.text,
                            subtext = model.subtext,
                            amount = model.amount,
                            actionIconRes = model.drawable,
                            actionIconTint = model.drawableTint
                        )
                    }
                }
            }
            // Runs after either branch, so the bonus row comes last; it needs both a bonus amount
            // and an absent delivery state.
            model.bonusAmount?.let {
                if (needTransferToAquiring) {
                    makingParcelView.addMakingParcelItem(
                        text = model.bonusTitle,
                        subtext = "",
                        amount = it,
                        actionIconRes = R.drawable.ic24_logo_pochta_bonus__hexagon_,
                        actionIconTint = R.color.grayscale_carbon
                    )
                }
            }
        }

        /**
         * With a null callback this and the other dispatch helpers do nothing.
         */
        private fun dispatchShareClick(delegate: NeedPaymentDelegate, view: View) {
            delegate.callback?.onShareClick()
        }

        private fun dispatchPayClick(delegate: NeedPaymentDelegate, view: View) {
            delegate.callback?.onPayButtonClick(view)
        }

        /**
         * True only for an alien payment where the current user isn't the creator (null counts as
         * not creator) and the status is NEED_PAYMENT.
         */
        private fun isNeedPayment(model: MakingParcelViewModel): Boolean {
            val isAlienPay =
                model.payOnlineDetailInfo?.alienPay == true && model.payOnlineDetailInfo?.currentUserCreator != true
            return isAlienPay && model.payOnlineDetailInfo?.status == CommonPaymentStatus.NEED_PAYMENT
        }

        /**
         * True when the model needs payment and sharedUrl is null, empty or whitespace; for
         * example, isNeedPayment true with sharedUrl " " picks the payment button branch.
         */
        private fun isPaymentLinkMissing(model: MakingParcelViewModel): Boolean {
            return model.isNeedPayment && model.payOnlineDetailInfo?.sharedUrl.isNullOrBlank()
        }

        /**
         * False for a null model or null payment details; otherwise an alien payment not yet PAYED
         * or IN_PROGRESS can be shared.
         */
        private fun canSharePaymentLink(model: MakingParcelViewModel?): Boolean {
            return model?.payOnlineDetailInfo?.let {
                val status = it.status
                it.alienPay && status != CommonPaymentStatus.PAYED && status != CommonPaymentStatus.IN_PROGRESS
            } ?: false
        }

        /**
         * Detects an alien payment that is PAYED by someone who is neither the current user nor
         * the creator; null payment details give false.
         */
        private fun isAlreadyPaid(model: MakingParcelViewModel): Boolean {
            return model.payOnlineDetailInfo?.let {
                it.status == CommonPaymentStatus.PAYED && it.alienPay && !it.currentUserPayer && !it.currentUserCreator
            } ?: false
        }

        /**
         * Passes the model's dialog resources so the host can confirm cancellation before acting.
         */
        private fun dispatchCancelPayment(
            model: MakingParcelViewModel,
            delegate: NeedPaymentDelegate,
            view: View
        ) {
            delegate.callback?.onCancelPaymentClick(
                view = view,
                titleRes = model.cancelDialogTitleRes,
                messageRes = model.cancelDialogMessageRes,
                okRes = model.cancelDialogOkRes,
                cancelRes = model.cancelDialogCancelRes
            )
        }

        /**
         * The shared URL may be null when paymentInfo or its sharedUrl is missing; the callback
         * receives it as is.
         */
        private fun dispatchSharePayment(
            delegate: NeedPaymentDelegate,
            model: DetailedTrackedItemViewModel?,
            view: View
        ) {
            delegate.callback?.onShareLink(model?.paymentInfo?.sharedUrl)
        }

        private fun dispatchAgreementClick(delegate: NeedPaymentDelegate, view: View) {
            delegate.callback?.onAgreementClick()
        }
    }
}
