/*
 * Runs the screen for extending a parcel's storage period, built from the barcode, optional
 * tracking name, e-power-of-attorney flag and storage end date that newInstance packs into the
 * arguments. The arguments are read lazily, passed into ShelfLifePm through
 * createPresentationModel, and fed into the model again in bindModel. bindModel binds the model's
 * states to views and its commands to navigation. Clicks, refresh, date choice and the agreement
 * link become model actions. A successful order opens the online payment activity for a result,
 * which is passed back to the model, while three failure or choice commands close the host
 * activity with result codes 1, 2 or 3.
 */
package com.norroria.welreza.client.android.ui.shelflife

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentShelfLifeBinding
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.extensions.ContextExtensions
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.formatIdentifier
import ru.welreza.android.utils.extensions.setClickableCallback
import ru.welreza.entities.ti.DeliverySchedule
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.mobileapp.widget.CalendarView
import org.joda.time.LocalDate

/**
 * Продление срока хранения
 */
class ShelfLifeScreen : Screen<ShelfLifePm, FragmentShelfLifeBinding>(), OnSelectPaymentMethodListener {

  /**
   * One resource id serves both getAnalyticsId and, as a resolved string, the model's constructor.
   */
  private val analyticsId: Int = R.string.ym_location_shelf_life

  override fun getAnalyticsId(): Int = analyticsId
  /**
   * Read on first access. It throws if the barcode argument is missing, so the arguments must be
   * set before createPresentationModel or bindModel run.
   */
  private val barcode by lazy { readBarcodeArg() }
  private val trackingName by lazy { readTrackingNameArg() }
  /**
   * It throws only when there is no arguments bundle at all. A bundle without the key yields
   * false, which is Bundle.getBoolean's default.
   */
  private val epoaAvailable by lazy { readEpoaAvailableArg() }
  /**
   * A missing date argument becomes null, and the cast to non-null LocalDate then throws on first
   * access.
   */
  private val endStorageDate by lazy { readEndStorageDateArg() }
  /**
   * One listener instance is kept and reattached each time the connection error view is shown.
   */
  private val retryClickListener = View.OnClickListener { onRetryClick(it) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requestInsetsUpdate()
    // A null bundle means first creation, so the opened event fires once and not again after
    // recreation from saved state.
    if (savedInstanceState == null) {
      presentationModel.screenOpenedAction.accept()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      refresh.setOnRefreshListener(this@ShelfLifeScreen::onRefresh)
      toolbar.setNavigationOnClickListener(::onNavigationClick)
      powerOfAttorneyBanner.setButtonMainClickListener(::onMainButtonClick)
      calendar.setOnDateChangedListener(::onDateChanged)
      payment.setOnClickListener(::onExtendClick)
      payment.setOnIconClickListener(::onInfoIconClick)
      // getText keeps the resource's markup spans, which getString would drop. The link is then
      // wired to onAgreementLinkClick.
      agreement.text = SpannedString(getText(R.string.shelf_life_agreement))
      agreement.setClickableCallback(R.color.common_xenon, ::onAgreementLinkClick)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      // Only the payment activity started in openPayment uses this code. OK goes to the
      // trusted-person action and CANCELED back to payment selection. Any other result code is
      // ignored.
      REQUEST_PARTIAL_PAYMENT_TRUSTED_PERSON -> when (resultCode) {
        Activity.RESULT_OK -> presentationModel.trustedPersonAction.accept()
        Activity.RESULT_CANCELED -> presentationModel.paymentSelectAction.accept()
      }

      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  /**
   * Reached from the payment methods picker, because showPaymentMethodsPicker makes this fragment
   * its target. The choice goes to the payment card sub-model.
   */
  override fun onPaymentMethodClick(paymentMethod: FullPaymentMethod) {
    presentationModel.paymentCardPm.selectMethodAction.accept(paymentMethod)
  }

  override fun bindModel(pm: ShelfLifePm) {
    // The end date from the arguments is pushed before any binding, each time the model is bound.
    pm.storageEndDateAction.accept(endStorageDate)
    // The trusted-persons flag drives the swipe-refresh spinner, while the opposite flag drives
    // the full-screen progress.
    pm.hasTrustedPersonsState.bindTo(this::setRefreshing)
    pm.hasNoTrustedPersonsState.bindTo(this::toggleProgress)
    pm.trustedPersonsState.bindTo(this::onDatesChanged)
    pm.poaState.bindTo(this::onPowerOfAttorneyChanged)
    pm.periodState.bindTo(this::showShelfLifePeriod)
    pm.agreementAcceptedState.bindTo(this::setExtendAvailable)
    pm.costState.bindTo(this::showExtendPrice)
    pm.costLoadingState.bindTo(this::setExtendLoading)
    pm.offerCommand.bindTo { openPdf(pm, it) }
    pm.orderSuccessCommand.bindTo(::openPayment)
    // Three commands end the flow with distinct activity results: a payment method command gives
    // 2, a failed order gives 1 and a failed payment gives 3.
    pm.paymentMethodCommand.bindTo(this::finishWithResultCode2)
    pm.orderFailedCommand.bindTo(this::finishWithResultCode1)
    pm.paymentFailedCommand.bindTo(this::finishWithResultCode3)
    pm.errorState.bindTo(this::showLoadingError)

    with(pm.powerOfAttorneySectionPm) {
      // The e-power-of-attorney flag from the arguments is handed to the section model.
      pricePendingAction.accept(epoaAvailable)
      getUrlCommand().bindTo { openWebView(it.toString()) }
    }

    with(pm.paymentCardPm) {
      currentPaymentMethodState.bindTo(this@ShelfLifeScreen::applyPaymentMethodIcon)
      showMethodsCommand.bindTo(this@ShelfLifeScreen::showPaymentMethodsPicker)
    }

    // Title and subtitle come only from the arguments, not from model state.
    showTitleAndSubtitle(barcode, trackingName)
  }

  override fun createPresentationModel(): ShelfLifePm {
    // Reading barcode here triggers its lazy argument check, so a missing barcode fails at model
    // creation.
    return ShelfLifePm(
      barcode,
      getString(analyticsId),
      presentationComponent.shelfLifeRepository(),
      presentationComponent.getUserInfo(),
      presentationComponent.profileRepository(),
      presentationComponent.electronicPowerOfAttorneyRepository(),
      presentationComponent.settingsRepository(),
      presentationComponent.analyticsManager(),
      presentationComponent.networkStateManager()
    )
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShelfLifeBinding {
    // No parent is passed, so the root view is inflated without the container's layout params.
    return FragmentShelfLifeBinding.inflate(inflater)
  }

  private fun onRetryClick(view: View) {
    presentationModel.loadAction.accept()
  }

  private fun onNavigationClick(view: View) {
    presentationModel.openOfferAction.accept()
  }

  private fun onMainButtonClick(view: View) {
    presentationModel.giveToOtherAction.accept()
  }

  private fun onDateChanged(view: CalendarView, date: LocalDate) {
    presentationModel.chooseDateAction.accept(date)
  }

  private fun onExtendClick(view: View) {
    presentationModel.prolongAction.accept()
  }

  private fun setRefreshing(value: Boolean) {
    binding.refresh.isRefreshing = value
  }

  private fun onRefresh() {
    presentationModel.loadAction.accept()
  }

  private fun toggleProgress(show: Boolean) {
    if (show) {
      binding.emptyProgress.show()
    } else {
      binding.emptyProgress.hide()
    }
  }

  private fun onDatesChanged(dates: List<DeliverySchedule.WorkingDay>) {
    showCalendar(dates)
  }

  private fun onPowerOfAttorneyChanged(powerOfAttorney: ShelfLifePm.PowerOfAttorney) {
    showPowerOfAttorney(powerOfAttorney)
  }

  /**
   * The URL opens in an outside app only if some activity resolves the intent. Otherwise a warning
   * goes through the model's first dialog.
   */
  private fun openPdf(pm: ShelfLifePm, url: String) {
    val pdfIntent = IntentFactory.newOpenUrlIntent(url)
    if (AppUtils.canHandleIntent(requireContext(), pdfIntent)) {
      startActivity(pdfIntent)
    } else {
      pm.firstDialog.show(getString(R.string.warning_no_app_to_open_pdf))
    }
  }

  private fun openPayment(order: TariffOrder) {
    val intent = PayOnlineSendPackageActivity.createIntent(
      requireContext(),
      order,
      PayOnlineSendPackageActivity.ScreenType.SHELF_LIFE
    )
    // Uses the request code that onActivityResult routes to the trusted-person and payment-select
    // actions.
    startActivityForResult(intent, REQUEST_PARTIAL_PAYMENT_TRUSTED_PERSON)
  }

  private fun finishWithResultCode2(unit: Unit) {
    requireActivity().setResult(2)
    requireActivity().finish()
  }

  private fun finishWithResultCode1(unit: Unit) {
    requireActivity().setResult(1)
    requireActivity().finish()
  }

  private fun finishWithResultCode3(unit: Unit) {
    requireActivity().setResult(3)
    requireActivity().finish()
  }

  /**
   * A hidden banner returns early and keeps its old texts. With trusted persons, each name goes on
   * its own line and the main button text is cleared. With none, generic text and a
   * give-to-another button are shown.
   */
  private fun showPowerOfAttorney(powerOfAttorney: ShelfLifePm.PowerOfAttorney) {
    with(binding) {
      powerOfAttorneyBanner.isVisible = powerOfAttorney.isVisible
      if (!powerOfAttorney.isVisible) {
        return@with
      }
      val trustedPersons = powerOfAttorney.trustedPerson
      if (!trustedPersons.isNullOrEmpty()) {
        powerOfAttorneyBanner.setTextBody1(
          getString(
            R.string.shelf_life_trusted_persons_format,
            trustedPersons.joinToString(separator = "\n")
          )
        )
        powerOfAttorneyBanner.setTextButtonMain(null)
      } else {
        powerOfAttorneyBanner.setTextBody1(R.string.shelf_life_poa_body)
        powerOfAttorneyBanner.setTextButtonMain(R.string.give_to_another)
      }
    }
  }

  /**
   * An empty list hides the calendar and its title, but the list is still handed to the calendar.
   */
  private fun showCalendar(dates: List<DeliverySchedule.WorkingDay>) {
    with(binding) {
      calendarTitle.isVisible = dates.isNotEmpty()
      calendar.isVisible = dates.isNotEmpty()
      binding.calendar.setDates(dates)
    }
  }

  /**
   * A non-blank tracking name takes the title slot and the barcode moves to the formatted
   * subtitle. For example, name "Boots" gives title "Boots" with the barcode below. A null or
   * blank name shows the barcode as the title with no subtitle.
   */
  private fun showTitleAndSubtitle(title: String, subtitle: String?) {
    with(binding) {
      if (subtitle?.isNotBlank() == true) {
        this.title.text = subtitle
        this.subtitle.isVisible = true
        this.subtitle.text = title.formatIdentifier()
      } else {
        this.title.text = title
        this.subtitle.isVisible = false
      }
    }
  }

  private fun showShelfLifePeriod(period: ShelfLifePm.ShelfLifePeriod) {
    // A period of zero or less leaves the previous text in place. A period of 7 fills the format
    // with the plural form for 7 days and the new date as day.month.year.
    if (period.period > 0) {
      binding.shelfLifeInfo.text = getString(
        R.string.shelf_life_period_format,
        resources.getQuantityString(R.plurals.days_count, period.period, period.period),
        DateTimeUtils.formatLocal(period.newDate, "dd.MM.YYYY")
      )
    }
  }

  /**
   * Accepting the agreement both enables the extend button and reveals the period line.
   */
  private fun setExtendAvailable(available: Boolean) {
    with(binding) {
      payment.isEnabled = available
      shelfLifeInfo.isVisible = available
    }
  }

  private fun showExtendPrice(price: Double) {
    // A positive price such as 150.0 goes into the extend-for label with the currency symbol. Zero
    // or negative shows the plain extend label.
    if (price > 0) {
      binding.payment.setLabel(getString(R.string.extend_for_format, price.formatCurrency(getString(R.string.currency))))
    } else {
      binding.payment.setLabel(R.string.extend)
    }
  }

  private fun setExtendLoading(loading: Boolean) {
    binding.payment.setProgress(loading, false)
  }

  /**
   * Either error hides the refreshable content and shows the empty view. Only the connection error
   * offers a retry button wired to loadAction. NONE restores the content.
   */
  private fun showLoadingError(error: ShelfLifePm.ErrorLoading) {
    with(binding) {
      when (error) {
        ShelfLifePm.ErrorLoading.CONNECTION_ERROR -> {
          refresh.isVisible = false
          emptyView.setIconResource(R.drawable.ic24_device_no_signal)
          emptyView.setTitle(R.string.connection_error_title)
          emptyView.setSubtitle(R.string.connection_error_subtitle)
          emptyView.setActionText(R.string.action_refresh)
          emptyView.setOnActionClickListener(retryClickListener)
          emptyView.isVisible = true
        }

        ShelfLifePm.ErrorLoading.SERVICE_ERROR -> {
          refresh.isVisible = false
          emptyView.setIconResource(R.drawable.ic24_postal_letter_error)
          emptyView.setTitle(R.string.service_error_title)
          emptyView.setSubtitle(R.string.service_error_subtitle)
          emptyView.setActionText(null)
          emptyView.isVisible = true
        }

        ShelfLifePm.ErrorLoading.NONE -> {
          refresh.isVisible = true
          emptyView.isVisible = false
        }
      }
    }
  }

  private fun onInfoIconClick(view: View) {
    presentationModel.paymentCardPm.confirmAction.accept()
  }

  private fun openWebView(url: String) {
    // The web view is opened with an empty title and the URL from the section model.
    startActivity(WebViewActivity.createIntent(requireContext(), "", url))
  }

  private fun onAgreementLinkClick() {
    presentationModel.userAgreementAction.accept()
  }

  private fun applyPaymentMethodIcon(method: FullPaymentMethod) {
    // The icon resolves against a white selector color. A null color resource clears the tint.
    val icon = method.paymentIcon(R.color.white_text_button_selector)
    binding.payment.setIconResource(icon.drawableRes)
    binding.payment.setIconTint(icon.colorRes?.let { ContextExtensions.colors(requireContext(), it) })
  }

  private fun showPaymentMethodsPicker(paymentMethods: List<PaymentMethodChoiceAdapter.PaymentMethodItem>) {
    // The last flag is true when there are no methods to show.
    val dialog = PaymentsMethodsPicker.create(paymentMethods, false, paymentMethods.isEmpty())
    dialog.setTargetFragment(this, 0)
    dialog.show(requireFragmentManager(), PaymentsMethodsPicker::class.java.name)
  }

  private fun readBarcodeArg(): String {
    return arguments?.getString(ARG_BARCODE) ?: throw IllegalArgumentException("ARG_BARCODE must not be null")
  }

  private fun readTrackingNameArg(): String? {
    return arguments?.getString(ARG_TRACKING_NAME)
  }

  private fun readEpoaAvailableArg(): Boolean {
    val args = arguments ?: throw IllegalArgumentException("ARG_EPOA_AVAILABLE must not be null")
    return args.getBoolean(ARG_EPOA_AVAILABLE)
  }

  private fun readEndStorageDateArg(): LocalDate {
    // The date is stored as a Serializable, because bundleOf puts a LocalDate that way, so it is
    // read back with a cast.
    return arguments?.getSerializable(ARG_END_STORAGE_DATE) as LocalDate
  }

  companion object {
    private const val REQUEST_PARTIAL_PAYMENT_TRUSTED_PERSON = 1
    private const val ARG_BARCODE = "barcode"
    private const val ARG_TRACKING_NAME = "tracking_name"
    private const val ARG_EPOA_AVAILABLE = "is_epoa_available"
    private const val ARG_END_STORAGE_DATE = "end_storage_date"

    /**
     * Packs the arguments that the lazy readers above expect. The tracking name may be null and
     * later falls back to the barcode-only title.
     */
    fun newInstance(barcode: String, trackingName: String?, isEpoaAvailable: Boolean, endStorageDate: LocalDate): ScreenContract {
      return ScreenContract(
        ShelfLifeScreen::class.java,
        bundleOf(
          ARG_BARCODE to barcode,
          ARG_TRACKING_NAME to trackingName,
          ARG_EPOA_AVAILABLE to isEpoaAvailable,
          ARG_END_STORAGE_DATE to endStorageDate
        )
      )
    }
  }
}
