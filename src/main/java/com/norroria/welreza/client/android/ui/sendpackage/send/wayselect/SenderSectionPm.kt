/*
 * Presentation model for the sender part of a send-package form: it keeps the sender address,
 * builds the text and error shown for it, and works out whether the picker service can be offered.
 * Address changes come in through onAddressChanged and land in addressState. From there they feed
 * uiData and, through opsIndex, a tariff request built from the index and the available products.
 * The tariff result is combined with the selected way and payment method to set pickerAvailable. A
 * save-address dialog may be shown on request, and confirming it stores the address through
 * UpdateUserInfo.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R

import io.reactivex.Observable

import java.io.Serializable

import me.soldavio.rxpm.commandFrom
import me.soldavio.rxpm.widget.dialogControl

import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.debounceUI
import ru.welreza.core.rx.throttleFirstUI
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.ProductRow
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.sendpackage.isPrepaid
import ru.welreza.entities.tariff.PickerInfo

class SenderSectionPm(
    onContinueObservable: Observable<Unit>,
    private val tariffRepository: TariffRepository,
    private val availableProductDataObservable: Observable<List<ProductRow>>,
    private val selectedProductObservable: Observable<WayType>,
    private val selectedPaymentMethodObservable: Observable<FullPaymentMethod>,
    userInfoObservable: Observable<UserInfo>,
    private val analyticsManager: AnalyticsManager,
    private val updateUserInfo: UpdateUserInfo,
    private val stringProvider: StringProvider
) : ScreenPresentationModel() {

    /**
     * Continue taps are bridged into an action; only deliveryStartEnabled listens to them here.
     */
    private val onContinue = onContinueObservable.toAction()

    /**
     * Latest user info, read synchronously by the save-offer check and by address clearing.
     */
    private val userInfo = toState(userInfoObservable) { it }

    val onEditPersonalInfo = Action<Unit>()

    val onClearAddress = Action<Unit>()

    val onAddressChanged = Action<Pair<Boolean, SendParcelInfo.IndexAddress>>()

    val onPickerInfoClick = Action<Unit>()

    /** The sender field was tapped: the form opens the address suggestion screen with this data. */
    val openAddressSuggestAction = Action<SendPackagePm.AddressData>()

    val onUserInfoUpdated = Action<UserInfo>()

    /**
     * Tariff lookups are keyed by this request, and repeats equal to the previous one are dropped
     * downstream by distinctUntilChanged.
     */
    private val updatePickerTariff = Action<UpdatePickerTariffRequest>()

    private val saveAddress = Action<String>()

    // Offers to save the address only when the user can store it and the address is complete
    val onCheckAddressSaving = handledBy(Action<Unit>()) { observable ->
        observable
            .filter {
                val info = userInfo.value
                val pair = addressState.valueOrNull
                // A missing address pair fails the check through the null-safe chain instead of
                // blocking on an empty state.
                info.isAuthorized && !info.isReadOnly && pair?.second?.isReadyToSend == true
            }
            .subscribe {
                acceptUnit(showSaveAddressDialog)
            }
    }

    /**
     * Each emission opens the dialog and also triggers the "shown" analytics event in
     * handleAnalytics.
     */
    private val showSaveAddressDialog = handledBy(Action<Unit>()) { observable ->
        observable.subscribe {
            untilDestroy(saveAddressDialog.showForResult(Unit)) { save ->
                if (save) {
                    // The address is read when the dialog closes, so a change made while it was
                    // open is the one saved.
                    acceptValue(saveAddress, addressState.value.second.address)
                }
                // The result is forwarded for both answers so that analytics can log save or
                // dismissal.
                acceptValue(saveAddressDialogResult, save)
            }
        }
    }

    private val saveAddressDialogResult = Action<Boolean>()

    /**
     * Also written directly by onClearAddress, besides following onAddressChanged.
     */
    val addressState = toState(onAddressChanged.observable) { it }

    val pickerAvailable = State(false)

    /**
     * Mirrors the current address index, including -1 after a clear, and drives tariff requests.
     */
    private val opsIndex = State<Int>()

    private val paymentMethodState = State<PaymentMethod>()

    private val deliveryWay = State<WayType>()

    private val pickerInfo = State<List<PickerInfo>>(emptyList())

    private val availableProducts = State<List<ProductRow>>(emptyList())

    /**
     * Stays false until the first continue tap and true afterwards, so the address error appears
     * only after the user has tried to continue.
     */
    private val deliveryStartEnabled = onContinue.observable.toState(false) { true }

    /**
     * Recomputed on each address change and on continue; the filter drops continue taps that
     * arrive before any address, so nothing is emitted then.
     */
    val uiData = toState(
        Observable.merge<Serializable>(deliveryStartEnabled.observable, addressState.observable)
            .filter { addressState.hasValue() }
    ) {
        val address = addressState.value.second
        // The index is shown in front of the short address only for a complete address with a known index
        val addressReadable = if (address.displayAddress != null) {
            listOfNotNull(
                address.index.takeIf { address.isReadyToSend && it != -1 },
                address.displayAddress
            ).joinToString(", ")
        } else {
            address.address
        }
        val errorText = if (deliveryStartEnabled.value && !address.isReadyToSend) {
            stringProvider.getString(R.string.send_package_need_full_address)
        } else {
            null
        }
        UiData(
            address,
            address.index,
            address.address,
            addressReadable,
            errorText,
            addressState.valueOrNull != null && addressState.value.second.index != -1,
            address.isReadyToSend
        )
    }

    val showPickerInfo = Command<Unit>()

    /**
     * Rapid save requests are debounced to the last one, and only the address argument is passed
     * to the use case. Each updated user info is republished through onUserInfoUpdated. After an
     * error is reported, retry resubscribes so later saves still run.
     */
    val addressSaved = commandFrom(
        saveAddress.observable
            .debounceUI()
            .flatMap { address ->
                updateUserInfo.apply { setArgs(UpdateUserInfo.Args.of(null, null, null, null, null, address)) }.createObservable()
            }
            .doOnNext {
                acceptValue(onUserInfoUpdated, it)
            }
            .doOnError {
                onError(it)
            }
            .retry()
    ) { }

    /**
     * The dialog result is true when the user chose to save.
     */
    val saveAddressDialog = dialogControl<Unit, Boolean>()

    private fun onError(e: Throwable) {
        handleCommonErrorWithDefaults(e)
    }

    override fun performCreate() {
        super.performCreate()

        // Clearing applies only to users who are not authorized, and it also needs user info to be
        // known. It resets to index -1 with an empty, not-ready address, so uiData shows an empty
        // field and isValid becomes false.
        untilDestroy(onClearAddress.observable) {
            val info = userInfo.valueOrNull
            if (info != null && !info.isAuthorized) {
                acceptValue(
                    addressState,
                    Pair(
                        false,
                        SendParcelInfo.IndexAddress(-1, "", AddressType.REGULAR, addressEng = null, displayAddress = null, isReadyToSend = false)
                    )
                )
            }
        }

        handlePaymentMethodSelect()

        handleOpsIndex()

        handleAnalytics()
    }

    private fun handleAnalytics() {
        // Throttled so that bursts of taps log one event; showPickerInfo uses its own throttled
        // subscription.
        untilDestroy(onPickerInfoClick.observable.throttleFirstUI()) {
            analyticsManager.logEvent(
                "Экран \"Отправка\"",
                "кнопка перехода к экрану с описанием услуги сбора гиперкурьером (гиперпартнером)",
                "тап"
            )
        }

        untilDestroy(showSaveAddressDialog.observable) {
            analyticsManager.logEvent("Экран \"Отправка\"", "алерт \"Сохранить адрес?\"", "показали")
        }

        untilDestroy(saveAddressDialogResult.observable) { save ->
            if (save) {
                analyticsManager.logEvent("Экран \"Отправка\"", "кнопка \"Сохранить\" на алерте \"Сохранить адрес?\"", "тап")
            } else {
                analyticsManager.logEvent("Экран \"Отправка\"", "закрытие алерта \"Сохранить адрес?\"", "произошло")
            }
        }
    }

    /**
     * Copies the external streams into local states that handleOpsIndex combines. Duplicate
     * payment selections are filtered before only the method is kept.
     */
    private fun handlePaymentMethodSelect() {
        untilDestroy(selectedPaymentMethodObservable.distinctUntilChanged().map { it.method }) {
            acceptValue(paymentMethodState, it)
        }
        untilDestroy(addressState.observable) { (_, address) ->
            acceptValue(opsIndex, address.index)
        }
        untilDestroy(availableProductDataObservable) {
            acceptValue(availableProducts, it)
        }
        untilDestroy(selectedProductObservable) {
            acceptValue(deliveryWay, it)
        }
        untilDestroy(onPickerInfoClick.observable.throttleFirstUI()) {
            acceptUnit(showPickerInfo)
        }
    }

    /**
     * Three stages: build a tariff request from the index and products, fetch the picker info,
     * then decide picker availability for the chosen way and payment.
     */
    private fun handleOpsIndex() {
        untilDestroy(
            Observable.merge(opsIndex.observable, availableProducts.observable)
                .filter {
                    opsIndex.hasValue()
                }
                .map {
                    val index = opsIndex.value
                    val availableProducts = availableProducts.value.map { it.product }
                    UpdatePickerTariffRequest(index, availableProducts)
                }
                .filter {
                    it.productList.isNotEmpty()
                }
        ) {
            acceptValue(updatePickerTariff, it)
        }

        untilDestroy(
            updatePickerTariff.observable.distinctUntilChanged()
                .flatMapSingle { (index, productList) ->
                    tariffRepository.getTariffsForItems(index.toString(), productList)
                }
                .doOnError {
                    onError(it)
                }
                .retry()
        ) { list ->
            Logger.debug { "PickerInfo available list by productType : $list" }
            acceptValue(pickerInfo, list)
        }

        // Runs on way, payment or tariff changes once way and payment are both known; a product
        // change takes effect through the new tariff result it triggers.
        untilDestroy(
            Observable.merge(deliveryWay.observable, paymentMethodState.observable, pickerInfo.observable)
                .filter {
                    deliveryWay.hasValue() && paymentMethodState.hasValue()
                }
                .map {
                    deliveryWay.value to paymentMethodState.value
                }
        ) { (deliveryWay, paymentMethod) ->
            val types = availableProducts.value.filter { it.way == deliveryWay }.map { it.product }
            val productType = types.firstOrNull()
            val info = pickerInfo.value.firstOrNull { it.productType == productType }
            val enabled = paymentMethod.isPrepaid() && info?.pickerAvailable == true
            acceptValue(pickerAvailable, enabled)
        }
    }

    data class UiData(
        val address: SendParcelInfo.IndexAddress,
        val index: Int,
        val addressText: String,
        val addressReadable: String,
        val errorText: String?,
        val isValid: Boolean,
        val isReadyToSend: Boolean
    )

    /**
     * Data class equality lets distinctUntilChanged skip a lookup when the index and product list
     * are unchanged.
     */
    private data class UpdatePickerTariffRequest(val opsIndex: Int, val productList: List<ProductType>)
}
