package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import android.content.Context
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.images.DrawableColorRes
import com.norroria.welreza.client.android.base.view.images.GlideImageLoader
import com.norroria.welreza.client.android.databinding.FragmentTrackedItemDetailsNewBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.BaseDeliveryStatusView
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.feedback.AppEvaluateDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert.BottomSheetDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.tracking.details.MmoBannerViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsMmoBannerPm
import com.norroria.welreza.client.android.ui.tracking.details.register_suggestion.RegisterSuggestionDelegate
import com.norroria.welreza.client.android.ui.tracking.details.sections.MenuItemVisibilityData
import com.norroria.welreza.client.android.ui.tracking.details.suggests.SuggestsFeaturePmViewConnector
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.math.BigDecimal
import java.math.MathContext
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.android.utils.extensions.getColorStateListById
import ru.welreza.android.utils.extensions.getColorStateListCompat
import ru.welreza.android.utils.extensions.setVisible
import ru.welreza.android.utils.extensions.toDecimalString
import ru.welreza.android.utils.extensions.toPriceString
import ru.welreza.entities.ads.CarouselAd
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.PenaltyStatus
import ru.welreza.entities.ti.TrackedItemEzpPenaltyInfo
import ru.welreza.mobileapp.widget.CellView
import ru.welreza.mobileapp.widget.adapterdelegates.SectionAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

class TrackedItemDetailsScreen : Screen<TrackedItemDetailsPm, FragmentTrackedItemDetailsNewBinding>(),
    MenuTrackedItemDetails,
    AppEvaluateDialog.AppEvaluateDialogListener, GlideImageLoader.GlideImageLoaderListener,
    OnSelectPaymentMethodListener, OnPickSBPBankListener,
    BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {

    private val adsAdapter by lazy {
        getMobileAdsDependencies().adsAdapterProvider.createAdapter { ad: CarouselAd ->
            runActionWith(presentationModel.adsFeature.adClickAction, ad)
        }
    }

    private val stringProvider: StringProvider by lazy {
        screenComponent.stringProvider()
    }

    private var adapter: SingleAdapter? = null

    private val suggestsFeatureConnector: SuggestsFeaturePmViewConnector by lazy {
        SuggestsFeaturePmViewConnector(presentationModel.suggestsFeature, 28)
    }

    private val canceledDeliveryAdapter: SingleAdapter
    private val euvAdapter: SingleAdapter
    private val registerSuggestionAdapter: SingleAdapter
    private val paymentSheetAdapter: SingleAdapter
    private val invoiceInfoAdapter: SectionAdapter
    private val headerBannerAdapter: SingleAdapter
    private val archivedAdapter: SingleAdapter

    companion object {
        fun getTag(): String {
            return screenTag()
        }
    }

    private fun bindPaymentMethod(view: CellView, method: FullPaymentMethod?, listener: View.OnClickListener?) {
        if (method != null) {
            // Only SBP, PAYONLINE and CASH can be shown; any other method throws. A null method
            // leaves the cell's current title and icon unchanged.
            if (!listOf(PaymentMethod.SBP, PaymentMethod.PAYONLINE, PaymentMethod.CASH).contains(method.paymentMethod)) {
                throw IllegalStateException("Unsupported payment method type: " + method.paymentMethod)
            }
            val resources = view.resources
            view.setTitle(method.getTitle(resources, false))
            // PAYONLINE uses its alternative icon, and the other two methods use the regular one.
            val res: DrawableColorRes = if (method.paymentMethod == PaymentMethod.PAYONLINE) {
                method.getAlternativeIcon(R.color.grayscale_carbon)
            } else {
                method.getIcon(R.color.grayscale_carbon)
            }
            view.setDrawableStart(res.drawableRes)
            val colorRes = res.colorRes
            // A null color resource clears the tint instead of keeping an earlier one.
            view.setDrawableStartTint(
                if (colorRes != null) view.context.getColorStateListCompat(colorRes.toInt()) else null
            )
        }
        // A null listener keeps whatever click listener the cell already has.
        if (listener != null) {
            view.setOnClickListener(listener)
        }
    }

    private fun showEzpLoading(binding: FragmentTrackedItemDetailsNewBinding, isLoading: Boolean) {
        binding.progressLoadEzp.setVisible(isLoading)
    }

    private fun onMmoBannerData(it: TrackedItemDetailsMmoBannerPm.MmoBannerData) {
        headerBannerAdapter.setItem(
            if (it.isVisible) MmoBannerViewHolderDelegate.MMOBannerData(it.link!!) else null
        )
    }

    private fun bindRegisterSuggestion() {
        bindTo(presentationModel.registerSuggestion.data) { data -> onRegisterSuggestionData(data) }
    }

    private fun showDeliveryStatusView(view: BaseDeliveryStatusView) {
        val container: ViewGroup = binding.deliveryStatusContainer
        // Clearing first keeps exactly one status view in the container.
        container.removeAllViews()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.layoutParams = LinearLayout.LayoutParams(-1, -2)
        container.addView(view)
        // The shown action runs only after the view is attached.
        runAction(presentationModel.deliveryStatusShownAction)
    }

    private fun bindEzpPenalty(info: TrackedItemEzpPenaltyInfo) {
        val binding = this.binding
        binding.buttonEzpPenaltyRead.setVisible(true)
        // Only NOT_PAID and PARTIALLY_PAID show the pay button. The read button is made visible in
        // every status.
        when (info.status) {
            PenaltyStatus.NOT_PAID, PenaltyStatus.PARTIALLY_PAID -> {
                binding.buttonEzpPenaltyPay.setVisible(true)
                val readButton = binding.buttonEzpPenaltyRead
                readButton.setBackgroundResource(R.drawable.bg_selector_euv_download_button)
                readButton.setTextColor(readButton.resources.getColorStateListById(R.color.blue_text_button_selector))
                // A sale deadline switches the pay button to show both the crossed-out full price
                // and the discounted price.
                if (info.saleDeadline != null) {
                    // Percent is price / fullPrice * 100, so price 250 and fullPrice 500 give 50.
                    // A missing fullPrice divides by one instead. DECIMAL64 rounds to 16 digits,
                    // so a non-terminating quotient such as 1/3 does not throw. A fullPrice of
                    // zero makes divide throw ArithmeticException.
                    val salePercent = info.price
                        ?.divide(info.fullPrice ?: BigDecimal.ONE, MathContext.DECIMAL64)
                        ?.multiply(BigDecimal(100))
                    // A null price gives a null percent, and then the sale subtitle is left as it
                    // was.
                    if (salePercent != null) {
                        binding.saleSubtitle.setVisible(true)
                        binding.saleSubtitle.text = resources.getString(
                            R.string.ezp_penalty_sale_title,
                            salePercent.toDecimalString(),
                            DateTimeUtils.format(info.saleDeadline!!, "dd MMMM yyyy", LocaleUtils.getLocale())
                        )
                    }
                    val fullPriceText = resources.getString(
                        R.string.ezp_penalty_full_price,
                        info.fullPrice!!.toPriceString(resources.getString(R.string.currency))
                    )
                    val price = info.price!!
                    // fullPriceText is one of the format arguments, so indexOf finds it. Only its
                    // first occurrence gets the strikethrough. Flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                    // struck.
                    val buttonText = SpannableString(
                        resources.getString(
                            R.string.ezp_penalty_pay_with_price,
                            fullPriceText,
                            price.toPriceString(resources.getString(R.string.currency))
                        )
                    )
                    // The full price is shown crossed out next to the discounted one
                    buttonText.setSpan(
                        StrikethroughSpan(),
                        buttonText.indexOf(fullPriceText),
                        buttonText.indexOf(fullPriceText) + fullPriceText.length,
                        33
                    )
                    binding.buttonEzpPenaltyPay.setButtonText(buttonText)
                } else {
                    binding.saleSubtitle.setVisible(false)
                    // Without a sale, the button shows only the price, which must be non-null
                    // here.
                    binding.buttonEzpPenaltyPay.setButtonText(
                        resources.getString(
                            R.string.send_package_pay_with_price,
                            info.price!!.toPriceString(resources.getString(R.string.currency))
                        )
                    )
                }
            }
            PenaltyStatus.PAID -> {
                binding.buttonEzpPenaltyPay.setVisible(false)
                binding.saleSubtitle.setVisible(false)
            }
            else -> {
                binding.buttonEzpPenaltyPay.setVisible(false)
                binding.saleSubtitle.setVisible(false)
            }
        }
    }

    private fun onEzpDownloadClick(pm: TrackedItemDetailsPm) {
        val currentActivity: Context? = activity
        // Analytics is logged only while attached to an activity, but the document action is sent
        // regardless.
        if (currentActivity != null) {
            currentActivity.applicationContext.getPresentationComponent().analyticsManager()
                .logEvent(getAnalyticsScreenName(), R.string.ym_target_ezp_download, R.string.ym_id_tap)
        }
        // false requests the EZP document, and true requests the penalty document.
        pm.ezpFeature.openDocumentAction.accept(false)
    }

    private fun openEpoaConnect() {
        startActivity(UserProfileActivity.createIntent(requireContext(), "mobileapp://user/profile/epoa/connect"))
    }

    private fun onRegisterSuggestionData(data: RegisterSuggestionDelegate.Data) {
        // State NONE hides both the top divider and the suggestion item.
        val isVisible = data.state != RegisterSuggestionDelegate.State.NONE
        binding.registerSuggestionTopDivider.visibility = if (isVisible) View.VISIBLE else View.GONE
        registerSuggestionAdapter.setItem(if (isVisible) data else null)
    }

    private fun onRegisterSuggestionPrimaryClick() {
        runAction(presentationModel.registerSuggestion.primaryButtonAction)
    }

    private fun onStorageShelfLifeClick() {
        runActionWith(presentationModel.shelfLifeFeature.openInfoAction, ShelfLifeFeaturePm.Place.STORAGE)
    }

    private fun onInfoClose() {
        runAction(presentationModel.infoFeature.closeAction)
    }

    private fun onPenaltyReadClick(pm: TrackedItemDetailsPm) {
        val currentActivity: Context? = activity
        if (currentActivity != null) {
            currentActivity.applicationContext.getPresentationComponent().analyticsManager()
                .logEvent(getAnalyticsScreenName(), R.string.ym_target_ti_penalty_read, R.string.ym_id_tap)
        }
        // true opens the penalty document through the same action that onEzpDownloadClick calls
        // with false.
        pm.ezpFeature.openDocumentAction.accept(true)
    }

    private fun openPep() {
        // Request code 22 identifies this PEP result when it comes back to the screen.
        startActivityForResult(PepActivity.createIntent(requireContext()), 22)
    }

    private fun bindMenuItemsVisibility() {
        bindTo(presentationModel.menuFeature.visibilityData) { data -> onMenuItemVisibilityData(data) }
    }

    private fun onRegisterSuggestionSecondaryClick() {
        runAction(presentationModel.registerSuggestion.secondaryButtonAction)
    }

    private fun onActionsConfirm() {
        runAction(presentationModel.actionsFeature.confirmAction)
    }

    private fun onPenaltyPayClick(pm: TrackedItemDetailsPm) {
        val currentActivity: Context? = activity
        if (currentActivity != null) {
            currentActivity.applicationContext.getPresentationComponent().analyticsManager()
                .logEvent(getAnalyticsScreenName(), R.string.ym_target_ti_penalty_pay, R.string.ym_id_tap)
        }
        // The pay action fires even when no activity is attached and the analytics event is
        // skipped.
        pm.penaltyPaymentFeature.payAction.accept(Unit)
    }

    private fun openWebPage(url: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url))
    }

    private fun onMenuItemVisibilityData(menuItemVisibilityData: MenuItemVisibilityData) {
        // Menu visibility is applied only when the host is TrackedItemDetailsActivity; other hosts
        // ignore the data.
        val detailsActivity = activity as? TrackedItemDetailsActivity
        if (detailsActivity != null) {
            // The menu is refreshed before lookup, and all four item ids must be present
            // afterwards, since findItem results are used without a null check.
            detailsActivity.refreshToolbarMenu()
            val menu: Menu = detailsActivity.toolbar.menu
            menu.findItem(R.id.miActionShare).isVisible = menuItemVisibilityData.isShareVisible
            menu.findItem(R.id.miActionCopyBarcode).isVisible = menuItemVisibilityData.isCopyBarcodeVisible
            menu.findItem(R.id.miActionShowBarcode).isVisible = menuItemVisibilityData.isShowBarcodeVisible
            menu.findItem(R.id.miActionShowQr).isVisible = menuItemVisibilityData.isShowQrVisible
        }
    }

    // Keeps only the first two ":"-separated parts of the value
    private fun takeFirstTwoParts(s: String?): String? {
        // "a:b:c" gives "a:b", while "a" stays "a" and null stays null.
        return s?.split(":")?.take(2)?.joinToString(":")
    }

    private fun onActionsCancel() {
        runAction(presentationModel.actionsFeature.cancelAction)
    }
}
