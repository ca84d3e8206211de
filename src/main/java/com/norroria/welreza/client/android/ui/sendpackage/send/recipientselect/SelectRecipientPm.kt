/*
 * Drives the send-parcel confirmation screen. It takes the parcel info and chosen extra services
 * as input, derives display states for the sender, recipient, prices and service rows, and turns a
 * send click into an order request. On creation, each parcel-info emission starts a tariff lookup.
 * The estimate for the selected payment method then feeds the price, service-row, bonus and C2C
 * discount states, while the cached user is loaded to fill the sender states. A send click records
 * the payment method, checks the inputs and the loaded user, checks SBP subscription status when
 * that method is chosen, then creates the order; the result leads to payment, the success screen
 * or the parcel details. Typed input is written to the send-parcel repository and cleared there
 * once an order is created.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.SelectRecipientBonusPm
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.createSelectRecipientBonusPm
import com.norroria.welreza.client.android.ui.c2cprof.SelectRecipientC2CProfPm
import com.norroria.welreza.client.android.ui.c2cprof.createSelectRecipientPm
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.descriptionResId
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.DeliveryWeightUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl

import ru.welreza.android.data.mapper.entity.sendpackage.SendPackageMapper
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.exception.UserUnAuthorizedException
import ru.welreza.android.domain.model.sendpackage.AdditionalService
import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.model.sendpackage.CashOnDeliveryService
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.EncloseService
import ru.welreza.android.domain.model.sendpackage.LegalElectronicNotificationService
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.sendpackage.ValueService
import ru.welreza.android.domain.model.sendpackage.formatAddress
import ru.welreza.android.domain.model.sendpackage.toAppMetricaParams
import ru.welreza.android.domain.model.sendpackage.joinOptionNames
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.AdditionalServicesRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.PhoneFormatter
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.isCyrillicOrDigits
import ru.welreza.android.utils.extensions.isValidName
import ru.welreza.android.utils.extensions.toCurrencyString
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.analytics.AppMetricaEcommerceProductData
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.sendpackage.toServiceType
import ru.welreza.entities.tariff.ServiceType
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.OneClickStatus
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * settingsRepository, profileRepository and c2CProfService are not kept as fields; they are only
 * passed to states and child models built during construction, while chosenAdditionalServicesData
 * is also captured by the service-row mapping below.
 */
class SelectRecipientPm(
    private val tariffRepository: TariffRepository,
    private val cachedUserRepository: GetCachedUser,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val appMetricaEcommerceManager: AppMetricaEcommerceManager,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    settingsRepository: SettingsRepository,
    sendParcelInfo: SendParcelInfo,
    chosenAdditionalServicesData: AdditionalServicesData,
    val sbpSubscriptionPm: SBPSubscriptionPm,
    private val sendParcelRepository: SendParcelRepository,
    private val additionalServicesRepository: AdditionalServicesRepository,
    profileRepository: ProfileRepository,
    c2CProfService: C2CProfService,
) : ScreenPresentationModel() {

    /**
     * Payload for the parcel details screen. The barcode comes from the created order, the courier
     * flag from needRedirectToCourierScreen, and the discount flag from the C2C model's state; the
     * path where the payment form is missing sends false for both flags.
     */
    data class RpoDetailsScreenData(
        val barcode: String,
        val needRedirectToCourierScreen: Boolean,
        val isRpoWithC2CProfDiscount: Boolean,
    )

    /**
     * Each input starts with the value stored in the send-parcel repository, so text typed earlier
     * reappears; onCreate writes every text change back to the same repository field.
     */
    val contentDescriptionInput = inputControl(sendParcelRepository.declaredItem)
    val senderNameInput = inputControl(sendParcelRepository.senderName)
    val recipientNameInput = inputControl(sendParcelRepository.recipientName)
    val recipientPhoneInput = inputControl(sendParcelRepository.recipientPhone)

    /**
     * errorDialog takes just a message, while titledErrorDialog takes a (title, message) pair and
     * is used only for some server error codes in handleError.
     */
    val errorDialog = dialogControl<String, String>()
    val titledErrorDialog = dialogControl<Pair<String, String>, Unit>()

    /**
     * Emitted once at the end of onCreate; each emission subscribes to the cached user and pushes
     * it into userState.
     */
    val loadUserAction = Action<Unit>()
    /**
     * Besides view clicks, this is re-fired internally after the user loads if a send was already
     * attempted, so a click made before authorization is replayed.
     */
    val sendClicks = Action<Unit>()
    val offerTermsClicks = Action<Unit>()
    /**
     * Mirrors bonusPm.useBonusesAction; until it emits, totalPriceState has no value because
     * combineLatest needs both inputs.
     */
    private val bonusSwitchChecked = Action<Boolean>()
    /**
     * Carries string resource ids; bindAnalytics resolves each id to its string and logs it as an
     * event.
     */
    private val metricaGoals = Action<Int>()
    private val successScreenAction = Action<Unit>()
    val openRpoDetailsAction = Action<Unit>()

    val openAuthCommand = Command<Unit>()
    /**
     * Emits whatever rpoDetailsScreenDataState holds when openRpoDetailsAction fires, so
     * onOrderCreated sets that state before firing the action.
     */
    val openRpoDetailsCommand = openRpoDetailsAction.observable.toCommand { rpoDetailsScreenDataState.value }
    val openPaymentCommand = Command<TariffOrder>()
    /**
     * Clicks are throttled, and the command always carries the same fixed offer link.
     */
    val openOfferCommand = offerTermsClicks.observable.throttleUi().toCommand {
        "https://www.post.example/e119?mobileview=true&utm_source=mobileapp"
    }
    val openSuccessScreenCommand = successScreenAction.observable.toCommand()

    /**
     * Both are seeded from the constructor arguments, and this class never pushes new values into
     * them, so all states derived from them reflect the data the screen was opened with.
     */
    private val sendParcelInfoState = State(sendParcelInfo)
    private val additionalServicesState = State(chosenAdditionalServicesData)
    /**
     * Stays empty until the cached user loads; the send pipeline treats an empty value as not
     * authorized.
     */
    private val userState = State<UserInfo>()
    /**
     * Set on every send click before validation; once it has a value, a later user load replays
     * the click.
     */
    private val paymentMethodState = State<PaymentMethod>()
    /**
     * Starts true and is switched to false right after the screen-open event is logged in
     * bindAnalytics.
     */
    private val isFirstScreenOpeningState by savedState(true)
    /**
     * Holds the estimate matching the selected payment method; createEcommerceProductData reads
     * its value directly, so it runs only after this state is set.
     */
    private val deliveryEstimationState = State<DeliveryEstimation>()

    /**
     * Both this and contentDescriptionVisibleState are true only for the EMS way, which is also
     * the only way for which validateInputs demands a content description.
     */
    val isEmsWayState = sendParcelInfoState.observable
        .toState { info -> info.productInfo.product.way == WayType.EMSWAY }
    val contentDescriptionVisibleState = sendParcelInfoState.observable
        .toState { info -> info.productInfo.product.way == WayType.EMSWAY }

    // Full sender name from the profile, or the name typed earlier when the profile has none
    private val senderFullNameState = userState.observable
        .toState { user ->
            val fullName = listOfNotNull(user.lastName, user.firstName, user.middleName).joinToString(" ")
            // Example: last name "L", first name "F" and no middle name give "L F"; when all three
            // are null the joined string is empty, so the stored typed name is used instead.
            if (fullName.trim().isEmpty()) {
                sendParcelRepository.senderName
            } else {
                fullName
            }
        }
    /**
     * Users without a phone are filtered out, so the phone states below stay without a value
     * rather than holding null.
     */
    private val senderFormattedPhoneState = userState.observable
        .filter { user -> user.phone != null }
        .toState { user -> PhoneFormatter.formatPhone(user.phone) }
    /**
     * The full name is empty only when the profile has no name and nothing was typed before; the
     * name input is shown in exactly that case.
     */
    val hasSenderFullNameState = senderFullNameState.observable.toState { name -> name.isNotEmpty() }
    val senderNameState = senderFullNameState.observable.toState { name -> name }
    val senderPhoneState = senderFormattedPhoneState.observable.toState { phone -> phone }
    val senderNameInputVisibleState = senderFullNameState.observable.toState { name -> name.isEmpty() }
    val senderNameEmptyState = senderFullNameState.observable.toState { name -> name.isEmpty() }
    val senderPhoneLabelState = senderFormattedPhoneState.observable.toState { phone -> phone }
    val senderAddressState = sendParcelInfoState.observable.toState { info -> info.from.formatAddress(info.from.isReadyToSend) }
    /**
     * True only for payment upon receipt combined with the EMS way.
     */
    val paymentUponReceiptEmsState = sendParcelInfoState.observable.toState { info ->
        info.selectedPaymentMethod == PaymentMethod.PAYMENT_UPON_RECEIPT &&
            info.productInfo.product.way == WayType.EMSWAY
    }
    val userEmailState = userState.observable.toState { user -> user.email.orEmpty() }
    /**
     * A phone suggestion means the recipient was picked by phone; createOrder then sends the
     * parcel as poste restante to the suggested address.
     */
    val hasRecipientState = sendParcelInfoState.observable.toState { info -> info.recipientByPhoneSuggestion != null }
    /**
     * The filter guarantees a non-null name, which the !! below relies on; the phone state uses
     * the same pattern.
     */
    val recipientNameState = sendParcelInfoState.observable
        .filter { info -> info.recipientByPhoneSuggestion?.name != null }
        .toState { info -> info.recipientByPhoneSuggestion!!.name }
    val recipientPhoneState = sendParcelInfoState.observable
        .filter { info -> info.recipientByPhoneSuggestion?.phone != null }
        .toState { info -> PhoneFormatter.formatPhone(info.recipientByPhoneSuggestion!!.phone!!) }
    /**
     * Example: suggested address "A" and index "123456" give "A, 123456"; a null index leaves just
     * "A".
     */
    val recipientAddressState = sendParcelInfoState.observable.toState { info ->
        if (info.recipientByPhoneSuggestion != null) {
            listOfNotNull(info.recipientByPhoneSuggestion!!.address, info.recipientByPhoneSuggestion!!.index).joinToString(", ")
        } else {
            info.to.formatAddress(info.to.isReadyToSend)
        }
    }
    val noRecipientState = sendParcelInfoState.observable.toState { info -> info.recipientByPhoneSuggestion == null }
    /**
     * The emitted info is ignored and the current state value is read instead; COURIER shares the
     * EMS label.
     */
    val deliveryTypeLabelState = sendParcelInfoState.observable.toState { _ ->
        val labelResId = when (sendParcelInfoState.value.productInfo.product.way) {
            WayType.FAST -> R.string.delivery_fast_label
            WayType.SIMPLE -> R.string.delivery_simple_label
            WayType.EMSWAY, WayType.COURIER -> R.string.delivery_ems_label
        }
        stringProvider.getString(labelResId)
    }
    /**
     * The weight always comes first; the size is appended only when length, width and height are
     * all set, e.g. "weight, size", otherwise the weight alone.
     */
    val packageSizeState = sendParcelInfoState.observable.toState { info ->
        val parts = mutableListOf(DeliveryWeightUtils.formatWeightWithProvider(info.weightGram, stringProvider))
        if (info.length != null && info.width != null && info.height != null) {
            parts.add(
                stringProvider.getFormattedString(
                    R.string.format_package_size,
                    info.length!!,
                    info.width!!,
                    info.height!!
                )
            )
        }
        parts.joinToString(", ")
    }
    /**
     * A nullable money value is wrapped in Optional so the stream never carries null; the filter
     * drops parcels with no price, leaving the state at its previous value.
     */
    val deliveryPriceState = sendParcelInfoState.observable
        .map { info ->
            // Payment upon receipt uses the recipient-pay tariff
            val service = if (info.selectedPaymentMethod == PaymentMethod.PAYMENT_UPON_RECEIPT) {
                // Example: with PAYMENT_UPON_RECEIPT selected, the price is read from
                // services[RECIPIENT_PAY] rather than from an entry for the selected method.
                info.productInfo.services[PaymentMethod.RECIPIENT_PAY]
            } else {
                info.productInfo.services[info.selectedPaymentMethod]
            }
            java.util.Optional.ofNullable(service?.deliveryEstimation?.money)
        }
        .filter { optional -> optional.isPresent }
        .toState { optional -> optional.get().formatCurrency(stringProvider.getString(R.string.currency)) }
    val hasAdditionalServicesState = additionalServicesState.observable.toState { data -> data.services.isNotEmpty() }
    /**
     * Rows appear only after the first estimate arrives and are rebuilt on every new estimate; an
     * empty service map produces no emission.
     */
    val additionalServiceItemsState = Observable.combineLatest(
        additionalServicesState.observable,
        deliveryEstimationState.observable,
        BiFunction { data: AdditionalServicesData, estimation: DeliveryEstimation -> data.services to estimation }
    )
        .filter { (services, _) -> services.isNotEmpty() }
        .map { (services, estimation) ->
            // Display order of the chosen services
            val order = listOf(
                OptionName.CAUTION,
                OptionName.SMS_FROM,
                OptionName.SMS_TO,
                OptionName.ELECTRONIC_NOTIFICATION,
                OptionName.VALUE,
                OptionName.CASH_ON_DELIVERY,
                OptionName.ENCLOSE
            )
            // Sorts by position in the order list, e.g. keys {ENCLOSE, CAUTION, SMS_TO} get
            // indices 6, 0 and 2 and come out as CAUTION, SMS_TO, ENCLOSE. A name missing from the
            // list, such as LEGAL_ELECTRONIC_NOTIFICATION, gets index -1 and so comes before every
            // listed one.
            val sortedNames = services.keys
                .groupBy { name -> order.indexOf(name) }
                .entries
                .sortedBy { entry -> entry.key }
                .flatMap { entry -> entry.value }
            sortedNames to estimation
        }
        .toState { (optionNames, estimation) ->
            val items = ArrayList<ServiceItem>()
            // Each option name gives at most one row. Rows that need service details read them
            // from chosenAdditionalServicesData with a cast and !!, so that map must hold the
            // matching service class under each such key.
            for (name in optionNames) {
                val currency = stringProvider.getString(R.string.currency)
                when (name) {
                    // Simple rows carry only a title and a price, which is the option cost
                    // prefixed with "+".
                    OptionName.CAUTION -> items.add(
                        ServiceItem(
                            stringProvider.getString(R.string.send_package_caution_note_service_title),
                            price = "+" + estimation.optionsCost.caution.formatCurrency(currency)
                        )
                    )
                    OptionName.SMS_FROM -> items.add(
                        ServiceItem(
                            stringProvider.getString(R.string.send_package_sms_sender_description),
                            price = "+" + estimation.optionsCost.smsFrom.formatCurrency(currency)
                        )
                    )
                    OptionName.SMS_TO -> items.add(
                        ServiceItem(
                            stringProvider.getString(R.string.send_package_sms_receiver_description),
                            price = "+" + estimation.optionsCost.smsTo.formatCurrency(currency)
                        )
                    )
                    // The only row built with four values: title, short description, price and the
                    // comment entered for the service.
                    OptionName.LEGAL_ELECTRONIC_NOTIFICATION -> {
                        val service = (chosenAdditionalServicesData.services[name] as? LegalElectronicNotificationService)!!
                        items.add(
                            ServiceItem(
                                stringProvider.getString(R.string.send_package_legal_electronic_notification_service_title),
                                stringProvider.getString(R.string.send_package_legal_electronic_notification_service_short_description),
                                "+" + estimation.optionsCost.legalElectronicNotification.formatCurrency(currency),
                                service.comment
                            )
                        )
                    }
                    OptionName.ELECTRONIC_NOTIFICATION -> items.add(
                        ServiceItem(
                            stringProvider.getString(R.string.send_package_electronic_notification_service_title),
                            price = "+" + estimation.optionsCost.electronicNotification.formatCurrency(currency)
                        )
                    )
                    // The second value is the declared value formatted as currency, followed by
                    // the surcharge for declaring it.
                    OptionName.VALUE -> {
                        val service = (chosenAdditionalServicesData.services[name] as? ValueService)!!
                        items.add(
                            ServiceItem(
                                stringProvider.getString(R.string.send_package_value_service_title),
                                service.value.toBigDecimal().toCurrencyString(currency),
                                "+" + estimation.optionsCost.value.formatCurrency(currency)
                            )
                        )
                    }
                    // No price is shown for cash on delivery; the amount to collect goes into the
                    // formatted description instead.
                    OptionName.CASH_ON_DELIVERY -> {
                        val service = (chosenAdditionalServicesData.services[name] as? CashOnDeliveryService)!!
                        items.add(
                            ServiceItem(
                                stringProvider.getString(R.string.send_package_cash_on_delivery_service_title),
                                stringProvider.getFormattedString(
                                    R.string.cash_on_deliver_to_office,
                                    service.cost.formatCurrency(currency)
                                )
                            )
                        )
                    }
                    // The item count is passed twice: once to pick the plural form and once as the
                    // format argument.
                    OptionName.ENCLOSE -> {
                        val service = (chosenAdditionalServicesData.services[name] as? EncloseService)!!
                        items.add(
                            ServiceItem(
                                stringProvider.getString(R.string.send_package_enclose_list_service_title),
                                stringProvider.getFormattedQuantityString(
                                    R.plurals.send_package_added_item_count,
                                    service.encloseData.totalCount,
                                    service.encloseData.totalCount
                                ),
                                "+" + estimation.optionsCost.enclose.formatCurrency(currency)
                            )
                        )
                    }
                    // These options never produce a row on this screen.
                    OptionName.SMS_SERVICE,
                    OptionName.EMS_DOCUMENTS,
                    OptionName.WITHOUT_DECLARATION,
                    OptionName.TN_VAD_CODE_REQUIRED -> Unit
                }
            }
            items
        }
    val optionEnabledState = sendParcelInfoState.observable.toState { info -> info.isPickerAvailable }

    // Bonus price applies only while the bonus switch is on
    val totalPriceState = Observable.combineLatest(
        deliveryEstimationState.observable,
        bonusSwitchChecked.observable,
        BiFunction { deliveryEstimation: DeliveryEstimation, isBonusSwitchChecked: Boolean ->
            deliveryEstimation to isBonusSwitchChecked
        }
    ).toState { (estimation, isBonusSwitchChecked) ->
        if (isBonusSwitchChecked && estimation.bonus != null) {
            // Example: with the switch on and a bonus offer present, the bonus price is shown;
            // with the switch on but no bonus in the estimate, the plain money price is used.
            estimation.bonus!!.price
        } else {
            estimation.money
        }
    }

    /**
     * Online payment without a saved card shows the pay label; with a card, or with any other
     * method, the send label is shown.
     */
    val sendButtonLabelState = sendParcelInfoState.observable.toState { info ->
        when (info.selectedPaymentMethod) {
            PaymentMethod.PAYONLINE -> stringProvider.getString(
                if (info.creditCard == null) R.string.button_pay_label else R.string.send_order
            )
            else -> stringProvider.getString(R.string.send_order)
        }
    }

    /**
     * createOrder binds this to the order request, and the send pipeline skips clicks while it is
     * true.
     */
    val progressState = State<Boolean>()
    private val ecommerceProductState = State<AppMetricaEcommerceProductData>()
    /**
     * Settings are fetched once at construction; onOrderCreated reads the value directly, so the
     * fetch must have finished by then.
     */
    private val successScreenEnabledState = settingsRepository.fetchSettings().toObservable()
        .toState { settings -> settings.isSuccessfulRpoCreationScreenEnabled }

    private val rpoDetailsScreenDataState = State<RpoDetailsScreenData>()

    /**
     * Each child model gets the same user, parcel-info and estimate streams, so their content
     * follows the same data as this screen.
     */
    val bonusPm: SelectRecipientBonusPm = createSelectRecipientBonusPm(
        sendParcelRepository,
        stringProvider,
        deliveryEstimationState.observable,
        userState.observable,
        sendParcelInfoState.observable
    )

    /**
     * The screen-name string passed here is the same one bindAnalytics uses as its event category.
     */
    val offerSectionPm: OfferSectionPm = offerSectionPm(
        sendParcelInfoState.observable,
        userState.observable,
        analyticsManager,
        "Экран подтверждения отправки",
        settingsRepository
    )

    val selectPaymentPm: SelectPaymentPm = selectPaymentPm(
        sendParcelInfoState.observable,
        stringProvider
    )

    val c2cProfPm: SelectRecipientC2CProfPm = createSelectRecipientPm(
        userState.observable,
        sendParcelInfoState.observable,
        deliveryEstimationState.observable,
        profileRepository,
        settingsRepository,
        stringProvider,
        c2CProfService,
    )

    init {
        // Attached before onCreate runs; the send pipeline later uses this model for SBP status
        // checks, and handleError forwards error code 4202 to it.
        sbpSubscriptionPm.attachToParent(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Each parcel-info emission triggers a new tariff lookup. Lookup failures go to
        // handleCommonError and the chain is resubscribed by retry; the map after retry picks the
        // estimate matching the selected payment method and throws if the list has none.
        untilDestroy(
            sendParcelInfoState
                .observable
                .flatMapSingle { info ->
                    val valueService = additionalServicesState.value.services[OptionName.VALUE] as? ValueService
                    // The value service and option keys are read from the current services state
                    // at each call, and each successful lookup also logs the calculation goal.
                    tariffRepository
                        .getTariffList(
                            info.from.index,
                            info.getRecipientIndex(),
                            info.weightGram,
                            info.productInfo.product.product,
                            info.productInfo.product.way,
                            info.productInfo.product.weight,
                            additionalServicesState.value.services.keys,
                            valueService?.value,
                            info.length,
                            info.width,
                            info.height
                        )
                        .doOnSuccess { acceptValue(metricaGoals, R.string.ym_id_parcel_calculation) }
                }
                .doOnError { error -> handleCommonError(error, screenToSwitch = true) }
                .retry()
                .map { deliveryEstimationList ->
                    deliveryEstimationList.firstOrNull { estimation ->
                        estimation.service == sendParcelInfoState.value.selectedPaymentMethod
                    } ?: throw IllegalArgumentException(
                        "Selected payment method: " + sendParcelInfoState.value.selectedPaymentMethod +
                            " not found in DeliveryEstimation list "
                    ).also { it.printStackTrace() }
                }
        ) { estimation ->
            acceptValue(deliveryEstimationState, estimation)
            // Built only after the estimate is stored, because createEcommerceProductData reads
            // deliveryEstimationState.value.
            acceptValue(ecommerceProductState, createEcommerceProductData())
            appMetricaEcommerceManager.reportProductImpression(ecommerceProductState.value, 1)
        }

        // Steps run in this order: record the payment method, validate, require a loaded user,
        // skip while in progress, check SBP status when needed, log the goal, create the order.
        // Any error goes through handleError, and retry keeps the click stream alive.
        untilDestroy(
            sendClicks
                .observable
                .doOnNext {
                    // Any method outside these four, e.g. PROMO, is recorded as FORMLESS.
                    val paymentMethod = when (sendParcelInfoState.value.selectedPaymentMethod) {
                        PaymentMethod.PAYONLINE -> PaymentMethod.PAYONLINE
                        PaymentMethod.SBP_SUBSCRIPTION -> PaymentMethod.SBP_SUBSCRIPTION
                        PaymentMethod.RECIPIENT_PAY -> PaymentMethod.RECIPIENT_PAY
                        PaymentMethod.PAYMENT_UPON_RECEIPT -> PaymentMethod.PAYMENT_UPON_RECEIPT
                        else -> PaymentMethod.FORMLESS
                    }
                    acceptValue(paymentMethodState, paymentMethod)
                    // The sender address is stored before validation, so even clicks that fail the
                    // checks save it.
                    sendParcelRepository.senderAddress = sendParcelInfoState.value.from
                }
                .filter { validateInputs() }
                .doOnNext {
                    // The thrown exception reaches handleError, which opens authorization;
                    // paymentMethodState already has a value, so the send is replayed once the
                    // user loads.
                    if (!userState.hasValue()) {
                        Logger.debug { "Unauthorized" }
                        throw UserUnAuthorizedException()
                    }
                    Logger.debug { "Authorized" }
                }
                .skipWhileInProgress(progressState.observable)
                .flatMap {
                    (
                        if (paymentMethodState.value == PaymentMethod.SBP_SUBSCRIPTION) {
                            // A true result ends this click here; any other method goes straight
                            // on with false.
                            sbpSubscriptionPm.fetchStatus(silent = true)
                        } else {
                            Single.just(false)
                        }
                        ).toObservable()
                }
                .doOnNext { isHandled ->
                    if (isHandled) {
                        // Progress is cleared so the next click is not skipped by
                        // skipWhileInProgress.
                        acceptValue(progressState, false)
                    }
                }
                .filter { isHandled -> !isHandled }
                .doOnNext {
                    // Only online payment logs the payment-form goal, before the order request
                    // starts.
                    if (paymentMethodState.value == PaymentMethod.PAYONLINE) {
                        acceptValue(metricaGoals, R.string.ym_id_parcel_payment_form)
                    }
                }
                .flatMapSingle { createOrder() }
                .doOnError { error -> handleError(error) }
                .retry()
        ) { order -> onOrderCreated(order) }

        // Errors while loading the user go through handleError, and retry restarts the
        // subscription.
        untilDestroy(
            loadUserAction
                .observable
                .flatMap { cachedUserRepository.createObservable() }
                .doOnError { error -> handleError(error) }
                .retry()
        ) { user ->
            acceptValue(userState, user)
            // Repeat the send click postponed until the user was loaded
            if (paymentMethodState.hasValue()) {
                // Runs only if a send was attempted before the user arrived, which replays that
                // click through the whole send pipeline.
                acceptUnit(sendClicks)
            }
        }
        // Forwards the bonus switch into bonusSwitchChecked, which totalPriceState combines with
        // the estimate.
        untilDestroy(bonusPm.useBonusesAction.observable) { isChecked -> acceptValue(bonusSwitchChecked, isChecked) }
        untilDestroy(contentDescriptionInput.textChanges.observable) { text -> sendParcelRepository.declaredItem = text }
        untilDestroy(senderNameInput.textChanges.observable) { text -> sendParcelRepository.senderName = text }
        // The recipient phone is formatted before it is stored; the other inputs are stored as
        // typed.
        untilDestroy(recipientPhoneInput.textChanges.observable) { text ->
            sendParcelRepository.recipientPhone = PhoneFormatter.formatPhone(text)
        }
        untilDestroy(recipientNameInput.textChanges.observable) { text -> sendParcelRepository.recipientName = text }
        bindAnalytics()
        // Connected after all subscriptions above are in place, so that its outputs find them
        // listening.
        bonusPm.connectTo(this)
        // Emitted last, once the user-load subscription exists, so this emission is not missed.
        acceptValue(loadUserAction, Unit)
    }

    /**
     * Gathers everything the order needs from the current state values at call time, so it assumes
     * the parcel info and payment method are set; the send pipeline sets the payment method first.
     */
    private fun createOrder(): Single<TariffOrder> {
        val info = sendParcelInfoState.value
        val valueService = additionalServicesState.value.services[OptionName.VALUE] as? ValueService
        val encloseService = additionalServicesState.value.services[OptionName.ENCLOSE] as? EncloseService
        val cashOnDeliveryService =
            additionalServicesState.value.services[OptionName.CASH_ON_DELIVERY] as? CashOnDeliveryService
        val legalNotificationService =
            additionalServicesState.value.services[OptionName.LEGAL_ELECTRONIC_NOTIFICATION] as? LegalElectronicNotificationService
        // A recipient picked by phone makes the order poste restante.
        val isPosteRestante = info.recipientByPhoneSuggestion != null
        // A payment method with no matching service type is sent as FORMLESS.
        val serviceType = paymentMethodState.value.toServiceType() ?: ServiceType.FORMLESS
        val fullName = senderFullNameState.value
        // The typed sender name is used only when the profile name and the stored name are both
        // empty.
        val senderName = if (fullName.isEmpty()) senderNameInput.text.value else fullName
        // An empty string is sent when there is no user or the user has no phone.
        val senderPhone = userState.valueOrNull?.phone ?: ""
        val recipientName = info.recipientByPhoneSuggestion?.name ?: recipientNameInput.text.value
        // Example: suggested address "A" gives "A" joined by ", " with the poste restante text; a
        // null address leaves only that text.
        val recipientAddress = if (info.recipientByPhoneSuggestion == null) {
            info.to.address
        } else {
            listOfNotNull(info.recipientByPhoneSuggestion?.address, stringProvider.getString(R.string.poste_restante))
                .joinToString(", ")
        }
        val recipientPhone = info.recipientByPhoneSuggestion?.phone
            ?: PhoneFormatter.digitsOnly(recipientPhoneInput.text.value)
        // The bonus switch counts only when the current estimate offers a bonus.
        val useBonus = if (deliveryEstimationState.valueOrNull?.bonus != null) {
            bonusPm.useBonusCheckControl.checked.value
        } else {
            false
        }
        val hasC2CProfDiscount = c2cProfPm.uiState.valueOrNull?.isDiscountEnabled == true
        // The recipient index comes first here, while getTariffList takes the sender index first.
        // The request binds progressState, so progress is true while it is running.
        return tariffRepository
            .calculateExtendedTariff(
                info.getRecipientIndex(),
                info.from.index,
                info.weightGram,
                info.productInfo.product.product,
                info.productInfo.product.way,
                info.productInfo.product.weight,
                additionalServicesState.value.joinOptionNames(),
                serviceType,
                senderName,
                info.from.address,
                senderPhone,
                recipientName,
                recipientAddress,
                recipientPhone,
                valueService?.value,
                cashOnDeliveryService?.cost,
                null,
                encloseService?.let { service -> SendPackageMapper.toEncloseListJson(service.encloseData) },
                isPosteRestante,
                info.creditCard?.id,
                contentDescriptionInput.text.value,
                useBonus,
                info.to.addressType,
                info.length,
                info.width,
                info.height,
                hasC2CProfDiscount,
                legalNotificationService?.comment
            )
            .bindProgress(progressState.consumer)
    }

    private fun onOrderCreated(order: TariffOrder) {
        // A null barcode throws, and the exception escapes this method.
        val barcode = order.barcode ?: throw IllegalStateException("Order barcode must not be null")
        // The formless goal is logged only when the barcode is not empty.
        if (barcode.isNotEmpty() && paymentMethodState.value == PaymentMethod.FORMLESS) {
            acceptValue(metricaGoals, R.string.ym_id_parcel_formless_complete)
        }
        val productData = ecommerceProductState.valueOrNull
        if (productData != null) {
            // Reports the sale with the shown total, read from totalPriceState.value, which needs
            // both an estimate and a bonus-switch value; the impression was reported earlier with
            // the plain money price.
            appMetricaEcommerceManager.reportProductAction(
                productData.copy(itemActualPrice = totalPriceState.value),
                1,
                order.barcode ?: ""
            )
        }
        // Clears the stored draft so the next parcel starts with empty inputs.
        sendParcelRepository.senderName = ""
        sendParcelRepository.recipientName = ""
        sendParcelRepository.recipientPhone = ""
        sendParcelRepository.declaredItem = ""
        sendParcelRepository.isDraftSaved = false
        // An order counts as complete if it was formless, one-click payment succeeded, it was paid
        // by SBP subscription, or it carries a payment result.
        val isOrderCompleted = paymentMethodState.value == PaymentMethod.FORMLESS ||
            order.oneClickStatus == OneClickStatus.SUCCESS ||
            order.paymentKind == DeliveryPaymentKindType.SBP_SUBSCRIPTION ||
            order.paymentResult != null
        val isPaymentUponReceipt = paymentMethodState.value == PaymentMethod.PAYMENT_UPON_RECEIPT
        // Incomplete orders not paid on receipt go to the payment form; without a payment URL, an
        // error is shown and the details open only after the dialog returns.
        if (!isOrderCompleted && !isPaymentUponReceipt) {
            if (order.paymentURL != null) {
                acceptValue(openPaymentCommand, order)
            } else {
                untilDestroy(errorDialog.showForResult(stringProvider.getString(R.string.send_package_error_loading_payment_form))) {
                    // This path sends the data straight to the command with both flags false,
                    // without going through rpoDetailsScreenDataState.
                    acceptValue(openRpoDetailsCommand, RpoDetailsScreenData(barcode, false, false))
                }
            }
        } else {
            // Chosen services are cleared, and the details data is stored before either screen is
            // opened, because openRpoDetailsCommand reads that state.
            additionalServicesRepository.clearAdditionalServices()
            acceptValue(
                rpoDetailsScreenDataState,
                RpoDetailsScreenData(
                    barcode,
                    needRedirectToCourierScreen(),
                    c2cProfPm.uiState.valueOrNull?.isDiscountEnabled == true
                )
            )
            if (successScreenEnabledState.value) {
                acceptUnit(successScreenAction)
            } else {
                acceptUnit(openRpoDetailsAction)
            }
        }
    }

    private fun bindAnalytics() {
        // Logged once per model; the flag is cleared immediately after the event.
        if (isFirstScreenOpeningState.value) {
            analyticsManager.logEvent("Экран подтверждения отправки", "self", "открытие_экрана")
            acceptValue(isFirstScreenOpeningState, false)
        }
        // A separate subscription logs every click, including ones that later fail validation or
        // authorization.
        untilDestroy(sendClicks.observable) {
            analyticsManager.logEvent(
                "Экран подтверждения отправки",
                "Кнопка оформления отправки",
                "тап"
            )
        }
        // Each goal id is resolved to its string and logged as a single event.
        untilDestroy(metricaGoals.observable) { goalResId -> analyticsManager.logEvent(stringProvider.getString(goalResId)) }
        untilDestroy(offerTermsClicks.observable.throttleUi()) {
            analyticsManager.logEvent(
                "Экран подтверждения отправки",
                "ссылка \"условиями оферты\" (ЮЗЭУВ)",
                "тап"
            )
        }
    }

    /**
     * True only when remote config asks for the redirect and the parcel uses the EMS way.
     */
    private fun needRedirectToCourierScreen(): Boolean {
        return remoteConfigPreferences.needRedirectToCourierScreen &&
            sendParcelInfoState.value.productInfo.product.way == WayType.EMSWAY
    }

    /**
     * Builds the product entry for the ecommerce report. Names and descriptions come from
     * formatted resources built with the sender's index, plus labels for the way and the payment
     * method.
     */
    private fun createEcommerceProductData(): AppMetricaEcommerceProductData {
        val productType = sendParcelInfoState.value.productInfo.product.product
        val name = stringProvider.getFormattedString(
            R.string.ym_target_parcel_index_from,
            sendParcelInfoState.value.from.index
        )
        val description = stringProvider.getFormattedString(
            R.string.ym_target_parcel_description_from,
            stringProvider.getString(productType.descriptionResId),
            sendParcelInfoState.value.from.index
        )
        // Only FAST, SIMPLE and EMSWAY have labels; any other way, such as COURIER, throws here.
        val wayLabelResId = when (sendParcelInfoState.value.productInfo.product.way) {
            WayType.FAST -> R.string.ym_target_parcel_fast_way
            WayType.SIMPLE -> R.string.ym_target_parcel_simple_way
            WayType.EMSWAY -> R.string.ym_target_parcel_ems_way
            else -> throw IllegalStateException(
                "Unsupported way type: " + sendParcelInfoState.value.productInfo.product.way
            ).also { it.printStackTrace() }
        }
        val wayLabel = stringProvider.getString(wayLabelResId)
        // PROMO shares the online-payment label, and methods not listed get an empty label.
        val paymentLabel = when (sendParcelInfoState.value.selectedPaymentMethod) {
            PaymentMethod.PAYONLINE, PaymentMethod.PROMO ->
                stringProvider.getString(R.string.ym_target_appmetrica_pay_online_method)
            PaymentMethod.SBP_SUBSCRIPTION ->
                stringProvider.getString(R.string.ym_target_appmetrica_prepayed_sbp)
            PaymentMethod.RECIPIENT_PAY ->
                stringProvider.getString(R.string.ym_target_appmetrica_recipient_pay_method)
            PaymentMethod.FORMLESS ->
                stringProvider.getString(R.string.ym_target_appmetrica_prefilled)
            else -> ""
        }
        val locale = stringProvider.getString(R.string.ym_target_parcel_locale_from)
        // Both prices start as the estimate's money; onOrderCreated later replaces the actual
        // price with the shown total.
        val price = deliveryEstimationState.value.money
        val actualPrice = deliveryEstimationState.value.money
        val additionalServicesParams = additionalServicesState.value.toAppMetricaParams()
        return AppMetricaEcommerceProductData(
            name,
            description,
            wayLabel,
            paymentLabel,
            locale,
            price,
            actualPrice,
            additionalServicesParams
        )
    }

    /**
     * The checks run in this order. The two content-description checks for EMS and the sender-name
     * check return at once, while the recipient phone and name checks can both fail and each show
     * a dialog. Example: an empty recipient name with SMS_TO enabled and no phone marks both
     * inputs and returns false.
     */
    private fun validateInputs(): Boolean {
        val description = contentDescriptionInput.text.value.trim()
        val wayType = sendParcelInfoState.value.productInfo.product.way
        if (wayType == WayType.EMSWAY && description.isEmpty()) {
            // A one-space error marks the field while the message itself goes to the dialog.
            acceptValue(contentDescriptionInput.error, " ")
            errorDialog.show(stringProvider.getString(R.string.receiver_content_description))
            return false
        }
        // Example: ". -" is rejected because it consists only of spaces, apostrophes, dots, commas
        // and hyphens; a description with characters other than Cyrillic letters and digits fails
        // the first test.
        if (sendParcelInfoState.value.productInfo.product.way == WayType.EMSWAY &&
            (!description.isCyrillicOrDigits() || Regex("^[ '.,-]+$").matches(description))
        ) {
            acceptValue(contentDescriptionInput.error, " ")
            errorDialog.show(stringProvider.getString(R.string.send_package_receiver_description_incorrect_format))
            return false
        }
        var isValid = true
        if (sendParcelInfoState.value.recipientByPhoneSuggestion == null) {
            // A recipient phone is required only when SMS_TO is present and enabled and there is
            // no suggested recipient.
            val smsToService = additionalServicesState.value.services[OptionName.SMS_TO]
            if (smsToService is AdditionalService && smsToService.enabled && recipientPhoneInput.text.value.isEmpty()) {
                acceptValue(recipientPhoneInput.error, " ")
                errorDialog.show(stringProvider.getString(R.string.send_package_receiver_phone_number_empty))
                isValid = false
            }
        }
        // A typed recipient name is checked only when no recipient was picked by phone.
        if (sendParcelInfoState.value.recipientByPhoneSuggestion == null &&
            (recipientNameInput.text.value.isEmpty() || !recipientNameInput.text.value.isValidName())
        ) {
            acceptValue(recipientNameInput.error, " ")
            errorDialog.show(stringProvider.getString(R.string.send_package_incorrect_name))
            isValid = false
        }
        // The sender name is typed in only when the profile has no name
        if (userState.valueOrNull?.firstName == null && userState.valueOrNull?.lastName == null &&
            (senderNameInput.text.value.isEmpty() || !senderNameInput.text.value.isValidName())
        ) {
            // Returns false straight away, ending validation regardless of the recipient checks.
            acceptValue(senderNameInput.error, " ")
            errorDialog.show(stringProvider.getString(R.string.send_package_incorrect_name))
            return false
        }
        return isValid
    }

    /**
     * Checks server errors first: a description containing "PHONE_BAD" wins over any code.
     * Unauthorized errors open authorization, and everything else goes to handleCommonError
     * without closing the app.
     */
    private fun handleError(error: Throwable) {
        if (error is MobileApiException) {
            if (error.desc.contains("PHONE_BAD", ignoreCase = true)) {
                errorDialog.show(stringProvider.getString(R.string.send_package_incorrect_phone_number))
                return
            }
            // Server error codes
            when (error.code) {
                // Code 1006 shows the server's own description text rather than a local string.
                1006 -> errorDialog.show(error.desc)
                1115 -> titledErrorDialog.show(
                    Pair(
                        stringProvider.getString(R.string.send_package_no_auth_title),
                        stringProvider.getString(R.string.send_package_no_auth_message),
                    ),
                )
                2203 -> errorDialog.show(stringProvider.getString(R.string.send_package_incorrect_phone_number))
                2503 -> errorDialog.show(stringProvider.getString(R.string.send_package_recipient_not_found))
                3200 -> titledErrorDialog.show(
                    Pair(
                        stringProvider.getString(R.string.user_profile_bonus_service_unavailable_error),
                        stringProvider.getString(R.string.user_profile_bonus_try_again),
                    ),
                )
                // Code 4202 is passed whole to the SBP subscription model instead of showing a
                // dialog here.
                4202 -> acceptValue(sbpSubscriptionPm.errorAction, error)
                else -> handleCommonError(error, closeTheApp = false)
            }
            return
        }
        if (error is UserUnAuthorizedException) {
            acceptValue(openAuthCommand, Unit)
            return
        }
        handleCommonError(error, closeTheApp = false)
    }
}
