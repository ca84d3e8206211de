/*
 * Runs the send-a-parcel form by gathering sender, recipient, weight and package-size input from
 * child section models and turning it into tariff requests. The returned products become payment
 * choices, analytics events and navigation commands for the view. Shared State holders such as
 * productsState, requestState, isFullState and userInfoState sit between the sections and
 * ProductPm. onCreate subscribes every pipeline until destroy, so each section reads these states
 * and does not call the others. Form input becomes requestState, then a throttled tariff call,
 * then productsState and ProductPm. A send tap runs a payment check, then validation, and ends in
 * one of three navigation commands. Failures from these streams go to handleError, which maps
 * exception types to dialogs or commands and lets the streams retry.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.helper.BaseEventSource
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer
import com.norroria.welreza.client.android.base.helper.combineFlags
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.c2cprof.SendPackageC2CProfPm
import com.norroria.welreza.client.android.ui.c2cprof.createSendPackagePm
import com.norroria.welreza.client.android.ui.sendpackage.pay.PaymentMethodChoiceAdapter
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm.SBPSubscriptionActivationResult
import com.norroria.welreza.client.android.ui.sendpackage.pay.withoutholding.PaymentCardBindingPm
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import java.io.Serializable
import java.util.EnumSet
import java.util.Optional
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.exception.UserUnAuthorizedException
import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult
import ru.welreza.android.domain.model.sendpackage.EncloseService
import ru.welreza.android.domain.model.sendpackage.ProductRequest
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.sendpackage.toAppMetricaParams
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.sendpackage.send.wayselect.WeightType
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.AdditionalServicesRepository
import ru.welreza.android.domain.repository.AddressRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.domain.usecase.location.GetCachedLocation
import ru.welreza.android.domain.usecase.observables.CachedLocationObservable
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.domain.usecase.ud.UpdateUserInfo
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SendForeignRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.core.rx.skipFastClicks
import ru.welreza.core.rx.throttleRequests
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.analytics.AppMetricaEcommerceProductData
import ru.welreza.entities.sbp.SBPSubscriptionStatus
import ru.welreza.entities.sendpackage.AddressType
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.WayType

/**
 * Parameters without val are used only by property initialisers below and are not kept as fields.
 * paymentCardBindingPm and sbpSubscriptionPm are public so the view can bind to these child models
 * directly.
 */
class SendPackagePm(
    sendForeignRepository: SendForeignRepository,
    private val networkStateManager: NetworkStateManager,
    private val cachedUser: GetCachedUser,
    private val getUserInfo: GetUserInfo,
    private val updateUserInfo: UpdateUserInfo,
    settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
    getCachedLocation: GetCachedLocation,
    private val analyticsManager: AnalyticsManager,
    private val appMetricaEcommerceManager: AppMetricaEcommerceManager,
    private val scheduler: Scheduler,
    generalEventsSourceContainer: GeneralEventsSourceContainer,
    private val tariffRepository: TariffRepository,
    private val crashlyticsManager: CrashlyticsManager,
    val paymentCardBindingPm: PaymentCardBindingPm,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    val sbpSubscriptionPm: SBPSubscriptionPm,
    profileRepository: ProfileRepository,
    private val addressRepository: AddressRepository,
    private val sendParcelRepository: SendParcelRepository,
    private val c2CProfService: C2CProfService,
    suggestsRepository: SuggestsRepository
) : ScreenPresentationModel() {
    companion object

    /**
     * Each value sent here becomes exactly one tariff call in onCreate. A newer value cancels a
     * call still in flight, so results for an outdated form never land in productsState.
     */
    private val tariffRequestAction = Action<ProductRequest>()

    /**
     * Fed from the recipient section's isForeignPackage in bindRecipientSection. It selects which
     * profile fields are required and which tariff sub-sections apply.
     */
    private val isForeignState = State(false)

    /**
     * Holds the product rows for the current input. Every error path and every invalid-weight path
     * sets it to an empty list instead of keeping old prices.
     */
    private val productsState = State<List<ProductRowWithEstimationService>>()

    /**
     * false when productsState came from the coordinate-based tariff in initTariffInfoAction, and
     * true once a full form request has answered. fieldsChanged and ProductPm use it to tell
     * preliminary prices from real ones.
     */
    private val isFullState = State(false)

    /**
     * Latest ProductRequest built from the four input sections. requestTariffInfoAction and the
     * ecommerce stream read it, so it must be set before either can act.
     */
    private val requestState = State<ProductRequest>()

    /**
     * Toggled by bindProgress around each full tariff call. It is true only while that call is
     * pending.
     */
    val tariffLoadingState = State(false)

    /**
     * Only the product part of each row, without the per-payment-method services, is kept for the
     * sender section.
     */
    private val products = toState(productsState.observable) { items: List<ProductRowWithEstimationService> ->
        items.map { it.product }
    }

    // true when none of the products can be paid upon receipt
    private val communal = toState(productsState.observable) { items: List<ProductRowWithEstimationService> ->
        items.none { it.services.containsKey(PaymentMethod.PAYMENT_UPON_RECEIPT) }
    }

    /**
     * Emitted on every bind and after a successful card binding. Each emission reloads the cached
     * user in onCreate.
     */
    val openAction = Action<Unit>()

    /**
     * Single source for the current user. isAuthorized, missingRequiredFieldsState and several
     * sections read it, and it stays empty until the first cached user arrives.
     */
    private val userInfoState = State<UserInfo>()

    val combinedPaymentState = State(false)

    /**
     * Requests to open the address suggestion screen. It feeds openAddressSuggestionCommand with
     * fast repeats dropped, and it also feeds the field-tap analytics.
     */
    private val addressAction = Action<OpenAddressSuggestionData>()

    val addressSuggestionResultAction = Action<AddressSuggestionResult>()

    // receives whether some of the fields are still empty
    private val requestTariffInfoAction = handledBy(Action<Boolean>()) { observable ->
        observable.subscribe { hasEmptyFields ->
            Logger.debug { "### requestTariffInfo $hasEmptyFields ${requestState.valueOrNull}" }
            // A request is sent again only for a complete form with a built request. An incomplete
            // form or a missing request does nothing, so no partial tariff call is made.
            if (!hasEmptyFields && requestState.hasValue()) {
                acceptValue(tariffRequestAction, requestState.value)
            }
        }
    }

    val refreshScreenAction = Action<Unit>()
    /**
     * Pairs an address string with its optional index. The pair is saved through
     * addressRepository, and the stored sender address is then pushed to the sender section.
     */
    private val loadAddressAction = Action<Pair<String, Int?>>()
    val payMethodClickAction = Action<Unit>()
    val selectPaymentMethodAction = Action<FullPaymentMethod>()
    val openAuthAction = Action<Int>()
    val sendFieldsAction = Action<Unit>()
    /**
     * Private. It fires only after the payment check in paymentHandled passes, or after an SBP
     * subscription activation reports SUCCESS.
     */
    private val proceedAction = Action<Unit>()
    val contactsClickAction = Action<Unit>()
    /**
     * Receives user info from login, card binding and the non-member C2C flow. It updates
     * userInfoState before the authorized-only reloads.
     */
    private val userInfoUpdatedAction = Action<UserInfo>()
    val continueAfterLoginAction = Action<Unit>()
    val resetAction = Action<Unit>()
    val loginResultAction = Action<UserInfo>()
    val rpoDetailsAction = Action<RpoDetailsScreenData>()
    val phoneParseErrorAction = Action<Unit>()
    val navigationAction = Action<Unit>()
    /**
     * Emitted when proceeding while the profile still lacks required fields, and forwarded to the
     * view as resultCommand.
     */
    private val resultAction = Action<Unit>()
    val fillRequiredFieldsAction = Action<Unit>()

    val shownCommand = Command<Int>()
    val payMethodDialogCommand = Command<PayMethodDialogData>()
    /**
     * The mapping lambda runs at click time. It therefore reads missingRequiredFieldsState after
     * that property, declared further down, has been initialised.
     */
    val requiredFieldsCommand = fillRequiredFieldsAction.observable.skipFastClicks().toCommand { missingRequiredFieldsState.value }
    val navigationCommand = navigationAction.observable.toCommand()
    val openAddressSuggestionCommand = addressAction.observable.skipFastClicks().toCommand()
    val openAdditionalServicesCommand = Command<OpenAdditionalServicesData>()
    val openContactsCommand = Command<Unit>()
    val wayCommand = Command<SendParcelInfo>()
    val confirmCommand = Command<SendParcelInfo>()
    val openSelectRecipientCommand = Command<OpenSelectRecipientActivityData>()
    val openRpoDetailsCommand = Command<RpoDetailsScreenData>()
    val resultCommand = resultAction.observable.toCommand()

    /**
     * Plain error text, used for offline and product-not-available failures.
     */
    val errorDialog: DialogControl<String, Unit> = dialogControl()
    val phoneParseErrorDialog: DialogControl<AlertData, Unit> = dialogControl()
    val messageDialog: DialogControl<AlertData, Unit> = dialogControl()

    /**
     * Last checkout data sent to AppMetrica. It suppresses repeats of equal data and supplies the
     * data for the product impression on send.
     */
    private val ecommerceProductState = State<AppMetricaEcommerceProductData>()

    /**
     * Any event from this shared source resets the whole form (see onCreate).
     */
    private val generalEventSource: BaseEventSource<Any> = generalEventsSourceContainer.firstSourceProp

    private val initTariffInfoAction = handledBy(Action<Unit>()) { observable ->
        observable
            .flatMapSingle {
                // Before a real location is cached, locationState has no value and both
                // coordinates go as null to getTariffByCoords.
                val location = locationState.valueOrNull
                tariffRepository.getTariffByCoords(location?.latitude, location?.longitude)
            }
            .doOnError { e ->
                handleError(e)
                // Products are emptied on failure so the UI does not keep prices from an earlier
                // call. retry then resubscribes, so later triggers still reach the repository.
                acceptValue(productsState, emptyList())
            }
            .retry()
            .subscribe { list ->
                acceptValue(productsState, list)
                // Marks these coordinate-based prices as preliminary. This lets fieldsChanged and
                // ProductPm tell them apart from full-request results.
                acceptValue(isFullState, false)
                Logger.debug { "### initTariffInfoAction: $list" }
            }
    }

    /**
     * unknownLocation is filtered out, so this state only ever holds a real location. Until one
     * arrives, valueOrNull stays null.
     */
    private val locationState: State<LocationModel> = toState(
        getCachedLocation.createObservable().cast(LocationModel::class.java).filter { it != CachedLocationObservable.unknownLocation }
    ) { it as LocationModel }

    /**
     * Starts at the first way in the remote-config order; first() throws on an empty list, so that
     * order must contain at least one way.
     */
    private val selectedWayTypeState = State(remoteConfigPreferences.wayTypeOrder.first())

    /**
     * Row for the selected way. When no row matches, the empty Optional is filtered out and the
     * state keeps its previous row. For example, with products SIMPLE and FAST and EMSWAY
     * selected, nothing is emitted.
     */
    private val waysSource = toState(
        Observable.combineLatest(
            productsState.observable,
            selectedWayTypeState.observable,
            BiFunction<List<ProductRowWithEstimationService>, WayType, java.util.Optional<ProductRowWithEstimationService>> { products, selectedWay ->
                java.util.Optional.ofNullable(products.firstOrNull { it.product.way == selectedWay })
            }
        ).filter { it.isPresent }
    ) { it.get() }

    /**
     * Emits only after both isForeignState and userInfoState have a value. Its result is the
     * subset of the chosen fields the profile lacks; an empty set means the user may proceed.
     */
    private val missingRequiredFieldsState = toState(
        Observable.combineLatest(
            isForeignState.observable,
            userInfoState.observable,
            BiFunction<Boolean, UserInfo, Set<UserInfo.RequiredFields>> { isForeign, userInfo ->
                val fields = if (isForeign) {
                    // A foreign shipment requires five fields: email, email status, first and last
                    // name, and phone.
                    EnumSet.of(
                        UserInfo.RequiredFields.EMAIL,
                        UserInfo.RequiredFields.EMAIL_STATUS,
                        UserInfo.RequiredFields.FIRST_NAME,
                        UserInfo.RequiredFields.LAST_NAME,
                        UserInfo.RequiredFields.PHONE
                    )
                } else {
                    // A domestic shipment requires only email and email status.
                    EnumSet.of(UserInfo.RequiredFields.EMAIL, UserInfo.RequiredFields.EMAIL_STATUS)
                }
                UserInfo.findMissingFields(userInfo, fields)
            }
        )
    ) { it }

    /**
     * Suggestion sections use sendFieldsAction, so they react to the same send tap that starts the
     * payment check.
     */
    val suggestTariffSection = attachTariffSuggest(sendFieldsAction.observable, suggestsRepository)

    val suggestSizeAndWeightSection = attachSizeAndWeightSuggest(
        sendFieldsAction.observable,
        isForeignState.observable,
        suggestsRepository,
        stringProvider
    )

    /**
     * Created from isForeignState, so the offered sizes can follow the domestic or foreign case.
     */
    val packageSizeSection = createPackageSizeSectionPm(
        isForeignState.observable,
        settingsRepository,
        stringProvider,
        analyticsManager,
        sendParcelRepository
    )

    /**
     * Internal, not private. Its getDisplayedGramsState() is read in many checks here, and a value
     * of null or invalid counts as an empty field.
     */
    internal val weightSection = createWeightSectionPm(
        isForeignState.observable,
        stringProvider,
        analyticsManager,
        sendParcelRepository
    )

    val sizeAndWeightBlock = attachSizeAndWeightBlock(isForeignState.observable, stringProvider)

    /**
     * Owns fullPaymentMethodState, which is written on every user selection and reset on form
     * reset. bindSbpSubscription uses an empty value of it to mean nothing has been chosen yet.
     */
    private val paymentSectionPm = createPaymentSection(sendParcelRepository)

    /**
     * Gets read-only observables of states owned here, plus this class's handleError. Its failures
     * therefore show the same dialogs as the rest of the screen.
     */
    val productPm = ProductPm(
        productsState.observable,
        selectedWayTypeState.observable,
        paymentSectionPm.fullPaymentMethodState.observable,
        tariffRepository,
        sendForeignRepository,
        settingsRepository,
        additionalServicesRepository,
        profileRepository,
        locationState.observable,
        ::handleError,
        analyticsManager,
        stringProvider,
        isForeignState.observable,
        requestState.observable,
        sendParcelRepository
    )

    /**
     * Kotlin runs property initialisers and init blocks in textual order. productPm exists at this
     * point, and the sections declared below can already read productPm's states.
     */
    init {
        productPm.attachToParent(this)
        paymentCardBindingPm.attachToParent(this)
        sbpSubscriptionPm.attachToParent(this)
    }

    /**
     * Uses productPm.selectedFullPaymentMethod and products, so it must stay declared after
     * productPm.
     */
    val senderSection = attachSenderSection(
        sendFieldsAction.observable,
        tariffRepository,
        products.observable,
        selectedWayTypeState.observable,
        productPm.selectedFullPaymentMethod.observable,
        userInfoState.observable,
        analyticsManager,
        updateUserInfo,
        stringProvider
    )

    val recipientSection = createRecipientSection(
        productPm.selectedFullPaymentMethod.observable,
        sendFieldsAction.observable,
        addressRepository,
        sendParcelRepository,
        stringProvider,
        analyticsManager
    )

    /**
     * Gets user info and the selected payment method. Its uiState feeds the delivery-way section
     * and the discount text in the payment dialog.
     */
    val c2cProfSection: SendPackageC2CProfPm = createSendPackagePm(
        userInfoState.observable,
        productPm.selectedFullPaymentMethod.observable,
        isForeignState.observable,
        profileRepository,
        settingsRepository,
        stringProvider,
        analyticsManager,
        networkStateManager,
        c2CProfService
    )

    /**
     * Its selectedWayState is the user-facing way choice. bindDeliveryWay copies it into
     * selectedWayTypeState, which drives the product lookups here.
     */
    val deliveryWaySection = create(
        productsState.observable,
        isFullState.observable,
        productPm.selectedFullPaymentMethod.observable,
        productPm.availableProductsByWay.observable,
        analyticsManager,
        remoteConfigPreferences,
        stringProvider,
        productPm,
        c2cProfSection.uiState.observable,
        c2CProfService
    )

    /**
     * Receives isFullState, so services can depend on whether prices are preliminary.
     */
    val servicesSection = attachServicesSection(
        isFullState.observable,
        selectedWayTypeState.observable,
        productPm.selectedFullPaymentMethod.observable,
        productPm.hasSelectedProduct.observable,
        productPm.selectedWayProducts.observable,
        productPm
    )

    /**
     * Any emission from the five sections triggers a recount. Each section's current value is then
     * re-read, so it does not matter which section emitted. The state starts false, and a missing
     * section value counts as not filled.
     */
    val allFieldsFilledState = (
        Observable.mergeArray<Any>(
            senderSection.uiData.observable,
            recipientSection.uiDataState.observable,
            weightSection.getDisplayedGramsState().observable,
            packageSizeSection.uiData.observable,
            deliveryWaySection.uiState.observable
        )).toState(false) {
        // Unlike hasEmptyFields, this check also requires a valid delivery-way section.
        senderSection.uiData.valueOrNull?.isValid == true
                && recipientSection.uiDataState.valueOrNull?.isValid == true
                && weightSection.getDisplayedGramsState().valueOrNull?.isValid == true
                && packageSizeSection.uiData.valueOrNull?.isValid == true
                && deliveryWaySection.uiState.valueOrNull?.isValid == true
    }

    override fun performBind() {
        super.performBind()
        // Runs on every bind, so the cached user is reloaded each time the view attaches, not only
        // once.
        acceptUnit(openAction)
    }

    override fun onCreate() {
        super.onCreate()
        // Resets the form when a user who is not authorized meets isC2cProfAvailable still true.
        // For example, isC2cProfAvailable true and isAuthorized false gives true != false, so the
        // form resets; if both are false, nothing resets.
        untilDestroy(openAction.observable.flatMap { cachedUser.createObservable() }) { info ->
            if (!info.isAuthorized && productPm.isC2cProfAvailable.value != info.isAuthorized) {
                acceptValue(resetAction, Unit)
            }
            acceptValue(userInfoState, info)
        }
        // isC2cProfAvailable mirrors authorization, so later checks on it in the proceed routing
        // act as checks for a signed-in user.
        untilDestroy(userInfoState.observable) { acceptValue(productPm.isC2cProfAvailable, it.isAuthorized) }

        // combineLatest waits until all four sections have emitted once. The recipient filter lets
        // through only data with index and address set, which the !! calls below rely on.
        // distinctUntilChanged drops a request equal to the previous one.
        val requestSource = Observable.combineLatest(
            senderSection.uiData.observable,
            recipientSection.uiDataState.observable.filter { it.index != null && it.address != null },
            weightSection.getDisplayedGramsState().observable,
            packageSizeSection.uiData.observable,
            Function4<SenderSectionPm.UiData, RecipientSectionPm.UiData, WeightSectionPm.UiData, PackageSizeSectionPm.UiData, ProductRequest> { sender, recipient, weight, packageSize ->
                ProductRequest(
                    sender.index,
                    recipient.index!!,
                    sender.address.address,
                    recipient.address!!.address,
                    weight.weightGram,
                    recipient.address?.countryId,
                    packageSize.size?.depth,
                    packageSize.size?.width,
                    packageSize.size?.height
                )
            }
        ).distinctUntilChanged()
        untilDestroy(requestSource) { request -> acceptValue(requestState, request) }

        // Bursts of input collapse to the last request in each 300 ms window. A valid weight with
        // a complete form sends a request, and a valid weight with empty fields does nothing.
        untilDestroy(requestState.observable.throttleLast(300L, TimeUnit.MILLISECONDS, scheduler)) { request ->
            val weightData = weightSection.getDisplayedGramsState().valueOrNull
            if (weightData != null && weightData.isValid) {
                if (!hasEmptyFields()) {
                    acceptValue(tariffRequestAction, request)
                }
            } else {
                // With an invalid weight the prices are dropped, requestTariffInfoAction gets the
                // empty-fields flag, and the way choice returns to the first configured way.
                acceptValue(productsState, emptyList())
                acceptValue(requestTariffInfoAction, hasEmptyFields())
                acceptValue(deliveryWaySection.selectedWayState, remoteConfigPreferences.wayTypeOrder.first())
            }
        }

        // throttleRequests is applied before switchMapSingle. The switch disposes a pending call
        // when a newer request arrives, so only the latest form state produces products.
        val requestObservable = tariffRequestAction.observable
            .throttleRequests()
            .switchMapSingle { request ->
                if (request.countryId != null) {
                    // A country id marks a foreign request. It is priced with getTariff, which
                    // takes the country but no package dimensions.
                    tariffRepository.getTariff(
                        request.fromIndex.toString(),
                        request.toIndex.toString(),
                        request.fromAddress,
                        request.toAddress,
                        request.mass.toString(),
                        request.countryId.toString()
                    ).bindProgress(tariffLoadingState.consumer)
                } else {
                    // Without a country id the domestic calculateTariff is used, which also takes
                    // the package dimensions from the request.
                    tariffRepository.calculateTariff(
                        request.fromIndex.toString(),
                        request.toIndex.toString(),
                        request.fromAddress,
                        request.toAddress,
                        request.mass.toString(),
                        request.length,
                        request.height,
                        request.width
                    ).bindProgress(tariffLoadingState.consumer)
                }
            }
            .doOnError { e ->
                acceptValue(productsState, emptyList())
                // Products are emptied before the error is shown. retry keeps the stream alive so
                // the next form change triggers a new call.
                handleError(e)
            }
            .retry()
        untilDestroy(requestObservable) { list ->
            acceptValue(productsState, list)
            // A full-request result marks products as final. This disables the fieldsChanged
            // reload until the coordinate tariff sets it back to false.
            acceptValue(isFullState, true)
            Logger.debug { "###inputChangedAction $list" }
        }

        val productsWithFullState = Observable.combineLatest(
            productsState.observable,
            isFullState.observable,
            BiFunction<List<ProductRowWithEstimationService>, Boolean, Pair<List<ProductRowWithEstimationService>, Boolean>> { products, isFull ->
                products to isFull
            }
        )
        // A change in either the list or the flag pushes both again, so ProductPm always gets a
        // matching pair.
        untilDestroy(productsWithFullState) { (list, isFull) -> productPm.setAvailableProducts(list, isFull) }

        untilDestroy(addressSuggestionResultAction.observable) { result ->
            when (result.fromToAddressType) {
                AddressSuggestionResult.FromToAddressType.FROM -> {
                    // A FROM result is stored in sendParcelRepository.destinationIndex.
                    // refreshUser and loadAddressCompletable later read it as the sender's
                    // address.
                    sendParcelRepository.destinationIndex = result.address
                    acceptValue(senderSection.onAddressChanged, true to result.address)
                    acceptUnit(senderSection.onCheckAddressSaving)
                }
                AddressSuggestionResult.FromToAddressType.TO -> {
                    acceptValue(recipientSection.suggestionAction, result)
                }
            }
        }

        // Saves the address and index, then pushes any stored destinationIndex to the sender.
        // doOnError swallows failures and retry resubscribes, so one failed save does not stop
        // later loads.
        val loadAddressCompletable = loadAddressAction.observable
            .flatMapCompletable { pair ->
                addressRepository.saveAddressIndex(pair.first, pair.second)
                    .doOnComplete {
                        if (sendParcelRepository.destinationIndex != null) {
                            acceptValue(senderSection.onAddressChanged, true to sendParcelRepository.destinationIndex!!)
                        }
                    }
            }
            .doOnError { }
            .retry()
        loadAddressCompletable.untilDestroy { }

        // When the foreign flag or package size changes while fields are incomplete but products
        // come from a full request, the coordinate tariff is reloaded.
        val fieldsChanged = Observable.merge<Any>(
            isForeignState.observable.distinctUntilChanged(),
            packageSizeSection.uiData.observable.distinctUntilChanged()
        ).filter { hasEmptyFields() && isFullState.value }
        untilDestroy(fieldsChanged) { acceptUnit(initTariffInfoAction) }

        // Clicks on a price are throttled to one per second. An incomplete form throws
        // FieldIsEmptyException, which handleError shows as a dialog, and retry resubscribes so
        // the next click still works.
        val openSource = productPm.priceCommand.observable
            .throttleFirst(1L, TimeUnit.SECONDS, scheduler)
            .doOnNext {
                if (!allFieldsFilledState.value) {
                    throw FieldIsEmptyException()
                }
            }
            .map { (product, servicesData) ->
                val size = packageSizeSection.uiData.valueOrNull?.size
                // The same parcel data is built as in proceed, but the last argument is null and
                // no card, coupon or picker flag is passed.
                val info = SendParcelInfo(
                    senderSection.uiData.value.address,
                    recipientSection.uiDataState.value.address!!,
                    weightSection.getDisplayedGramsState().value.weightGram,
                    size?.width,
                    size?.depth,
                    size?.height,
                    product,
                    recipientSection.addressResultState.valueOrNull?.recipient,
                    productPm.selectedFullPaymentMethod.value.method,
                    null
                )
                OpenAdditionalServicesData(servicesData, info)
            }
            .doOnError(::handleError)
            .retry()
        untilDestroy(openSource) { data -> acceptValue(openAdditionalServicesCommand, data) }

        // Fresh user info is fetched first and stored, so the later required-field routing sees
        // current profile data.
        val proceedSource = proceedAction.observable
            .throttleFirst(1L, TimeUnit.SECONDS, scheduler)
            .flatMap { getUserInfo.createObservable() }
            .doOnNext { info ->
                acceptValue(userInfoState, info)
                // Checks run in a fixed order: network, all fields, sender address, recipient
                // address. The first failing check throws, and the rest are skipped.
                if (!networkStateManager.isNetworkAvailable()) {
                    throw OfflineException()
                }
                if (!allFieldsFilledState.value) {
                    throw FieldIsEmptyException()
                }
                val senderData = senderSection.uiData.valueOrNull
                // A sender address that is valid but not ready to send opens the full-address
                // suggestion screen. The current text is prefilled, and the need-full-address flag
                // is set to true.
                if (senderData != null && !senderData.isReadyToSend) {
                    val addressData = AddressData(
                        AddressSuggestionResult.FromToAddressType.FROM,
                        AddressType.REGULAR,
                        senderSection.uiData.valueOrNull?.address?.getIndexedAddress() ?: ""
                    )
                    throw ShortAddressException(
                        OpenAddressSuggestionData(
                            addressData,
                            AddressSuggestScreen.ScreenType.SEND_BY_FULL_ADDRESS,
                            emptySet(),
                            true
                        )
                    )
                }
                val recipientData = recipientSection.uiDataState.valueOrNull
                // Same as the sender check, but the recipient's hidden address types are passed on
                // so the suggestion screen keeps excluding them.
                if (recipientData != null && !recipientData.isReadyToSend) {
                    val addressData = AddressData(
                        AddressSuggestionResult.FromToAddressType.TO,
                        AddressType.REGULAR,
                        recipientSection.uiDataState.valueOrNull?.address?.getIndexedAddress() ?: ""
                    )
                    throw ShortAddressException(
                        OpenAddressSuggestionData(
                            addressData,
                            AddressSuggestScreen.ScreenType.SEND_BY_FULL_ADDRESS,
                            recipientSection.uiDataState.valueOrNull?.hiddenAddressTypes ?: emptySet(),
                            true
                        )
                    )
                }
            }
            .map {
                // The product comes from the selected way. If none is found,
                // ProductNotAvailableException makes handleError show the not-available dialog.
                val product = productsState.valueOrNull?.firstOrNull { it.product.way == selectedWayTypeState.valueOrNull }
                    ?: throw ProductNotAvailableException()
                val size = packageSizeSection.uiData.valueOrNull?.size
                val info = SendParcelInfo(
                    senderSection.uiData.value.address,
                    recipientSection.uiDataState.value.address!!,
                    weightSection.getDisplayedGramsState().value.weightGram,
                    size?.width,
                    size?.depth,
                    size?.height,
                    product,
                    recipientSection.addressResultState.valueOrNull?.recipient,
                    productPm.selectedFullPaymentMethod.value.method,
                    productPm.selectedFullPaymentMethod.value.card,
                    productPm.selectedFullPaymentMethod.value.coupon,
                    senderSection.pickerAvailable.value
                )
                // Bundles the parcel data with the additional services chosen for the current way
                // and the foreign flag used to choose the next screen.
                WayTypeSelectedMessageData(
                    info,
                    productPm.getAdditionalServices(deliveryWaySection.selectedWayState.value),
                    productPm.foreignPackage.value
                )
            }
            .doOnError { handleError(it) }
            .retry()
        // Branches are checked in order. Without C2C availability, code 1113 is sent for foreign
        // and 1003 for domestic; missing profile fields emit resultAction; courier opens
        // wayCommand. Otherwise the form is tracked and foreign goes to confirmCommand, domestic
        // to recipient selection.
        untilDestroy(proceedSource) { data ->
            if (!productPm.isC2cProfAvailable.value && isForeignState.value) {
                acceptValue(shownCommand, 1113)
            } else if (!productPm.isC2cProfAvailable.value && !isForeignState.value) {
                acceptValue(shownCommand, 1003)
            } else if (missingRequiredFieldsState.value.isNotEmpty()) {
                acceptUnit(resultAction)
            } else {
                val info = data.sendParcelInfo
                if (info.productInfo.product.way == WayType.COURIER) {
                    acceptValue(wayCommand, info)
                } else {
                    trackParcelForm(info)
                    if (data.isForeign) {
                        acceptValue(confirmCommand, info)
                    } else {
                        acceptValue(
                            openSelectRecipientCommand,
                            OpenSelectRecipientActivityData(info, data.chosenAdditionalServicesForSelectedWayType)
                        )
                    }
                }
            }
        }

        untilDestroy(loginResultAction.observable) { info ->
            acceptValue(userInfoUpdatedAction, info)
            // continueAfterLoginAction is merged with sendFieldsAction below, so a successful
            // login re-runs the payment check and proceed flow.
            acceptUnit(continueAfterLoginAction)
        }

        // The user is always stored, but only an authorized user reaches the card, coupon and
        // tariff reloads.
        val updatedUser = userInfoUpdatedAction.observable
            .doOnNext { info -> acceptValue(userInfoState, info) }
            .filter { isAuthorized() }
        untilDestroy(updatedUser) {
            acceptUnit(productPm.loadCreditCardsAction)
            acceptUnit(productPm.loadPromoCouponsAction)
            // The coordinate tariff is reloaded only for an incomplete form, so prices from a
            // complete form are kept.
            if (hasEmptyFields()) {
                acceptUnit(initTariffInfoAction)
            }
        }

        val refreshUser = refreshScreenAction.observable
            .filter {
                // && binds tighter than ||. The filter passes when the sender address state is
                // empty or unflagged, or when its address differs from the stored one while fields
                // are incomplete.
                !senderSection.addressState.hasValue()
                        || !senderSection.addressState.value.first
                        || senderSection.addressState.value.second != sendParcelRepository.destinationIndex && hasEmptyFields()
            }
            .flatMap { cachedUser.createObservable() }
            .doOnError { handleError(it) }
        untilDestroy(refreshUser) { info ->
            if (info == UserInfo()) {
                userInfoState.reset()
            } else {
                acceptValue(userInfoState, info)
            }
            if (sendParcelRepository.destinationIndex != null) {
                // A full address is one with street and house.
                if (sendParcelRepository.destinationIndex!!.isReadyToSend) {
                    acceptValue(senderSection.onAddressChanged, true to sendParcelRepository.destinationIndex!!)
                    return@untilDestroy Unit
                }
            }
            // The block above already returns for a full stored address, so only a stored but
            // short address reaches this branch and triggers a load.
            if (sendParcelRepository.destinationIndex != null) {
                val isFullAddress = sendParcelRepository.destinationIndex!!.isReadyToSend
                if (!isFullAddress) {
                    acceptValue(
                        loadAddressAction,
                        sendParcelRepository.destinationIndex!!.address to sendParcelRepository.destinationIndex!!.index
                    )
                    return@untilDestroy Unit
                }
            }
            // Without a stored address, the profile address is loaded when it has an index and
            // non-blank text.
            val userAddress = info.address
            if (info.index != null && userAddress != null && !userAddress.isBlank()) {
                acceptValue(loadAddressAction, info.address!! to info.index!!)
            } else if (sendParcelRepository.destinationIndex == null) {
                // Without both a stored address and a usable profile address, the sender gets a
                // placeholder with index -1 and the false flag.
                acceptValue(
                    senderSection.onAddressChanged,
                    false to SendParcelInfo.IndexAddress(-1, "", AddressType.REGULAR, null, "", null, null, null, false)
                )
            }
        }

        // Only online clicks build the dialog; offline clicks go to the error dialog below.
        val payMethodDialogData = payMethodClickAction.observable
            .filter { networkStateManager.isNetworkAvailable() }
            .map {
                val items = ArrayList<PaymentMethodChoiceAdapter.PaymentMethodItem>()
                // Promo counts as available only when the selected way's available methods include
                // PROMO. A missing way entry gives false.
                val hasPromo = productPm.availableProductsByWay.value[deliveryWaySection.selectedWayState.value]
                    ?.contains(PaymentMethod.PROMO) ?: false
                val servicesData = productPm.getAdditionalServices(deliveryWaySection.selectedWayState.value)
                // The enclose-item text takes priority over the foreign text; neither applies
                // otherwise.
                val notAvailableRecipientText = if (servicesData.services[OptionName.ENCLOSE] as? EncloseService != null) {
                    stringProvider.getString(R.string.send_package_unavailable_with_enclose_item)
                } else if (isForeignState.value) {
                    stringProvider.getString(R.string.send_package_recipient_payment_not_available)
                } else {
                    null
                }

                // PROMO needs hasPromo and matches by method only. PAYONLINE needs a card and the
                // whole selected value to be equal. Other methods compare whole values.
                fun isSelected(method: FullPaymentMethod): Boolean = when (method.method) {
                    PaymentMethod.PROMO -> hasPromo && method.method == productPm.selectedFullPaymentMethod.value.method
                    PaymentMethod.PAYONLINE -> method.hasCard() && method == productPm.selectedFullPaymentMethod.value
                    else -> method == productPm.selectedFullPaymentMethod.value
                }

                items.addAll(productPm.paymentMethods.value.map { method ->
                    val paymentUponReceipt = PaymentMethod.PAYMENT_UPON_RECEIPT
                    // Payment upon receipt is blocked when electronic notification or legal
                    // electronic notification is among the additional services, or when the
                    // recipient address is a postbox.
                    val blockedByNotification = paymentCardBindingPm.mapToBindingMethod(method).method == paymentUponReceipt
                            && additionalServicesRepository.additionalServices?.services?.get(OptionName.ELECTRONIC_NOTIFICATION) != null
                    val blockedByLegalNotification = paymentCardBindingPm.mapToBindingMethod(method).method == paymentUponReceipt
                            && additionalServicesRepository.additionalServices?.services?.get(OptionName.LEGAL_ELECTRONIC_NOTIFICATION) != null
                    val blockedByPostbox = if (paymentCardBindingPm.mapToBindingMethod(method).method == paymentUponReceipt) {
                        recipientSection.uiDataState.valueOrNull?.address?.addressType == AddressType.POSTBOX
                    } else {
                        false
                    }
                    // A blocked method stays in the list but is copied with available = false, so
                    // the user sees it greyed with a reason.
                    val itemMethod = if (!blockedByNotification && !blockedByLegalNotification && !blockedByPostbox) {
                        paymentCardBindingPm.mapToBindingMethod(method)
                    } else {
                        paymentCardBindingPm.mapToBindingMethod(method).copy(available = false)
                    }
                    // Marks payment upon receipt that is still offered, which shows the surcharge
                    // note and the highlight colour.
                    val priceIncreased = itemMethod.method == paymentUponReceipt && itemMethod.available
                    val unavailableForAddress = itemMethod.method == paymentUponReceipt && communal.valueOrNull == true
                    val selected = isSelected(method)
                    // The bind-card promo shows on ADD_CARD only while no method has a card. A
                    // pending binding shows its own progress text.
                    val promoInfo = if (itemMethod.method == PaymentMethod.ADD_CARD
                        && !hasBoundCard(productPm.paymentMethods.value)
                    ) {
                        PaymentMethodChoiceAdapter.ShowPromoInfo(
                            true,
                            stringProvider.getString(R.string.bind_payment_card_agitation)
                        )
                    } else if (itemMethod.method == PaymentMethod.PENDING_BIND_CARD) {
                        PaymentMethodChoiceAdapter.ShowPromoInfo(
                            true,
                            stringProvider.getString(R.string.binding_payment_card_in_process_description)
                        )
                    } else {
                        PaymentMethodChoiceAdapter.ShowPromoInfo(false, "")
                    }
                    val sbpSubscription = PaymentMethod.SBP_SUBSCRIPTION
                    // The first matching branch sets the description. For example, upon receipt
                    // that is available with a complete form shows the cost for that method from
                    // waysSource. A missing cost is logged and gives no description.
                    val description = if (itemMethod.method == sbpSubscription
                        && sbpSubscriptionPm.statusState.value == SBPSubscriptionStatus.ACTIVE
                    ) {
                        stringProvider.getString(R.string.about_sbp_subscription_management)
                    } else if (itemMethod.method == sbpSubscription) {
                        stringProvider.getString(R.string.about_sbp_subscription)
                    } else if (blockedByNotification) {
                        stringProvider.getString(R.string.not_available_in_electronic_notification)
                    } else if (blockedByLegalNotification) {
                        stringProvider.getString(R.string.not_available_in_legal_electronic_notification)
                    } else if (blockedByPostbox) {
                        stringProvider.getString(R.string.not_available_for_postbox)
                    } else if (priceIncreased && !hasEmptyFields() && requestState.hasValue()) {
                        val cost = waysSource.valueOrNull?.services?.get(itemMethod.method)
                            ?.deliveryEstimation?.optionCost?.paymentUponReceiptCost
                        if (cost != null) {
                            stringProvider.getFormattedString(R.string.about_price_increase_with_cost, cost)
                        } else {
                            Logger.error { "\u041e\u0448\u0438\u0431\u043a\u0430! \u041d\u0435 \u0438\u0437\u0432\u0435\u0441\u0442\u043d\u0430\u044f \u0441\u0442\u043e\u0438\u043c\u043e\u0441\u0442\u044c \u0443\u0441\u043b\u0443\u0433\u0438" }
                            null
                        }
                    } else if (priceIncreased) {
                        // Reached when the surcharge applies but the form is incomplete or no
                        // request exists, so no exact cost can be shown.
                        stringProvider.getString(R.string.about_price_increase)
                    } else if (unavailableForAddress && !isForeignState.value) {
                        stringProvider.getString(R.string.unavailable_for_this_address)
                    } else if (itemMethod.method == paymentUponReceipt
                        && selectedWayTypeState.valueOrNull == WayType.EMSWAY
                        && !itemMethod.available
                    ) {
                        stringProvider.getString(R.string.not_available_in_tariff)
                    } else {
                        // The generic fallback gives a reason only for unavailable methods.
                        unavailabilityReason(method)
                    }
                    // The order of checks matters. Blocked methods are checked before
                    // priceIncreased, and priceIncreased before the generic upon-receipt case, so
                    // an offered upon-receipt method gets the highlight colour rather than grey.
                    val colorRes = when {
                        blockedByNotification -> R.color.grayscale_stone
                        blockedByLegalNotification -> R.color.grayscale_stone
                        blockedByPostbox -> R.color.grayscale_stone
                        priceIncreased -> R.color.common_mandarin
                        itemMethod.method == paymentUponReceipt -> R.color.grayscale_stone
                        else -> null
                    }
                    val textAppearance = when {
                        blockedByNotification -> R.style.TextAppearance_WelreZa_FootnoteSecondary
                        blockedByLegalNotification -> R.style.TextAppearance_WelreZa_FootnoteSecondary
                        blockedByPostbox -> R.style.TextAppearance_WelreZa_FootnoteSecondary
                        priceIncreased -> R.style.TextAppearance_WelreZa_FootnotePrimary
                        itemMethod.method == paymentUponReceipt -> R.style.TextAppearance_WelreZa_FootnoteSecondary
                        else -> null
                    }
                    // Discount text appears only when the C2C section reports a parcel discount
                    // and the service finds it applicable to this method's old and current price.
                    val discountPercent = c2cProfSection.uiState.valueOrNull?.parcelDiscount
                    val discountText = if (discountPercent != null) {
                        val percent = discountPercent.toInt()
                        val estimation = waysSource.valueOrNull?.services?.get(itemMethod.method)?.deliveryEstimation
                        if (c2CProfService.isDiscountApplicable(
                                estimation?.oldPrice,
                                estimation?.money,
                                itemMethod.method
                            )
                        ) {
                            stringProvider.getFormattedString(R.string.c2c_prof_parcel_discount, percent)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    PaymentMethodChoiceAdapter.PaymentMethodItem(
                        itemMethod,
                        selected,
                        promoInfo,
                        description,
                        colorRes,
                        textAppearance,
                        discountText
                    )
                })
                // The login hint for promo shows when promo exists but C2C is not available. The
                // empty-promo hint shows when promo exists but coupons have not been loaded.
                PayMethodDialogData(
                    items,
                    !productPm.isC2cProfAvailable.value && hasPromo,
                    hasPromo && !productPm.promoCoupons.hasValue(),
                    notAvailableRecipientText
                )
            }
        payMethodDialogData.bindToCommand(payMethodDialogCommand)

        untilDestroy(payMethodClickAction.observable.filter { !networkStateManager.isNetworkAvailable() }) {
            errorDialog.show(stringProvider.getString(R.string.send_package_offline_error))
        }

        // Choosing the SBP subscription triggers a status check first. The choice is then resolved
        // by the card binding model using the current authorization and written to both payment
        // states.
        val selectedPaymentMethod = selectPaymentMethodAction.observable
            .doOnNext { method ->
                if (method.method == PaymentMethod.SBP_SUBSCRIPTION) {
                    acceptUnit(sbpSubscriptionPm.checkStatusAction)
                }
            }
            .map { paymentCardBindingPm.resolvePaymentMethod(it, isAuthorized()) }
        untilDestroy(selectedPaymentMethod) { method ->
            acceptValue(productPm.selectedFullPaymentMethod, method)
            acceptValue(paymentSectionPm.fullPaymentMethodState, method)
        }

        // Login requests from the view reuse shownCommand and carry the given code unchanged.
        openAuthAction.observable.bindToCommand(shownCommand)
        untilDestroy(contactsClickAction.observable) { acceptUnit(openContactsCommand) }

        bindToState(
            combineFlags(
                combineFlags(productPm.payOnlineAllowed.observable, productPm.formlessAllowed.observable),
                deliveryWaySection.selectedWayState.observable.map { it == WayType.COURIER }
            ),
            combinedPaymentState
        )

        // Network updates are held back until ProductPm reaches CREATED, and only transitions to
        // online pass.
        val networkAvailable = networkStateManager.observeNetworkState()
            .delaySubscription(productPm.lifecycleObservable.filter { it == PresentationModel.Lifecycle.CREATED })
            .filter { it }
        untilDestroy(networkAvailable) {
            // The tariff is re-requested only for a complete form. Coupons and cards load once per
            // screen, and an unauthorized user gets an empty coupon list instead of a load.
            acceptValue(requestTariffInfoAction, hasEmptyFields())
            if (!productPm.promoCoupons.hasValue()) {
                if (!isAuthorized()) {
                    acceptValue(productPm.promoCoupons, emptyList())
                } else {
                    acceptUnit(productPm.loadPromoCouponsAction)
                    acceptUnit(productPm.loadCreditCardsAction)
                }
            }
        }

        untilDestroy(refreshScreenAction.observable) {
            if (isAuthorized()) {
                acceptUnit(productPm.loadPromoCouponsAction)
                acceptUnit(productPm.loadCreditCardsAction)
            }
            val hasEmptyFields = hasEmptyFields()
            // With a complete form, the tariff request is skipped once when the recipient section
            // has set skipTariffRequestState. The flag is then reset, so it applies to a single
            // refresh.
            if (hasEmptyFields) {
                acceptValue(requestTariffInfoAction, hasEmptyFields)
            } else if (!recipientSection.skipTariffRequestState.value) {
                acceptValue(requestTariffInfoAction, hasEmptyFields)
            }
            recipientSection.skipTariffRequestState.reset()
        }

        val resetUser = resetAction.observable
            .flatMap { cachedUser.createObservable() }
            .doOnNext { info -> acceptValue(userInfoState, info) }
        // Every section, way, size, weight and payment choice returns to its default. The
        // coordinate-based tariff is then loaded again for the empty form.
        untilDestroy(resetUser) {
            acceptUnit(senderSection.onClearAddress)
            acceptUnit(recipientSection.resetAddressAction)
            // Clearing the way state before setting the first configured way ensures the default
            // is emitted even if it is unchanged.
            deliveryWaySection.selectedWayState.reset()
            acceptUnit(productPm.resetAction)
            acceptValue(requestTariffInfoAction, hasEmptyFields())
            acceptValue(deliveryWaySection.selectedWayState, remoteConfigPreferences.wayTypeOrder.first())
            acceptUnit(packageSizeSection.resetAction)
            acceptValue(weightSection.typeSelectAction, WeightType.TYPICAL_1)
            acceptUnit(paymentSectionPm.resetAction)
            ecommerceProductState.reset()
            acceptUnit(initTariffInfoAction)
        }

        val paymentHandled = Observable.merge(sendFieldsAction.observable, continueAfterLoginAction.observable)
            .flatMap {
                val method = productPm.selectedFullPaymentMethod.value
                // SBP subscription uses the subscription status check. Any other method uses the
                // card binding availability check, and each check receives the current
                // authorization.
                val single = when (method.method) {
                    PaymentMethod.SBP_SUBSCRIPTION -> sbpSubscriptionPm.fetchStatus(isAuthorized(), true)
                    else -> paymentCardBindingPm.checkBindingAvailability(method, isAuthorized())
                }
                single.toObservable()
            }
            .filter { isHandled -> !isHandled }
            .doOnError { handleError(it) }
            .retry()
        untilDestroy(paymentHandled) { acceptUnit(proceedAction) }

        // A successful card binding reloads the user through openAction.
        untilDestroy(paymentCardBindingPm.bindingSuccessCommand.observable) { acceptUnit(openAction) }
        untilDestroy(paymentCardBindingPm.userInfoAction.observable) { info -> acceptValue(userInfoUpdatedAction, info) }
        untilDestroy(rpoDetailsAction.observable) {
            acceptValue(
                openRpoDetailsCommand,
                RpoDetailsScreenData(it.barcode, it.isShowError, it.needRedirectToCourierScreen, it.isRpoWithC2CProfDiscount)
            )
        }
        // Any general event clears the form and ProductPm, so an outside reset cannot leave stale
        // choices.
        untilDestroy(generalEventSource.observe()) {
            acceptUnit(resetAction)
            acceptUnit(productPm.resetAction)
        }
        // The coordinate tariff is requested once at creation, so prices appear before the form is
        // filled.
        acceptUnit(initTariffInfoAction)
        bindSenderSection()
        bindRecipientSection()
        bindDeliveryWay()
        bindSbpSubscription()
        bindC2CProf()
        bindAnalytics()
    }

    // true when at least one of the sender, recipient, weight or size sections is not filled
    private fun hasEmptyFields(): Boolean {
        // Unlike allFieldsFilledState, the delivery-way section is not checked, and section values
        // are read directly at call time.
        val senderData = senderSection.uiData.valueOrNull
        if (senderData != null && senderData.isValid) {
            val recipientData = recipientSection.uiDataState.valueOrNull
            if (recipientData != null && recipientData.isValid) {
                val weightData = weightSection.getDisplayedGramsState().valueOrNull
                if (weightData != null && weightData.isValid) {
                    val sizeData = packageSizeSection.uiData.valueOrNull
                    if (sizeData != null && sizeData.isValid) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * The when has no else, so every WayType must map to a target; adding a way type requires a
     * new branch.
     */
    private fun processButtonTarget(type: WayType): Int = when (type) {
        WayType.SIMPLE -> R.string.ym_target_button_process_simple
        WayType.FAST -> R.string.ym_target_button_process_fast
        WayType.EMSWAY -> R.string.ym_target_button_process_ems
        WayType.COURIER -> R.string.ym_target_button_process_courier
    }

    /**
     * Product types without a form event id give null, and trackParcelForm then logs nothing.
     */
    private fun formEventId(type: ProductType): Int? = when (type) {
        ProductType.FOREIGN_PARCEL -> R.string.ym_id_parcel_simple_international_form
        ProductType.SMALL_PACKET -> R.string.ym_id_parcel_fast_international_form
        ProductType.FOREIGN_EMS -> R.string.ym_id_parcel_ems_international_form
        ProductType.PARCEL -> R.string.ym_id_parcel_simple_local_form
        ProductType.PARCEL_FIRST_CLASS -> R.string.ym_id_parcel_fast_local_form
        ProductType.LOCAL_EMS -> R.string.ym_id_parcel_ems_local_form
        else -> null
    }

    /**
     * Fallback description for unavailable methods. Either pay-online or formless turned off gives
     * the temporary text, and pay-online without a card but with an enclose item gives the enclose
     * text. Available methods and all other cases give null.
     */
    private fun unavailabilityReason(method: FullPaymentMethod): String? {
        if (method.available) {
            return null
        }
        val payOnline = PaymentMethod.PAYONLINE
        if (method.method == payOnline && !productPm.payOnlineAllowed.value
            || method.method == PaymentMethod.FORMLESS && !productPm.formlessAllowed.value
        ) {
            return stringProvider.getString(R.string.send_package_unavailable_temporary)
        }
        if (method.method == payOnline && method.card == null) {
            val data = productPm.getAdditionalServices(deliveryWaySection.selectedWayState.value)
            if (data.services[OptionName.ENCLOSE] as? EncloseService != null) {
                return stringProvider.getString(R.string.send_package_unavailable_with_enclose_item)
            }
        }
        return null
    }

    /**
     * Maps the screen's signal exceptions to dialogs or commands. An unauthorized error sends the
     * same code 1003 as the domestic unauthorized proceed branch, and anything else goes to the
     * base class default handling.
     */
    internal fun handleError(e: Throwable) {
        when (e) {
            is FieldIsEmptyException -> {
                messageDialog.show(
                    AlertData(
                        stringProvider.getString(R.string.send_package_some_fields_are_empty_title),
                        stringProvider.getString(R.string.send_package_some_fields_are_empty_message),
                        stringProvider.getString(R.string.clear)
                    )
                )
            }

            is OfflineException -> {
                errorDialog.show(
                    stringProvider.getString(R.string.send_package_offline_error)
                )
            }

            is UserUnAuthorizedException -> {
                acceptValue(shownCommand, 1003)
            }

            is ProductNotAvailableException -> {
                errorDialog.show(
                    stringProvider.getString(R.string.send_package_product_not_available)
                )
            }

            is ShortAddressException -> {
                // The exception carries the suggestion screen setup, so the suggestion screen
                // opens instead of an error dialog.
                acceptValue(addressAction, e.getData())
            }

            else -> {
                handleCommonErrorWithDefaults(e)
            }
        }
    }

    private fun hasBoundCard(methods: List<FullPaymentMethod>): Boolean =
        methods.anyMatches { paymentMethod -> paymentMethod.hasCard() }

    /**
     * False until a user is loaded, so early calls treat the user as signed out.
     */
    private fun isAuthorized(): Boolean {
        val info = userInfoState.valueOrNull
        return info != null && info.isAuthorized
    }

    private fun trackParcelForm(info: SendParcelInfo) {
        val eventId = formEventId(info.productInfo.product.product)
        if (eventId != null) {
            analyticsManager.logEvent(stringProvider.getString(eventId))
        }
    }

    private fun bindRecipientSection() {
        // Every recipient update sets isForeignState, which drives required fields, size and
        // weight sections and the tariff branch.
        untilDestroy(recipientSection.uiDataState.observable) { acceptValue(isForeignState, it.isForeignPackage) }
        untilDestroy(recipientSection.openAddressSuggestAction.observable) {
            acceptValue(
                addressAction,
                OpenAddressSuggestionData(
                    it,
                    AddressSuggestScreen.ScreenType.SEND_BY_SHORT_ADDRESS,
                    recipientSection.uiDataState.valueOrNull?.hiddenAddressTypes ?: emptySet(),
                    recipientSection.uiDataState.valueOrNull?.errorText != null
                )
            )
        }
        untilDestroy(recipientSection.errorAction.observable) { handleError(it) }
    }

    private fun bindSbpSubscription() {
        // The SBP status is checked only when the product for the selected way offers SBP.
        // distinctUntilChanged keeps an equal row from triggering a second check.
        val sbpProduct = Observable.combineLatest(
            productsState.observable,
            selectedWayTypeState.observable,
            BiFunction<List<ProductRowWithEstimationService>, WayType, java.util.Optional<ProductRowWithEstimationService>> { products, wayType ->
                java.util.Optional.ofNullable(products.firstOrNull { it.product.way == wayType })
            }
        )
            .distinctUntilChanged()
            .filter { it.isPresent && it.get().services.containsKey(PaymentMethod.SBP_SUBSCRIPTION) }
        untilDestroy(sbpProduct) { acceptUnit(sbpSubscriptionPm.checkStatusAction) }
        // A successful SBP activation continues straight to proceed, skipping a second payment
        // check.
        untilDestroy(sbpSubscriptionPm.progressCommand.observable.filter { it == SBPSubscriptionActivationResult.SUCCESS }) { acceptUnit(proceedAction) }

        val cardPromo = Observable.combineLatest(
            sbpSubscriptionPm.statusState.observable,
            productPm.paymentMethods.observable,
            BiFunction<SBPSubscriptionStatus, List<FullPaymentMethod>, Boolean> { sbpSubscriptionStatus, paymentMethodsWithCardPromoState ->
                hasBoundCard(paymentMethodsWithCardPromoState) && sbpSubscriptionStatus != SBPSubscriptionStatus.ACTIVE
            }
        ).filter {
            // The card promo is toggled only before the user has chosen a payment method and once
            // the SBP status is known.
            !paymentSectionPm.fullPaymentMethodState.hasValue()
                    && sbpSubscriptionPm.statusState.value != SBPSubscriptionStatus.UNKNOWN
        }
        untilDestroy(cardPromo) { show ->
            if (show) {
                acceptUnit(productPm.showCardPromoAction)
            } else {
                acceptUnit(productPm.hideCardPromoAction)
            }
        }

        // The SBP intro is requested whenever a card is bound and the status is neither ACTIVE nor
        // UNKNOWN. Each such combination emits again, so repeats are possible.
        val subscriptionPromo = Observable.combineLatest(
            sbpSubscriptionPm.statusState.observable,
            productPm.paymentMethods.observable,
            BiFunction<SBPSubscriptionStatus, List<FullPaymentMethod>, Boolean> { sbpSubscriptionStatus, paymentMethodsWithCardPromoState ->
                hasBoundCard(paymentMethodsWithCardPromoState)
                        && sbpSubscriptionStatus != SBPSubscriptionStatus.ACTIVE
                        && sbpSubscriptionStatus != SBPSubscriptionStatus.UNKNOWN
            }
        ).filter { it }
        untilDestroy(subscriptionPromo) { acceptUnit(sbpSubscriptionPm.introAction) }
    }

    private fun bindC2CProf() {
        untilDestroy(c2cProfSection.nonMemberAction.observable) { acceptValue(userInfoUpdatedAction, it) }
        // After a C2C success the cached user is reloaded, so authorization-dependent states
        // refresh.
        untilDestroy(c2cProfSection.successAction.observable.flatMap { cachedUser.createObservable() }) { info ->
            acceptValue(userInfoState, info)
        }
    }

    private fun bindDeliveryWay() {
        // Copied one way only; writes to selectedWayTypeState never flow back to the section.
        untilDestroy(deliveryWaySection.selectedWayState.observable) { acceptValue(selectedWayTypeState, it) }
    }

    private fun bindAnalytics() {
        // Each tap source maps to an analytics target string id. Proceed taps use the way selected
        // at that moment.
        val buttonTargets = Observable.mergeArray<Int>(
            addressAction.observable.map {
                if (it.addressData.fromToAddressType == AddressSuggestionResult.FromToAddressType.FROM) {
                    R.string.ym_target_field_from
                } else {
                    R.string.ym_target_field_to
                }
            },
            payMethodClickAction.observable.map { R.string.ym_target_button_payment_method },
            productPm.refreshPriceAction.observable.map { R.string.ym_target_button_services },
            contactsClickAction.observable.map { R.string.ym_target_button_contacts },
            proceedAction.observable
                .map { deliveryWaySection.selectedWayState.value }
                .map { processButtonTarget(it) }
        )
        untilDestroy(buttonTargets) { target ->
            analyticsManager.logEvent(R.string.ym_location_send_package, target, R.string.ym_id_tap)
        }
        untilDestroy(payMethodDialogCommand.observable) {
            analyticsManager.logEvent(
                R.string.ym_location_payment_method,
                R.string.ym_target_self,
                R.string.ym_id_open_screen
            )
        }

        val paymentTargets = selectPaymentMethodAction.observable
            .map {
                // A method with a card is checked first, so pay-online with an attached card logs
                // the attached-card target. Unknown methods map to -1 and are dropped.
                if (it.card != null) {
                    R.string.ym_target_button_pay_by_attached_card
                } else if (it.method == PaymentMethod.PAYONLINE) {
                    R.string.ym_target_button_pay_online
                } else if (it.method == PaymentMethod.FORMLESS) {
                    R.string.ym_target_button_pay_in_office
                } else if (it.method == PaymentMethod.PROMO) {
                    R.string.ym_target_button_pay_by_promo
                } else if (it.method == PaymentMethod.RECIPIENT_PAY) {
                    R.string.ym_target_button_by_recipient
                } else if (it.method == PaymentMethod.PAYMENT_UPON_RECEIPT) {
                    R.string.ym_target_button_by_recipient_in_ops
                } else if (it.method == PaymentMethod.ADD_CARD) {
                    R.string.ym_target_button_add_payment
                } else if (it.method == PaymentMethod.SBP_SUBSCRIPTION) {
                    R.string.ym_target_button_sbp_subscription
                } else {
                    Logger.error { "No analytics for $it" }
                    -1
                }
            }
            .filter { it != -1 }
            .retry()
        untilDestroy(paymentTargets) { target ->
            analyticsManager.logEvent(R.string.ym_location_payment_method, target, R.string.ym_id_tap)
        }

        untilDestroy(phoneParseErrorAction.observable) {
            phoneParseErrorDialog.show(
                AlertData(
                    stringProvider.getString(R.string.send_package_error_parse_phone_title),
                    stringProvider.getString(R.string.send_package_error_parse_phone_message),
                    stringProvider.getString(R.string.clear)
                )
            )
            // Besides the dialog, a failure to parse the phone is recorded as an exception in
            // Crashlytics.
            crashlyticsManager.recordException(IllegalArgumentException("SendPackageScreen.parseUriPhone return null"))
        }

        // Reported only for a complete form and a way type other than courier. The product type
        // defaults to PARCEL and the price to 0.0, and equal data is not reported twice.
        val ecommerceData = Observable.mergeArray<Serializable>(
            deliveryWaySection.selectedWayState.observable,
            paymentSectionPm.fullPaymentMethodState.observable
        )
            .filter { !hasEmptyFields() && deliveryWaySection.selectedWayState.value != WayType.COURIER }
            .map { requestState.value }
            .map { request ->
                val productType = waysSource.valueOrNull?.product?.product ?: ProductType.PARCEL
                val price = productPm.selectedProductService.valueOrNull?.deliveryEstimation?.money ?: 0.0
                val indexFrom = stringProvider.getFormattedString(R.string.ym_target_parcel_index_from, request.fromIndex)
                val description = stringProvider.getFormattedString(
                    R.string.ym_target_parcel_description_from,
                    stringProvider.getString(productType.descriptionResId),
                    request.fromIndex
                )
                // Courier is filtered out above, so SIMPLE, FAST and EMSWAY are the expected ways;
                // any other throws.
                val wayTarget = when (deliveryWaySection.selectedWayState.value) {
                    WayType.SIMPLE -> R.string.ym_target_parcel_simple_way
                    WayType.FAST -> R.string.ym_target_parcel_fast_way
                    WayType.EMSWAY -> R.string.ym_target_parcel_ems_way
                    else -> {
                        val e = IllegalStateException("Unsupported way type: ${deliveryWaySection.selectedWayState.value}")
                        e.printStackTrace()
                        throw e
                    }
                }
                val wayName = stringProvider.getString(wayTarget)
                // Promo and pay-online share one label, and methods without a branch report an
                // empty name.
                val paymentMethodName = when (productPm.selectedFullPaymentMethod.value.method) {
                    PaymentMethod.PROMO, PaymentMethod.PAYONLINE ->
                        stringProvider.getString(R.string.ym_target_appmetrica_pay_online_method)
                    PaymentMethod.SBP_SUBSCRIPTION ->
                        stringProvider.getString(R.string.ym_target_appmetrica_prepayed_sbp)
                    PaymentMethod.RECIPIENT_PAY ->
                        stringProvider.getString(R.string.ym_target_appmetrica_recipient_pay_method)
                    PaymentMethod.PAYMENT_UPON_RECEIPT ->
                        stringProvider.getString(R.string.ym_target_appmetrica_recipient_pay_in_ops_method)
                    PaymentMethod.FORMLESS ->
                        stringProvider.getString(R.string.ym_target_appmetrica_prefilled)
                    else -> ""
                }
                val region = stringProvider.getString(
                    if (productPm.foreignPackage.value) {
                        R.string.ym_target_parcel_international_from
                    } else {
                        R.string.ym_target_parcel_locale_from
                    }
                )
                val servicesParams = productPm.getAdditionalServices(deliveryWaySection.selectedWayState.value)
                    .toAppMetricaParams()
                // The same price fills both price arguments.
                AppMetricaEcommerceProductData(
                    indexFrom,
                    description,
                    wayName,
                    paymentMethodName,
                    region,
                    price,
                    price,
                    servicesParams
                )
            }
            .filter { !ecommerceProductState.hasValue() || ecommerceProductState.valueOrNull != it }
        untilDestroy(ecommerceData) { data ->
            acceptValue(ecommerceProductState, data)
            appMetricaEcommerceManager.reportCheckoutStep(data, stringProvider.getString(R.string.ym_location_send_package))
        }

        // A send tap with a complete form reports a product impression, but only after at least
        // one checkout step has been reported.
        val addToCart = sendFieldsAction.observable.filter { !hasEmptyFields() && ecommerceProductState.hasValue() }
        untilDestroy(addToCart) {
            appMetricaEcommerceManager.reportProductImpression(ecommerceProductState.value, 1)
        }
    }

    private fun bindSenderSection() {
        // Profile edits in the sender section become the screen-wide user.
        untilDestroy(senderSection.onUserInfoUpdated.observable) { acceptValue(userInfoState, it) }
        untilDestroy(senderSection.openAddressSuggestAction.observable) {
            acceptValue(
                addressAction,
                OpenAddressSuggestionData(
                    it,
                    AddressSuggestScreen.ScreenType.SEND_BY_PHONE,
                    emptySet(),
                    senderSection.uiData.valueOrNull?.errorText != null
                )
            )
        }
    }

    /**
     * Serializable so it can travel with the suggestion screen request; addressString is mutable.
     */
    data class AddressData(
        val fromToAddressType: AddressSuggestionResult.FromToAddressType,
        val addressType: AddressType,
        var addressString: String
    ) : Serializable

    /**
     * Signal exceptions like this one are thrown inside streams and sorted by handleError. They
     * carry no message.
     */
    class FieldIsEmptyException : Throwable()

    class OfflineException : Throwable()

    data class OpenAdditionalServicesData(
        val availableServicesData: AdditionalServicesData,
        val sendParcelInfo: SendParcelInfo
    )

    data class OpenAddressSuggestionData(
        val addressData: AddressData,
        val type: AddressSuggestScreen.ScreenType,
        val hideAddressTypes: Set<AddressType>,
        val isShowNeedFullAddress: Boolean
    )

    data class OpenSelectRecipientActivityData(
        val sendParcelInfo: SendParcelInfo,
        val chosenAdditionalServicesForSelectedWayType: AdditionalServicesData
    )

    data class PayMethodDialogData(
        val paymentMethods: List<PaymentMethodChoiceAdapter.PaymentMethodItem>,
        val showLoginForPromo: Boolean,
        val showEmptyPromo: Boolean,
        val notAvailableRecipientText: String?
    )

    class ProductNotAvailableException : Throwable()

    data class RpoDetailsScreenData(
        val barcode: String?,
        val isShowError: Boolean,
        val needRedirectToCourierScreen: Boolean,
        val isRpoWithC2CProfDiscount: Boolean
    )

    /**
     * Carries the full suggestion screen setup that handleError passes to addressAction.
     */
    class ShortAddressException(private val dataAndScrenType: OpenAddressSuggestionData) : Throwable() {
        fun getData(): OpenAddressSuggestionData = dataAndScrenType
    }

    /**
     * Result of the proceed pipeline. isForeign picks the confirm screen over recipient selection.
     */
    data class WayTypeSelectedMessageData(
        val sendParcelInfo: SendParcelInfo,
        val chosenAdditionalServicesForSelectedWayType: AdditionalServicesData,
        val isForeign: Boolean
    )
}
