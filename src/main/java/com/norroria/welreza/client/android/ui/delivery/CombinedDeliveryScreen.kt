/*
 * Runs the Android screen where the user orders a delivery of a tracked item to an address, picks
 * a date and payment method, and pays or confirms the order. The activity owns no business state.
 * bindPresentationModel wires every view to CombinedDeliveryPm and its two sub-models,
 * paymentMethodPm and consolidateDeliveryFeaturePm. User events go into their consumers, and their
 * states and commands drive visibility, text, dialogs and navigation. Other screens are started
 * with numeric request codes, and onActivityResult routes each code back into a matching pm
 * consumer. The screen must be launched through createLaunchIntent, because
 * createPresentationModel throws when a required extra is absent.
 */
package com.norroria.welreza.client.android.ui.delivery

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ScreenCombinedDeliveryBinding
import com.norroria.welreza.client.android.di.module.ActivityModule
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.AuthNavigator
import com.norroria.welreza.client.android.ui.auth.pep.PepActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileActivity
import com.norroria.welreza.client.android.ui.base.AlertBuilder
import com.norroria.welreza.client.android.ui.common.DescriptionActivity
import com.norroria.welreza.client.android.ui.delivery.delegatestatusview.DeliveryStatusUtils
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen
import com.norroria.welreza.client.android.ui.sendpackage.pay.PayOnlineSendPackageActivity
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.FullPaymentMethod
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm
import com.norroria.welreza.client.android.ui.shared.confirmation.ConfirmPhoneFragment
import com.norroria.welreza.client.android.ui.shared.dialog.createNotAvailableDialog
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DataPicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.DateTimePicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.OnPickSBPBankListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SBPBankPicker
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.SbpBankItem
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.OnSelectPaymentMethodListener
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.payments_methods.PaymentsMethodsPicker
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog
import com.norroria.welreza.client.android.ui.shared.widget.applyPhoneFormatting
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidateDeliveryItemVM
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.ConsolidatedDeliveriesChoosingScreen
import java.util.EnumSet
import javax.inject.Inject
import me.soldavio.rxpm.acceptUnit
import me.soldavio.rxpm.acceptValue
import me.soldavio.rxpm.widget.DialogControl
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.delivery.PhoneConfirmationData
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.IntentFactory
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.android.utils.extensions.getColorCompat
import ru.welreza.android.utils.extensions.dpToPx
import ru.welreza.android.utils.extensions.hideKeyboard
import ru.welreza.android.utils.extensions.setClickableCallback
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.setBottomMargin
import ru.welreza.android.utils.extensions.isPackageInstalled
import ru.welreza.core.rx.throttleClicks
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ti.Delivery
import ru.welreza.entities.ti.DeliveryType
import ru.welreza.entities.ti.TrackedItemDelivery
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
    as ListDelegationAdapterAlias

/**
 * Also serves as the listener for the payment method picker, the date/slot picker and the SBP bank
 * picker. Those bottom sheets report back through the overridden callbacks, and each callback
 * forwards straight into the pm.
 */
class CombinedDeliveryScreen :
    ActivityScreen<CombinedDeliveryPm, ScreenCombinedDeliveryBinding>(),
    OnSelectPaymentMethodListener,
    DataPicker.DataPickerListener,
    OnPickSBPBankListener {

    /**
     * Analytics uses the same string resource that is passed to the pm as the title, so both
     * always name the screen identically.
     */
    override val analyticsScreenId: Int
        get() = titleResId

    private val titleResId: Int = R.string.ym_location_combined_delivery

    @Inject
    lateinit var deliveryNavigator: DeliveryNavigator

    @Inject
    lateinit var authNavigator: AuthNavigator

    /**
     * A click on a consolidated delivery row is forwarded to
     * consolidateDeliveryFeaturePm.itemChangeAction through onConsolidateItemClicked. The list
     * contents come only from itemsState via submitConsolidatedList.
     */
    private val adapter = ListDelegationAdapterAlias<ConsolidateDeliveryItemVM>(DeliveryItemDelegate(::onConsolidateItemClicked))

    override fun createBinding(inflater: LayoutInflater): ScreenCombinedDeliveryBinding {
        return ScreenCombinedDeliveryBinding.inflate(inflater)
    }

    /**
     * Barcode, title and the TrackedItemDelivery are mandatory and throw IllegalArgumentException
     * when missing. The Delivery extra may be null and is passed on as null. All other
     * dependencies come from presentationComponent in the order the pm constructor expects.
     */
    public override fun createPresentationModel(): CombinedDeliveryPm {
        val barcode = intent.getStringExtra(ARG_BARCODE)
            ?: throw IllegalArgumentException("Required value was null.")
        val title = intent.getStringExtra(ARG_TITLE)
            ?: throw IllegalArgumentException("Required value was null.")
        val deliveryVM =
            intent.getSerializableExtra(ARG_DELIVERY_VIEW_MODEL) as TrackedItemDelivery?
                ?: throw IllegalArgumentException("Required value was null.")
        val delivery = intent.getSerializableExtra(ARG_DELIVERY) as Delivery?
        return CombinedDeliveryPm(
            barcode,
            title,
            deliveryVM,
            delivery,
            presentationComponent.getUserInfo(),
            presentationComponent.getCachedUser(),
            presentationComponent.requestConfirmation(),
            presentationComponent.requestCourierDelivery(),
            presentationComponent.resendSmsHelper(),
            presentationComponent.profileRepository(),
            presentationComponent.deliveryRepository(),
            presentationComponent.geolocationRepository(),
            presentationComponent.analyticsManager(),
            presentationComponent.networkStateManager(),
            presentationComponent.crashlyticsManager(),
            presentationComponent.stringProvider(),
            titleResId,
            presentationComponent.paymentMethodPreferences(),
            presentationComponent.freeDeliveryService(),
            presentationComponent.consolidatedDeliveryRepository(),
            presentationComponent.paymentService(),
            presentationComponent.agreementsService()
        )
    }

    /**
     * Three groups of bindings follow: the main pm, then the payment-method sub-model, then the
     * consolidation sub-model, and finally the message visibility. Several of them write the same
     * views, so the last emission from any source decides the final state.
     */
    override fun bindPresentationModel(pm: CombinedDeliveryPm) {
        with(pm) {
            bindCommand(this.finishWithResult, ::closeWithResult)
            bindState(this.updateDeliveryTypeSwitcher) { binding.updateToolbarTitle(it) }
            // Each tap on the order button goes to the pm and also logs an analytics tap event.
            bindObservable(binding.btnOrderDelivery.clicks()) { onOrderClicked(pm, it) }
            bindInputControl(this.recipientName, binding.ivPhoneDelivery.inputView)
            bindInputControl(this.deliveryAddress, binding.addressDelivery.inputView)
            bindState(this.deliveryAddress.error, ::showAddressError)
            bindCommand(this.deliveryDate, binding.ivCommentEntrance::setText)
            bindState(this.pickupAddressPostcode, binding.ivCommentIntercom::setVisibleOrGone)
            bindState(this.pickupAddressNumbers, binding.ivCommentFloor::setVisibleOrGone)
            bindState(this.pickupAddressApartment, binding.ivCourierComment::setVisibleOrGone)
            // The date-and-time title and its container always appear or disappear together.
            bindState(this.applyDateTimeVisible) {
                binding.deliveryDateAndTimeTitle.isVisible = it
                binding.deliveryDateAndTimeContainer.isVisible = it
            }
            bindInputControl(this.onDeliveryDateFocusChanged, binding.ivCommentEntrance.inputView)
            bindInputControl(this.onPickupAddressPostcodeFocusChanged, binding.ivCommentIntercom.inputView)
            bindInputControl(this.onPickupAddressNumbersFocusChanged, binding.ivCommentFloor.inputView)
            bindInputControl(this.onPickupAddressApartmentFocusChanged, binding.ivCourierComment.inputView)
            bindInputControl(this.onDeliveryAddressFocusChanged, binding.deliveryDateAndTime.inputView)
            // An error from this control swaps both the error text and the hint of the
            // date-and-time field; see showDeliveryDateError.
            bindState(this.onDeliveryAddressFocusChanged.error, ::showDeliveryDateError)
            bindState(this.deliveryDateRpoTitle) { binding.rpoTitle.text = it }
            bindState(this.updateRpoTitleVisibility) { binding.rpoTitle.isVisible = it }
            bindState(this.deliveryDateRpoId) { binding.rpoId.text = it }
            bindState(this.updateRpoIdVisibility) { binding.rpoId.isVisible = it }
            bindState(this.orderButtonsEnabled, ::setOrderButtonsEnabled)
            bindCommand(this.errorDialogData, ::showErrorDialog)
            bindCommand(this.confirmPhoneData, ::showConfirmPhone)
            bindObservable(binding.ivPhoneDelivery.inputView.clicks(), ::ignoreClick)
            // Only focus gains that happen while the activity is RESUMED reach
            // onFocusDeliveryAddress. A focus gain in any other lifecycle state is dropped after
            // focus is moved to the focus-eater view.
            bindObservable(
                binding.addressDelivery.inputView.focusChanges()
                    .doOnNext {
                        // Focus gained while the screen is not resumed is moved away from the address field
                        if (it && lifecycle.currentState != Lifecycle.State.RESUMED) {
                            binding.focusEaterCombinedDelivery.requestFocus()
                        }
                    }
                    .filter { it && lifecycle.currentState == Lifecycle.State.RESUMED }
            ) {
                onFocusDeliveryAddress.consumer.accept(Unit)
            }
            bindCommand(chooseDeliveryAddressDialog, ::openAddressSuggest)
            bindCommand(this.deliveryType) {
                finishWithDeliveryType(pm, it)
            }
            // orderButtonEnabled, orderButtonsEnabled and the consolidation progress state all
            // drive the same two buttons. Whichever emits last wins.
            bindObservable(orderButtonEnabled.observable, ::updateOrderButton)
            bindState(this.paymentButtonUIData, ::bindPaymentButton)
            bindObservable(binding.ebvPaymentButton.clicks()) {
                onPaymentButtonClick.acceptUnit()
            }
            bindCommand(this.startPayOnline, ::openPayOnline)
            bindDialog(this.needAuth, ::createNeedAuthDialog)
            bindDialog(this.needEmail, ::createAddEmailDialog)
            bindCommand(this.needPepDescription, ::openPepDescription)
            bindCommand(this.needPep, ::openPep)
            bindDialog(this.unavailableAddressDialogData, ::createUnavailableAddressDialog)
            bindDialog(this.unavailableEntranceDialogData, ::createUnavailableEntranceDialog)
            bindDialog(this.abort, ::createAbortDialog)
            bindState(this.updateOrderButtonVisibility, ::setOrderButtonVisible)
            bindCommand(this.clearPickerDateCommand, binding.ivPhoneDelivery::setText)
            bindState(this.defaultTitleText, binding.bvDeliveryComment::setVisibleOrGone)
            bindState(this.deliveryTypeTitle, ::setTitleText)
            bindState(this.applyPaymentButtonVisible, ::setPaymentButtonVisible)
            bindState(this.applyDeliveryTime, ::showDeliveryTime)
            bindState(this.applyAddressEditable, ::setAddressEditable)
            // Choosing a delivery type in the agreement section opens that type's user agreement
            // through the injected navigator, so injection in onCreate must already have run.
            bindCommand(agreementSectionPm.deliveryTypeCommand) { onDeliveryTypeSelected(it) }
            bindCommand(agreementSectionPm.urlCommand) {
                openPdfLink(it)
            }
            bindState(this.applyChangedResult) {
                setChangedResult(it)
            }
            // The calendar listener is set directly instead of through a bind call. Every date the
            // calendar reports is pushed to onDeliveryDateChanged.
            binding.deliveryCalendar.setOnDateChangedListener { date ->
                onDeliveryDateChanged.consumer.accept(date)
            }
            bindState(this.applyDeliveryDateEditable) { setDeliveryDateEditable(it) }
            bindState(this.applyCommentEditable) { setCommentEditable(it) }
            // Taps on the date field are throttled. onReadyForPayment then decides whether they
            // lead to choosing a payment method.
            bindObservable(binding.deliveryDateAndTime.inputView.clicks().throttleClicks()) { onReadyForPayment(pm) }
            bindState(this.deliveryDateText, ::showDeliveryDateText)
            bindCommand(this.datePickerDialogData) { showDatePicker(it) }
            bindCommand(needRegister) { openUserProfile() }
        }

        // A tap on the payment method cell triggers refreshAction. Whether a picker opens depends
        // on paymentButtonCommand coming back from the sub-model.
        with(pm.paymentMethodPm) {
            bindAction(binding.cellDeliveryPaymentMethodBtn.clicks(), refreshAction)
            bindState(this.postmanState, ::applyPaymentMethodVisible)
            bindState(this.paymentButtonState, ::applyPaymentButton)
            bindCommand(this.paymentButtonCommand, ::showPaymentMethodsPicker)
            bindCommand(this.doStartPayment, ::startSbpPayment)
            bindCommand(this.requestInstalledSbpBanks, ::filterInstalledSbpBanks)
            bindCommand(this.bankListCommand, ::showSbpBankPicker)
            bindDialog(this.dialogControl, ::createDefaultDialog)
        }

        with(pm.consolidateDeliveryFeaturePm) {
            bindState(this.consolidateAvailableState, ::setConsolidateInformerVisible)
            bindState(this.checkedItemsListVisibleState, ::setConsolidatedVisible)
            bindState(this.itemsState, ::submitConsolidatedList)
            bindCommand(this.openScreenCommand, ::openConsolidatedChoosing)
            // The progress flag is inverted, so while consolidation is in progress the payment and
            // order buttons are both disabled.
            bindState(this.progressState.observable.map { !it }, ::updatePaymentButtonEnabled)
            bindState(this.needToShowScheduleReduceBannerState, ::setDeliveryDateBannerVisible)
        }

        bindMessageVisibility()
    }

    private fun onConsolidateItemClicked(item: ConsolidateDeliveryItemVM) {
        pm.consolidateDeliveryFeaturePm.itemChangeAction.acceptValue(item)
    }

    private fun onOrderClicked(pm: CombinedDeliveryPm, unit: Unit) {
        pm.onOrderClicked.consumer.accept(unit)
        presentationComponent.analyticsManager().logEvent(
            R.string.ym_location_combined_delivery,
            R.string.ym_target_order_delivery,
            R.string.ym_id_tap
        )
    }

    private fun showAddressError(error: String) {
        binding.addressDelivery.setErrorText(error.nullIfEmpty)
    }

    /**
     * An empty error string clears the error and restores the booking-time hint. Any non-empty
     * error shows the no-free-slot hint instead of the normal one.
     */
    private fun showDeliveryDateError(error: String) {
        binding.deliveryDateAndTime.setErrorText(error.nullIfEmpty)
        binding.deliveryDateAndTime.setHint(
            if (error.isEmpty()) R.string.ops_booking_time_hint else R.string.combined_delivery_rover_no_free_error
        )
    }

    private fun showDeliveryDateText(text: String) {
        binding.deliveryDateAndTime.setText(text)
    }

    private fun setOrderButtonsEnabled(isEnabled: Boolean) {
        binding.btnOrderDelivery.isEnabled = isEnabled
        binding.ebvPaymentButton.isEnabled = isEnabled
    }

    /**
     * The DialogControl is ignored. Every dialog request from paymentMethodPm shows the same
     * not-available dialog.
     */
    private fun createDefaultDialog(data: Unit, control: DialogControl<*, *>): Dialog {
        return createNotAvailableDialog()
    }

    private fun setConsolidatedVisible(isVisible: Boolean) {
        binding.dlSelectedConsolidatedDeliveries.isVisible = isVisible
        binding.btnChangeConsolidateDeliveriesList.isVisible = isVisible
    }

    private fun submitConsolidatedList(list: List<ConsolidateDeliveryItemVM>) {
        adapter.submitList(list)
    }

    private fun onInfoClick() {
        pm.consolidateDeliveryFeaturePm.openScreenActionGetter.acceptUnit()
    }

    private fun setConsolidateInformerVisible(isVisible: Boolean) {
        binding.bvConsolidateDeliveryInformer.isVisible = isVisible
    }

    private fun onConfirmClick() {
        pm.consolidateDeliveryFeaturePm.checkedItemsOpenAction.acceptUnit()
    }

    /**
     * Request code 12 is matched in onActivityResult, which reads back the checked shipment list.
     * The items are turned into a set, so duplicate entries are collapsed before they are passed
     * on.
     */
    private fun openConsolidatedChoosing(data: ConsolidatedDeliveryOpenScreenData) {
        val (barcode, items) = data
        startActivityForResult(
            AppActivity.createIntent(
                this,
                ConsolidatedDeliveriesChoosingScreen.createContract(
                    barcode,
                    items.toSet()
                )
            ),
            12
        )
    }

    private fun updatePaymentButtonEnabled(isEnabled: Boolean) {
        binding.ebvPaymentButton.isEnabled = isEnabled
        binding.btnOrderDelivery.isEnabled = isEnabled
    }

    private fun setDeliveryDateBannerVisible(isVisible: Boolean) {
        binding.deliveryDateReduceBanner.setVisibleOrGone(isVisible)
    }

    private fun applyPaymentMethodVisible(paymentMethodVisible: Boolean) {
        binding.tvDeliveryPaymentMethodTitle.setVisibleOrGone(paymentMethodVisible)
        binding.cellDeliveryPaymentMethodBtn.setVisibleOrGone(paymentMethodVisible)
    }

    /**
     * The cell is clickable only when there are at least two payment methods to choose from. With
     * one method, for example, it just displays it. When paymentMethod is null the title and icon
     * are left untouched.
     */
    private fun applyPaymentButton(data: PaymentButtonData) {
        val (paymentMethod, paymentMethodItems) = data
        val cell = binding.cellDeliveryPaymentMethodBtn
        cell.isClickable = paymentMethodItems.size > 1
        paymentMethod?.also { method ->
            val itemModel = when (method.method) {
                // Only SBP, PAYONLINE and CASH are drawn. Any other method makes error() throw
                // IllegalStateException while the state is being applied.
                PaymentMethod.SBP,
                PaymentMethod.PAYONLINE,
                PaymentMethod.CASH,
                -> method
                else -> error("Unsupported payment method type: ${method.method}")
            }
            cell.setTitle(itemModel.describePayment(cell.resources, false))
            // PAYONLINE uses paymentMethodIcon, while the other methods use paymentIcon. Both are
            // tinted with the same carbon colour.
            val icon = if (itemModel.method == PaymentMethod.PAYONLINE) {
                itemModel.paymentMethodIcon(R.color.grayscale_carbon)
            } else {
                itemModel.paymentIcon(R.color.grayscale_carbon)
            }
            cell.setDrawableStart(icon.drawableRes)
            // A null colour resource gives a null tint, so an icon without a tint colour is shown
            // with no tint.
            cell.setDrawableStartTint(
                icon.colorRes?.let {
                    ContextCompat.getColorStateList(cell.context, it)
                }
            )
        }
    }

    private fun showPaymentMethodsPicker(data: PaymentButtonData) {
        val (_, paymentMethods) = data
        // The third argument is true only when the method list is empty. The picker answers
        // through onPaymentMethodClick.
        PaymentsMethodsPicker.create(
            paymentMethods,
            false,
            paymentMethods.isEmpty()
        ).show(
            supportFragmentManager,
            PaymentsMethodsPicker::class.java.name
        )
    }

    override fun onPaymentMethodClick(paymentMethod: FullPaymentMethod) {
        pm.onPaymentMethodPicked.consumer.accept(paymentMethod)
    }

    override fun onItemSelected(identifier: String) {
        pm.dataPicked.consumer.accept(identifier)
    }

    /**
     * Opens the order's payment URL, restricted to the chosen bank app's package. With no bank,
     * setPackage(null) leaves any app free to handle the URL. When no activity can resolve the
     * intent, the pm is told to clear the banks and nothing is started.
     */
    private fun startSbpPayment(data: DeliveryPaymentFormData) {
        val (order, deliveryType, bank) = data
        val sbpPayUrl = order.payment!!.paymentURL!!
        val intent = IntentFactory.newOpenUrlIntent(sbpPayUrl)
        intent.setPackage(bank?.packageName)
        if (intent.resolveActivity(packageManager) != null) {
            // These codes match openPayOnline, so SBP and card payments for the same delivery type
            // end in the same result branch. Types other than POSTMAN, OMS_POSTMAN and HYPER throw,
            // but only after an app has resolved the URL.
            val requestCode = when (deliveryType) {
                DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> 7
                DeliveryType.HYPER -> 4
                else -> throw IllegalArgumentException("Unsupported delivery type for SBP payment: $deliveryType")
            }
            startActivityForResult(intent, requestCode)
        } else {
            pm.paymentMethodPm.clearBanksAction.consumer.accept(Unit)
        }
    }

    override fun onBankPicked(bank: SbpBankItem) {
        pm.paymentMethodPm.bankSelectAction.consumer.accept(bank)
    }

    /**
     * Keeps only the supported banks whose app package is installed on the device and hands that
     * list back to paymentMethodPm. An empty list is passed on as is.
     */
    private fun filterInstalledSbpBanks(data: Unit) {
        val banks = SBPBankPicker.supportedBanks
            .filter { isPackageInstalled(it.packageName) }
        pm.paymentMethodPm.bankListAction.consumer.accept(banks)
    }

    private fun showSbpBankPicker(banks: List<SbpBankItem>) {
        SBPBankPicker
            .newInstance(banks)
            .show(supportFragmentManager, SBPBankPicker::class.java.name)
    }

    private fun updateOrderButton(isEnabled: Boolean) {
        binding.ebvPaymentButton.isEnabled = isEnabled
        binding.btnOrderDelivery.isEnabled = isEnabled
    }

    /**
     * Chooses both the PayOnline screen type and the request code from the delivery type. For
     * example, ROVER opens ScreenType.ROVER with code 9, and onActivityResult turns that into
     * onRoverPaymentResult(resultCode == RESULT_OK). Any unlisted type throws
     * IllegalArgumentException before anything starts.
     */
    private fun openPayOnline(data: DeliveryPaymentFormData) {
        val (order, deliveryType) = data
        val tariffOrder = order.payment!!
        val screenType = when (deliveryType) {
            DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> PayOnlineSendPackageActivity.ScreenType.POSTMAN_DELIVERY
            DeliveryType.HYPER -> PayOnlineSendPackageActivity.ScreenType.HYPER_DELIVERY
            DeliveryType.HYPER_PARTNER -> PayOnlineSendPackageActivity.ScreenType.HYPER_PARTNER_DELIVERY
            DeliveryType.ROVER -> PayOnlineSendPackageActivity.ScreenType.ROVER
            else -> throw IllegalArgumentException("Unsupported delivery type for payment: $deliveryType")
        }
        val intent = PayOnlineSendPackageActivity.createIntent(this, tariffOrder, screenType)
        val requestCode = when (deliveryType) {
            DeliveryType.POSTMAN, DeliveryType.OMS_POSTMAN -> 7
            DeliveryType.HYPER -> 4
            DeliveryType.HYPER_PARTNER -> 8
            DeliveryType.ROVER -> 9
            else -> throw IllegalArgumentException("Unsupported delivery type for payment: $deliveryType")
        }
        startActivityForResult(intent, requestCode)
    }

    private fun setTitleText(titleRes: Int) {
        binding.bvDeliveryComment.setTextBody1(titleRes)
    }

    private fun setPaymentButtonVisible(isVisible: Boolean) {
        binding.ebvPaymentButton.isVisible = isVisible
        binding.aboutPaymentButton.isVisible = isVisible
    }

    /**
     * The layout depends on the delivery type. Postman types switch between interval mode and
     * plain mode. Courier always shows a time text but no calendar. Hyper, partner and rover hide
     * both. Types not listed leave the views as they were.
     */
    private fun showDeliveryTime(data: CombinedDeliveryPm.DeliveryTimeData) {
        val deliveryTimeData = data.deliveryDate
        when (data.deliveryType) {
            DeliveryType.POSTMAN,
            DeliveryType.OMS_POSTMAN,
            -> {
                // Interval mode needs a non-empty schedule. With a null date or an empty schedule,
                // the title falls back to the details text and the time, calendar and extra title
                // are hidden.
                val isIntervalMode = deliveryTimeData?.schedule?.isNotEmpty() == true
                binding.deliveryCommonTitle.text = getString(
                    if (isIntervalMode) {
                        R.string.ems_delivery_date
                    } else {
                        R.string.combined_delivery_details_title
                    }
                )
                binding.deliveryTime.text = resources.getString(R.string.combined_delivery_time_postman)
                binding.deliveryTime.isVisible = isIntervalMode
                binding.deliveryCalendar.isVisible = isIntervalMode
                binding.deliveryAdditionalTitle.isVisible = isIntervalMode
                binding.ebvPaymentButton.setBottomMargin(binding.ebvPaymentButton.dpToPx(16))
                data.deliveryDate?.schedule?.also { binding.deliveryCalendar.setDates(it) }
                // For postman types the address field is shown only when the delivery date carries
                // a non-blank address.
                binding.addressDelivery.isVisible = data.deliveryDate?.address?.isNotBlank() == true
            }
            DeliveryType.COURIER -> {
                binding.deliveryCommonTitle.text = getString(R.string.combined_delivery_details_title)
                binding.deliveryTime.text = resources.getString(R.string.combined_delivery_time_courier)
                binding.deliveryTime.isVisible = true
                binding.deliveryCalendar.isVisible = false
                binding.deliveryAdditionalTitle.isVisible = false
                binding.ebvPaymentButton.setBottomMargin(binding.ebvPaymentButton.dpToPx(16))
                binding.addressDelivery.isVisible = true
            }
            DeliveryType.HYPER,
            DeliveryType.HYPER_PARTNER,
            DeliveryType.ROVER,
            -> {
                binding.deliveryCommonTitle.text = getString(R.string.combined_delivery_details_title)
                binding.deliveryTime.isVisible = false
                binding.deliveryCalendar.isVisible = false
                binding.deliveryAdditionalTitle.isVisible = false
                // ROVER gets a 32dp bottom margin under the payment button and every other type in
                // this branch gets 16dp, converted to pixels at runtime.
                binding.ebvPaymentButton.setBottomMargin(
                    binding.ebvPaymentButton.dpToPx(
                        if (data.deliveryType == DeliveryType.ROVER) 32 else 16
                    )
                )
                binding.addressDelivery.isVisible = true
            }
            else -> {}
        }
    }

    /**
     * An editable address shows a stone-tinted edit icon. A read-only address shows a
     * carbon-tinted lock icon.
     */
    private fun setAddressEditable(editable: Boolean) {
        if (editable) {
            binding.addressDelivery.setReadOnly(false)
            binding.addressDelivery.setIconResource(R.drawable.ic12_action_edit)
            binding.addressDelivery.setIconTint(ContextCompat.getColorStateList(this, R.color.grayscale_stone))
        } else {
            binding.addressDelivery.setReadOnly(true)
            binding.addressDelivery.setIconResource(R.drawable.ic12_privacy_lock)
            binding.addressDelivery.setIconTint(ContextCompat.getColorStateList(this, R.color.grayscale_carbon))
        }
    }

    private fun setOrderButtonVisible(isVisible: Boolean) {
        binding.btnOrderDelivery.isVisible = isVisible
        binding.aboutServiceButton.isVisible = isVisible
    }

    /**
     * Both sign-in paths start the same SignInActivity. Code 6 here makes onActivityResult report
     * doOnSignInSuccess, while code 2 in onSignInForOrderClicked replays a payment-button click
     * instead, in both cases whatever the result code.
     */
    private fun onSignInClicked(data: CombinedDeliveryPm.NeedAuthData, dialog: DialogInterface, which: Int) {
        val intent = SignInActivity.createIntent(this, data.token)
        startActivityForResult(intent, 6)
    }

    private fun onCancelFinish(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun onSignInForOrderClicked(data: CombinedDeliveryPm.NeedAuthData, dialog: DialogInterface, which: Int) {
        val intent = SignInActivity.createIntent(this, data.token)
        startActivityForResult(intent, 2)
    }

    /**
     * The IN_INIT dialog cannot be cancelled and its Cancel button finishes the whole screen. The
     * IN_ORDER dialog can be dismissed, and its Cancel button only closes the dialog.
     */
    private fun createNeedAuthDialog(authData: CombinedDeliveryPm.NeedAuthData, control: DialogControl<*, *>): Dialog {
        return when (authData.authMode) {
            CombinedDeliveryPm.AuthMode.IN_INIT -> {
                AlertDialog.Builder(this)
                    .setMessage(R.string.combined_delivery_no_auth_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        onSignInClicked(authData, dialog, which)
                    }
                    .setNegativeButton(R.string.cancel) { dialog, which ->
                        onCancelFinish(dialog, which)
                    }
                    .create()
            }
            CombinedDeliveryPm.AuthMode.IN_ORDER -> {
                AlertDialog.Builder(this)
                    .setMessage(R.string.combined_delivery_no_auth_message)
                    .setPositiveButton(R.string.ok) { dialog, which ->
                        onSignInForOrderClicked(authData, dialog, which)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
            }
        }
    }

    /**
     * Opens the profile asking only for the email and email-status fields. The result, with code
     * 5, replays a payment-button click whatever the user did there.
     */
    private fun openEmailProfile(dialog: DialogInterface, which: Int) {
        val intent = UserProfileActivity.createRequiredFieldsIntent(
            this,
            false,
            EnumSet.of(
                UserInfo.RequiredFields.EMAIL,
                UserInfo.RequiredFields.EMAIL_STATUS
            )
        )
        startActivityForResult(intent, 5)
    }

    /**
     * Opens the profile with no required fields under code 11.
     */
    private fun openUserProfile() {
        startActivityForResult(UserProfileActivity.createRequiredFieldsIntent(this, false, emptySet()), 11)
    }

    private fun createAddEmailDialog(data: Unit, control: DialogControl<*, *>): Dialog {
        return AlertDialog.Builder(this)
            .setTitle(R.string.tracking_items_add_email_header_title)
            .setMessage(R.string.tracking_items_add_email_header_text)
            .setPositiveButton(R.string.ok, ::openEmailProfile)
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * The description screen is started under code 10. Its result reaches onPepDescriptionResult
     * as true only for RESULT_OK.
     */
    private fun openPepDescription(data: Unit) {
        val intent = DescriptionActivity.createIntent(
            this,
            DescriptionActivity.Companion.DescriptionInfo(
                getString(R.string.combined_delivery_home),
                R.drawable.ic24_device_electronic_signature,
                getString(R.string.need_pep_title),
                getString(R.string.connect_service_description),
                getString(R.string.connect_pep_text_1)
            )
        )
        startActivityForResult(intent, 10)
    }

    /**
     * Code 3 returns through onActivityResult as another payment-button click, whatever the result
     * code.
     */
    private fun openPep(data: Unit) {
        val intent = PepActivity.createIntent(this)
        startActivityForResult(intent, 3)
    }

    private fun createUnavailableAddressDialog(data: Unit, control: DialogControl<*, *>): Dialog {
        return AlertDialog.Builder(this)
            .setTitle(R.string.combined_delivery_unavailable_address_title)
            .setMessage(R.string.combined_delivery_rover_unavailable_address_message)
            .setPositiveButton(R.string.clear, null)
            .create()
    }

    /**
     * The message text comes from the pm, unlike the fixed texts of the other dialogs.
     */
    private fun createUnavailableEntranceDialog(text: String, control: DialogControl<*, *>): Dialog {
        return AlertDialog.Builder(this)
            .setTitle(R.string.combined_delivery_rover_unavailable_entrance_title)
            .setMessage(text)
            .setPositiveButton(R.string.csi_confirm_button, null)
            .create()
    }

    /**
     * The result is 100 when tracking items need updating and RESULT_CANCELED otherwise. The
     * keyboard is hidden before finish so it does not stay over the previous screen.
     */
    private fun closeWithResult(isNeedTrackingItemsUpdate: Boolean) {
        if (isNeedTrackingItemsUpdate) {
            setResult(100)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        binding.ivPhoneDelivery.hideKeyboard()
        finish()
    }

    /**
     * The delivery type goes back as its enum ordinal, so the receiving side must decode it with
     * the same DeliveryType order. The consolidation flag is the current value of
     * multipleSelectedState.
     */
    private fun finishWithDeliveryType(pm: CombinedDeliveryPm, deliveryType: DeliveryType) {
        val intent = Intent()
        intent.putExtra(EXTRA_OUTPUT_DELIVERY_TYPE, deliveryType.ordinal)
        intent.putExtra(EXTRA_OUTPUT_IS_CONSOLIDATED_DELIVERY_ORDER, pm.consolidateDeliveryFeaturePm.multipleSelectedState.value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun ignoreClick(unit: Unit) {}

    /**
     * Passes the typed address as a FROM, REGULAR address and the displayed RPO id without
     * whitespace, so "12 34 5" becomes "12345". Focus is then moved away from the address field,
     * so the next focus gain on it is reported again by focusChanges.
     */
    private fun openAddressSuggest(screenType: AddressSuggestScreen.ScreenType) {
        val intent = AddressSuggestScreen.createIntentWithBarcode(
            this,
            SendPackagePm.AddressData(
                AddressSuggestionResult.FromToAddressType.FROM,
                AddressType.REGULAR,
                binding.addressDelivery.inputView.text.toString()
            ),
            screenType,
            binding.rpoId.text.filterNot(Char::isWhitespace).toString()
        )
        startActivityForResult(intent, FROM_ADDRESS_SUGGESTION_REQUEST_CODE)
        AppUtils.hideKeyboard(binding.addressDelivery.inputView)
        binding.focusEaterCombinedDelivery.requestFocus()
    }

    /**
     * Confirming the abort sends true back through the DialogControl and cancelling sends false.
     * The pm decides what happens with that answer.
     */
    private fun createAbortDialog(data: Unit, control: DialogControl<Unit, Boolean>): Dialog =
        AlertBuilder.build(
            AlertBuilder.AlertType.ABORT_DELIVERY_ORDER,
            this@CombinedDeliveryScreen,
            { onAbortConfirmed(control) },
            { onAbortCancelled(control) }
        ).create()

    private fun onAbortConfirmed(control: DialogControl<Unit, Boolean>) {
        control.sendResult(true)
    }

    private fun onAbortCancelled(control: DialogControl<Unit, Boolean>) {
        control.sendResult(false)
    }

    private fun showErrorDialog(data: CombinedDeliveryPm.ErrorData) {
        ErrorDialog.showTitledError(this, data.title, data.message)
    }

    /**
     * The entered code is handled by the callbacks set in onAttachFragment, which replay
     * onOrderClicked once the code is confirmed.
     */
    private fun showConfirmPhone(data: PhoneConfirmationData) {
        ConfirmPhoneFragment.showFragment(
            data.phone,
            null,
            data.smsLength,
            0,
            supportFragmentManager
        )
    }

    /**
     * super is not called, so Back never closes the screen directly. Only the pm, through
     * finishWithResult, deliveryType or the abort dialog bindings, can end it.
     */
    override fun onBackPressed() {
        pm.onBackClicked.acceptUnit()
    }

    /**
     * Each request code maps to one pm consumer. Codes not listed fall through to super. The
     * address and consolidation branches also need RESULT_OK and non-null data. Other branches
     * fire on any result, and payment branches pass resultCode == RESULT_OK as a boolean.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 6 -> {
                pm.doOnSignInSuccess.consumer.accept(Unit)
            }
            // The chosen address is pushed into deliveryAddress as if it had been typed. The
            // building GUID is sent only when the suggestion carries one.
            requestCode == FROM_ADDRESS_SUGGESTION_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null -> {
                val suggestionResult =
                    data.getSerializableExtra("addressSuggestionResult") as AddressSuggestionResult
                pm.deliveryAddress.textChanges.consumer.accept(suggestionResult.address.address)
                suggestionResult.address.addressGUID?.let { pm.buildingRef.consumer.accept(it) }
            }
            requestCode == 12 && resultCode == Activity.RESULT_OK && data != null -> {
                // A missing extras bundle or a missing array skips the update entirely. Every
                // element is cast to ConsolidateDeliveryItemVM before the list reaches
                // selectedShipmentsAction.
                data.extras?.getParcelableArray("ARG_CHECKED_SHIPMENT_LIST")?.map {
                    it as ConsolidateDeliveryItemVM
                }?.toList()?.also {
                    pm.consolidateDeliveryFeaturePm.selectedShipmentsAction.consumer.accept(it)
                }
            }
            requestCode == 2 || requestCode == 5 || requestCode == 3 ->
                pm.onPaymentButtonClick.consumer.accept(Unit)
            requestCode == 4 -> pm.onHyperPaymentResult.consumer.accept(resultCode == Activity.RESULT_OK)
            requestCode == 8 -> pm.onHyperPartnerPaymentResult.consumer.accept(resultCode == Activity.RESULT_OK)
            requestCode == 7 -> pm.onPostmanPaymentResult.consumer.accept(resultCode == Activity.RESULT_OK)
            requestCode == 9 -> pm.onRoverPaymentResult.consumer.accept(resultCode == Activity.RESULT_OK)
            requestCode == 10 -> pm.onPepDescriptionResult.consumer.accept(resultCode == Activity.RESULT_OK)
            requestCode == 11 -> pm.onUserProfileUpdated.consumer
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The picked slot comes back through onItemSelected and goes on to pm.dataPicked.
     */
    private fun showDatePicker(data: DataPicker.Companion.DatePickerData) {
        val dateTimePicker = DateTimePicker.newInstance(data.titleResId, data.slots, data.selectedSlotId)
        dateTimePicker.show(supportFragmentManager, DataPicker::class.java.name)
    }

    /**
     * Only a true value sets result 100. A false value leaves any earlier result in place.
     */
    private inline fun setChangedResult(applyChangedResult: Boolean) {
        if (applyChangedResult) {
            setResult(100)
        }
    }

    private inline fun setDeliveryDateEditable(isEditable: Boolean) = binding.applyDeliveryDateEditable(isEditable)

    private inline fun setCommentEditable(isEditable: Boolean) = binding.applyCommentEditable(isEditable)

    /**
     * The date field counts as editable only when the state already holds true. No value yet, or
     * false, ignores the tap.
     */
    private fun onReadyForPayment(pm: CombinedDeliveryPm) {
        if (pm.applyDeliveryDateEditable.valueOrNull == true) {
            pm.choosePaymentMethod.acceptUnit()
        }
    }

    /**
     * Callbacks are set on every attach, so a ConfirmPhoneFragment that the fragment manager
     * re-attaches after the activity is recreated still reports back to this activity's pm.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)

        if (fragment is ConfirmPhoneFragment) {
            fragment.setCallbacks(object : ConfirmPhoneFragment.Callbacks {
                override fun onCodeConfirmed(resetToken: String?, phone: String) {
                    pm.onOrderClicked.consumer.accept(Unit)
                }
            })
        }
    }

    /**
     * When no installed app can open the PDF link, a warning is shown through pm.firstDialog
     * instead of starting anything.
     */
    private fun openPdfLink(fullUrl: String) {
        val intent = IntentFactory.newOpenPdfLinkIntent(fullUrl)
        if (AppUtils.canResolveIntent(this, intent)) {
            startActivity(intent)
        } else {
            pm.firstDialog.show(getString(R.string.warning_no_app_to_open_pdf))
        }
    }

    private inline fun onDeliveryTypeSelected(deliveryType: DeliveryType) {
        deliveryNavigator.openUserAgreement(deliveryType)
    }

    /**
     * enableCustomInsets runs before super.onCreate. The Dagger component injects
     * deliveryNavigator and authNavigator after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableCustomInsets()
        super.onCreate(savedInstanceState)
        DaggerDeliveryComponent
            .builder()
            .presentationComponent(presentationComponent)
            .activityModule(ActivityModule(this))
            .build()
            .injectCombinedScreen(this)

        // The flag is true only on a fresh start and false when the activity is recreated from
        // saved state.
        pm.onScreenCreated.consumer.accept(savedInstanceState == null)

        binding.toolbar.setNavigationOnClickListener {
            pm.onBackClicked.acceptUnit()
        }
        // Both info buttons send the same showAboutDelivery event.
        binding.aboutServiceButton.setClickableCallback(R.color.common_xenon) {
            pm.showAboutDelivery.consumer.accept(Unit)
        }
        binding.aboutPaymentButton.setClickableCallback(R.color.common_xenon) {
            pm.showAboutDelivery.consumer.accept(Unit)
        }
        binding.deliveryAdditionalTitle.text = getString(R.string.combined_delivery_details_title)
        val phoneInput = binding.ivPhoneDelivery.inputView
        // The phone field gets the phone keyboard and phone formatting here once, not through a pm
        // binding.
        phoneInput.inputType = InputType.TYPE_CLASS_PHONE
        phoneInput.applyPhoneFormatting()

        binding.bvConsolidateDeliveryInformer.setButtonMainClickListener { onConfirmClick() }
        // The adapter is cast to the generic view-holder adapter type the list view expects. The
        // cast is unchecked at runtime.
        @Suppress("UNCHECKED_CAST")
        binding.dlSelectedConsolidatedDeliveries.setAdapter(
            adapter as RecyclerView.Adapter<BaseViewHolder<ConsolidateDeliveryItemVM, ViewBinding>>
        )
        binding.btnChangeConsolidateDeliveriesList.setOnClickListener { onInfoClick() }
    }

    private fun setMessageVisible(isVisible: Boolean) {
        binding.messageWithoutOpening.isVisible = isVisible
    }

    private fun bindMessageVisibility() {
        bindState(pm.messageAboutRequiredFieldsVisible) { setMessageVisible(it) }
    }

    /**
     * When not editable, the date container is disabled and the field becomes read-only with a
     * lock icon. When editable, an unfold arrow icon is shown.
     */
    private fun ScreenCombinedDeliveryBinding.applyDeliveryDateEditable(isEditable: Boolean) {
        deliveryDateAndTimeContainer.isEnabled = isEditable
        deliveryDateAndTime.setReadOnly(!isEditable)
        deliveryDateAndTime.setIconResource(
            if (isEditable) R.drawable.ic24_arrow_unfold else R.drawable.ic12_privacy_lock
        )
    }

    /**
     * Resource 0 is passed as the icon when the comment is editable. The lock icon is used when it
     * is not.
     */
    private fun ScreenCombinedDeliveryBinding.applyCommentEditable(isEditable: Boolean) {
        ivCommentEntrance.setReadOnly(!isEditable)
        ivCommentEntrance.setIconResource(if (isEditable) 0 else R.drawable.ic12_privacy_lock)
    }

    /**
     * A null icon resource removes the icon and a null tint removes the tint. The icon gets a
     * click listener to onPaymentIconClicked only when several payment methods exist, and the
     * listener is cleared otherwise.
     */
    private fun bindPaymentButton(
        data: DeliveryStatusUtils.PaymentButtonUIData,
    ) {
        binding.ebvPaymentButton.setLabel(data.label)
        val iconRes = data.iconResId
        if (iconRes != null) {
            binding.ebvPaymentButton.setIconResource(iconRes)
        } else {
            binding.ebvPaymentButton.setIcon(null)
        }
        binding.ebvPaymentButton.setIconTint(data.iconTintColorResId?.let { ContextCompat.getColorStateList(this, it) })
        if (data.isMultiPaymentMethods) {
            binding.ebvPaymentButton.setOnIconClickListener {
                pm.onPaymentIconClicked.acceptUnit()
            }
        } else {
            binding.ebvPaymentButton.setOnIconClickListener(null)
        }
    }

    /**
     * The label for the type is lowercased with the app locale and inserted into the toolbar
     * scheme string. For example, HYPER and HYPER_PARTNER both give the in-one-hour label. Any
     * type not listed throws IllegalStateException.
     */
    private fun ScreenCombinedDeliveryBinding.updateToolbarTitle(deliveryType: DeliveryType) {
        toolbar.title = getString(
            R.string.delivery_detail_toolbar_scheme,
            resources.getString(
                when (deliveryType) {
                    DeliveryType.POSTMAN,
                    DeliveryType.OMS_POSTMAN,
                    DeliveryType.COURIER,
                    -> R.string.delivery_type_title_convenient_day
                    DeliveryType.HYPER,
                    DeliveryType.HYPER_PARTNER,
                    -> R.string.delivery_type_title_in_one_hour
                    DeliveryType.ROVER -> R.string.delivery_type_title_rover
                    else -> error("Unsupported delivery type: $deliveryType")
                }
            ).lowercase(LocaleUtils.getLocale())
        )
    }

    companion object {

        /**
         * The launch extras keys are read in createPresentationModel, and the output keys are
         * written in finishWithDeliveryType.
         */
        private const val ARG_BARCODE = "ARG_BARCODE"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DELIVERY_VIEW_MODEL = "ARG_DELIVERY_VIEW_MODEL"
        private const val ARG_DELIVERY = "ARG_DELIVERY"
        private const val EXTRA_OUTPUT_DELIVERY_TYPE = "EXTRA_OUTPUT_DELIVERY_TYPE"
        private const val EXTRA_OUTPUT_IS_CONSOLIDATED_DELIVERY_ORDER = "EXTRA_OUTPUT_IS_CONSOLIDATED_DELIVERY_ORDER"

        /**
         * This code is distinct from every numeric code used in this screen (2 to 12). Only codes
         * 7 and 4 are shared, on purpose, between the SBP and card payment paths.
         */
        private const val FROM_ADDRESS_SUGGESTION_REQUEST_CODE = 1

        /**
         * Builds the only intent that carries the extras createPresentationModel needs. The
         * delivery may be null, and createPresentationModel passes it on as null.
         */
        @JvmStatic
        fun createLaunchIntent(
            context: Context,
            barcode: String,
            title: String,
            deliveryViewModels: TrackedItemDelivery,
            delivery: Delivery?
        ): Intent = Intent(context, CombinedDeliveryScreen::class.java).apply {
            putExtra(ARG_BARCODE, barcode)
            putExtra(ARG_TITLE, title)
            putExtra(ARG_DELIVERY_VIEW_MODEL, deliveryViewModels)
            putExtra(ARG_DELIVERY, delivery)
        }
    }
}
