/*
 * Drives the delivery-way and payment part of the send-parcel screen. Incoming product rows, the
 * selected way, the product request and the foreign flag are held as states. Price estimations for
 * SIMPLE, FAST and EMSWAY are fetched from TariffRepository, or from SendForeignRepository for
 * foreign EMS. From these estimations, or from the methods given to setAvailableProducts, it
 * derives availablePaymentMethods, picks a default selectedFullPaymentMethod, builds the
 * paymentMethods list and writes the selection back to SendParcelRepository. Chosen additional
 * services live in one state that is saved to AdditionalServicesRepository on change; all bindings
 * start in performCreate, so the actions are handled only after it runs.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import androidx.annotation.StringRes
import com.norroria.welreza.client.android.R
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.ProductType.*
import android.content.res.Resources
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.data.mapper.entity.sendpackage.SendPackageMapper
import ru.welreza.android.domain.model.location.LocationModel
import ru.welreza.android.domain.model.sendpackage.AdditionalService
import ru.welreza.android.domain.model.sendpackage.AdditionalServicesData
import ru.welreza.android.domain.model.sendpackage.CashOnDeliveryService
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.EncloseService
import ru.welreza.android.domain.model.sendpackage.LegalElectronicNotificationService
import ru.welreza.android.domain.model.sendpackage.ProductRequest
import ru.welreza.android.domain.model.sendpackage.ValueService
import ru.welreza.android.domain.model.sendpackage.hasValueAbove
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.AdditionalServicesRepository
import ru.welreza.android.domain.repository.SendParcelRepository
import ru.welreza.android.domain.repository.TariffRepository
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SendForeignRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.extensions.anyMatches
import ru.welreza.entities.sendpackage.CreditCard
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.ProductRowWithEstimationService
import ru.welreza.entities.sendpackage.PromoCoupon
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.sendpackage.isOnlinePayment
import java.util.EnumMap
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Maps each ProductType to a string resource, with several types sharing one. The when is an
 * exhaustive expression, so a new ProductType constant will not compile until it gets a branch
 * here.
 */
@get:StringRes
val ProductType.descriptionResId: Int
    get() = when (this) {
        PARCEL, FOREIGN_PARCEL ->
            R.string.ym_target_parcel_simple_description
        PARCEL_FIRST_CLASS ->
            R.string.ym_target_parcel_first_class
        LOCAL_EMS, PARCEL_EMS, FOREIGN_EMS ->
            R.string.ym_target_parcel_ems_way
        SMALL_PACKET->
            R.string.ym_target_parcel_small_package
    }

class ProductPm(
    productsWithServicesObservable: Observable<List<@JvmSuppressWildcards ProductRowWithEstimationService>>,
    selectedProductObservable: Observable<WayType>,
    selectedPaymentMethodObservable: Observable<FullPaymentMethod>,
    private val tariffRepository: TariffRepository,
    private val sendForeignRepository: SendForeignRepository,
    private val settingsRepository: SettingsRepository,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val profileRepository: ProfileRepository,
    locationSource: Observable<LocationModel>,
    private val topLevelErrorHandler: (Throwable) -> Unit,
    private val analyticsManager: AnalyticsManager,
    private val stringProvider: StringProvider,
    isForeignPackageObservable: Observable<Boolean>,
    productRequestObservable: Observable<ProductRequest>,
    private val sendParcelRepository: SendParcelRepository
) : SugaredPresentationModel() {
    /**
     * Holds the latest product rows. J5, findProductRow and the refresh and lookup bindings read
     * them from here.
     */
    private val productsWithServices = productsWithServicesObservable.toState {
        it
    }

    /**
     * The same row stream as an action. Only the two EMS pipelines in performCreate listen to it.
     */
    private val productsWithServicesUpdates = productsWithServicesObservable.toAction()

    private val selectedWay = selectedProductObservable.toState {
        it
    }

    private val productRequest = productRequestObservable.toState {
        it
    }

    private val selectedPaymentMethodInput = selectedPaymentMethodObservable.toState {
        it
    }

    /**
     * Maps each way to its payment methods. It is filled only by setAvailableProducts and is used
     * when a way has no estimations yet.
     */
    val availableProductsByWay = State<EnumMap<WayType, List<PaymentMethod>>>(EnumMap(WayType::class.java))

    val enclosePaymentRequired = State(false)

    val hasSelectedProduct = State(false)

    /**
     * Has no initial value. findProductRow checks hasValue before reading it, and
     * createDefaultServices reads it only after findProductRow has found a row.
     */
    val selectedFullPaymentMethod = State<FullPaymentMethod>()

    val paymentMethods = State<List<FullPaymentMethod>>(emptyList())

    val foreignPackage = isForeignPackageObservable.toState(false) {
        it
    }

    /**
     * Both flags start true and are replaced by the fetched settings. They decide whether the
     * fallback list gets PAYONLINE and FORMLESS.
     */
    val payOnlineAllowed = State(true)

    val formlessAllowed = State(true)

    private val promoAllowed = State(false)

    /**
     * Filled by refreshPriceAction with the selected way's row and that way's services.
     */
    val priceCommand = Command<Pair<ProductRowWithEstimationService, AdditionalServicesData>>()

    val refreshPriceAction = Action<Unit>()

    val resetAction = Action<Unit>()

    val loadCreditCardsAction = Action<Unit>()

    val loadPromoCouponsAction = Action<Unit>()

    val promoAllowedAction = Action<Boolean>()

    val payOnlineSelectAction = Action<Unit>()

    val sbpSubscriptionSelectAction = Action<Unit>()

    val isC2cProfAvailable = State(false)

    val wayHighlightState = State(false)

    val addressesFilled = Action<Boolean>()

    val showAuthAction = Action<Unit>()

    val showCardPromoAction = Action<Unit>()

    val hideCardPromoAction = Action<Unit>()

    private val additionalServicesAction = Action<AdditionalServicesData>()

    /**
     * Starts from the services saved in AdditionalServicesRepository, or from empty data when none
     * are saved.
     */
    private val additionalServices = State((additionalServicesRepository.additionalServices ?: AdditionalServicesData()))

    /**
     * Price estimations per way. COURIER has none, as getEstimations and getEstimationsState show.
     */
    private val simpleEstimations = State<List<DeliveryEstimation>>(emptyList())
    private val fastEstimations = State<List<DeliveryEstimation>>(emptyList())
    private val emsEstimations = State<List<DeliveryEstimation>>(emptyList())

    /**
     * Holds the methods offered for the selected way. It feeds the default selection and the
     * paymentMethods list.
     */
    private val availablePaymentMethods = State<List<PaymentMethod>>()
    private val creditCards = State<List<CreditCard>>(emptyList())

    val promoCoupons = State<List<PromoCoupon>>()

    val sbpSubscriptionAvailable = State(false)

    /**
     * Collects every PAYMENT_UPON_RECEIPT key across all rows. buildFullPaymentMethods only checks
     * whether this list is empty.
     */
    private val uponReceiptMethods = productsWithServicesObservable.map { list ->
        list.flatMap { it.services.keys }.filter { it == PaymentMethod.PAYMENT_UPON_RECEIPT }
    }.toState {
        it
    }

    /**
     * Recomputed when any estimation list or the way changes, and only once a way is selected.
     * COURIER gives an empty list.
     */
    val selectedWayProducts = Observable.merge<Any>(
        simpleEstimations.observable,
        fastEstimations.observable,
        emsEstimations.observable,
        selectedWay.observable
    ).filter {
        selectedWay.hasValue()
    }.toState {
        when (selectedWay.value) {
            WayType.SIMPLE -> simpleEstimations.valueOrNull ?: emptyList()
            WayType.FAST -> fastEstimations.valueOrNull ?: emptyList()
            WayType.COURIER -> emptyList()
            WayType.EMSWAY -> emsEstimations.valueOrNull ?: emptyList()
        }
    }

    /**
     * Looks up the service of the first row of the selected way under the selected method. When
     * the row or the method is missing, the result is filtered out, so the state keeps the last
     * service it found. Example: way FAST offering only PAYONLINE, with FORMLESS selected, emits
     * nothing.
     */
    val selectedProductService = Observable.combineLatest(
        productsWithServices.observable,
        selectedWay.observable,
        selectedFullPaymentMethod.observable,
        Function3 { products: List<ProductRowWithEstimationService>, selectedProduct: WayType, paymentMethod: FullPaymentMethod ->
            java.util.Optional.ofNullable<ProductRowWithEstimationService.ProductRowService>(
                products.firstOrNull {
                    it.product.way == selectedProduct
                }?.services?.get(paymentMethod.method)
            )
        }
    ).filter {
        it.isPresent
    }.toState {
        it.get()
    }

    private val locationOption = Observable.just(java.util.Optional.empty<LocationModel>())
        .concatWith(locationSource.map {
            java.util.Optional.ofNullable(it)
        })

    override fun performCreate() {
        super.performCreate()

        // Fetched once per creation. The flags switch off the PAYONLINE and FORMLESS entries that
        // getFallbackPaymentMethods adds.
        settingsRepository.fetchSettings().untilDestroy { settings ->
            acceptValue(formlessAllowed, settings.sendingFormlessEnabled)
            acceptValue(payOnlineAllowed, settings.sendingPayonlineEnabled)
        }

        // SIMPLE and FAST are priced through J5. EMSWAY is priced by the two pipelines below: one
        // for local packages and one for foreign packages.
        bindToState(J5(productsWithServices, WayType.SIMPLE), simpleEstimations)

        bindToState(J5(productsWithServices, WayType.FAST), fastEstimations)

        // Prices local EMS. It takes the first EMSWAY row of each update and waits 300 ms for
        // quiet. It prices the row only for a non-foreign LOCAL_EMS product with a sender index,
        // and unlike J5 it needs no options or chosen services. A repeated row/services pair is
        // skipped, and switchMapSingle drops a pending older calculation. An error is reported,
        // and retry resubscribes the whole chain to the update stream.
        untilDestroy(
            productsWithServicesUpdates.observable
                .filter { list ->
                    list.anyMatches {
                        it.product.way == WayType.EMSWAY
                    }
                }.map { list ->
                    list.first {
                        it.product.way == WayType.EMSWAY
                    }
                }
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter {
                    !foreignPackage.value && it.product.product == ProductType.LOCAL_EMS
                }
                .filter {
                    hasProductRequest()
                }
                .map { productRow ->
                    productRow to getAdditionalServices(WayType.EMSWAY)
                }
                .distinctUntilChanged()
                .switchMapSingle { (productRow, serviceForWay) ->
                    requestPriceCalculation(productRow, serviceForWay)
                }
                .doOnError {
                    topLevelErrorHandler(it)
                }.retry()
        ) { result ->
            Logger.debug { "### isRussiaPackageState $result" }
            acceptValue(emsEstimations, result)
        }

        // Prices foreign EMS through SendForeignRepository, using the country from the product
        // request. The additional services are computed but not sent. There is no duplicate check,
        // so every quiet update triggers a request.
        untilDestroy(
            productsWithServicesUpdates.observable
                .filter { list -> list.anyMatches { it.product.way == WayType.EMSWAY } }
                .map { list -> list.first { it.product.way == WayType.EMSWAY } }
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter { foreignPackage.value && it.product.product == ProductType.FOREIGN_EMS }
                .filter { hasProductRequest() }
                .map { productRow ->
                    productRow to getAdditionalServices(WayType.EMSWAY)
                }
                .switchMapSingle { (emsWay, _) ->
                    val productRow = emsWay.product
                    // The request must carry a countryId. A null one throws here; the error
                    // reaches topLevelErrorHandler and the chain is resubscribed.
                    val countryCode = productRequest.value.countryId!!

                    sendForeignRepository.getTariffForeignPrice(
                        countryCode,
                        productRequest.value.mass,
                        productRow.product,
                        productRow.way.name,
                        productRow.weight,
                        null
                    ).doOnSuccess {
                        analyticsManager.logEvent(
                            stringProvider.getString(R.string.ym_id_parcel_calculation)
                        )
                    }
                }
                .map { estimations ->
                    SendPackageMapper.toDeliveryEstimations(
                        estimations,
                        WayType.EMSWAY,
                    )
                }
                .doOnError {
                    topLevelErrorHandler(it)
                }.retry()
        ) { estimations ->
            Logger.debug { "### isForeignPackageState $estimations" }
            acceptValue(emsEstimations, estimations)
        }

        // Merges services edited for the selected way into the full set. Keys of the way's options
        // are removed first and the incoming ones are then put back, so choices for options of
        // other ways survive. Example: state {SMS_TO, VALUE}, way options {VALUE, ENCLOSE} and
        // data {ENCLOSE} give {SMS_TO, ENCLOSE}. Foreign packages ignore the action.
        untilDestroy(
            additionalServicesAction.observable
                .filter {
                    !foreignPackage.value
                }
        ) { data ->
            val prevState = getServicesForWay(selectedWay.value).services

            val state = additionalServices.value.copy()

            for (it in prevState.keys) {
                state.services.remove(it)
            }

            for ((name, service) in data.services) {
                state.services[name] = service
            }

            acceptValue(additionalServices, state)
        }

        // Every new value of the services state is persisted.
        untilDestroy(additionalServices.observable) {
            additionalServicesRepository.saveAdditionalServices(it)
        }

        // When the package becomes foreign, the services are replaced by an empty map. Otherwise
        // they are read back from AdditionalServicesRepository, falling back to empty data.
        untilDestroy(foreignPackage.observable) {
            if (it) {
                acceptValue(additionalServices, AdditionalServicesData(EnumMap(OptionName::class.java)))
            } else if (!it && foreignPackage.value) {
                additionalServicesRepository.clearAdditionalServices()
                acceptValue(additionalServices, (additionalServicesRepository.additionalServices ?: AdditionalServicesData()))
            } else {
                acceptValue(additionalServices, (additionalServicesRepository.additionalServices ?: AdditionalServicesData()))
            }
        }

        // Recomputed only on way changes of non-foreign packages. Example: RECIPIENT_PAY input
        // gives true on any way. Otherwise, an ENCLOSE service with totalCount 2 gives true on
        // SIMPLE and false on EMSWAY.
        untilDestroy(
            selectedWay.observable
                .filter {
                    !foreignPackage.value
                }
        ) {
            val encloseService = getAdditionalServices(it).services[OptionName.ENCLOSE] as? EncloseService

            acceptValue(
                enclosePaymentRequired,
                selectedPaymentMethodInput.valueOrNull?.method == PaymentMethod.RECIPIENT_PAY ||
                        (encloseService != null && encloseService.encloseData.totalCount > 0 &&
                                selectedWay.value != WayType.EMSWAY)
            )
        }

        // On any of these triggers, the selected way is mapped to the methods it offers. An
        // additional-services action with an empty map first clears all three estimation lists, so
        // the way falls back to getFallbackPaymentMethods until new prices arrive. COURIER offers
        // only the COURIER method.
        bindToState(
            fromTriggers(
                selectedWay,
                additionalServicesAction.observable
                    .filter {
                        it.services.isEmpty()
                    }
                    .doOnNext {
                        acceptValue(
                            simpleEstimations,
                            emptyList()
                        )

                        acceptValue(
                            fastEstimations,
                            emptyList()
                        )

                        acceptValue(
                            emsEstimations,
                            emptyList()
                        )
                    },
                payOnlineAllowed.observable,
                formlessAllowed.observable,
                creditCards.observable,
                availableProductsByWay.observable
            ).map { way ->
                val estimations = getEstimations(way)

                when (way) {
                    WayType.SIMPLE,
                    WayType.FAST,
                    WayType.EMSWAY -> {
                        if (estimations.isEmpty()) {
                            return@map getFallbackPaymentMethods(way)
                        }

                        Logger.debug {
                            "###estimations $estimations"
                        }

                        estimations.filter {
                            it.wayType == way
                        }.map {
                            it.service
                        }
                    }
                    WayType.COURIER -> {
                        listOf(PaymentMethod.COURIER)
                    }
                }
            },
            availablePaymentMethods
        )

        // When a newly loaded list lacks the card saved in the repository, that card is cleared.
        untilDestroy(creditCards.observable) {
            if (it.contains(sendParcelRepository.creditCard).not()) {
                sendParcelRepository.creditCard = null
            }
        }

        // Every new list of available methods picks the default selection again.
        bindToState(
            availablePaymentMethods.observable
                .map {
                    chooseDefaultPaymentMethod(it)
                },
            selectedFullPaymentMethod
        )

        // Rebuilt when the methods, cards, coupons or SBP flag change. When COURIER is among the
        // methods, no list is shown.
        bindToState(
            fromTriggers(
                availablePaymentMethods,
                creditCards.observable,
                promoCoupons.observable,
                sbpSubscriptionAvailable.observable
            ).map {
                paymentMethods.reset()

                if (it.contains(PaymentMethod.COURIER)) {
                    emptyList()
                } else {
                    buildFullPaymentMethods(it)
                }
            },
            paymentMethods
        )

        // Sends the first row of the selected way, with its current services, to the view through
        // priceCommand. Nothing is sent when no row matches.
        untilDestroy(
            refreshPriceAction.observable
                .filter {
                    selectedWay.hasValue()
                }
        ) {
            val service = productsWithServices.valueOrNull?.firstOrNull {
                it.product.way == selectedWay.value
            }

            if (service != null) {
                acceptValue(
                    priceCommand,
                    Pair(
                        service,
                        getServicesForWay(selectedWay.value)
                    )
                )
            }
        }

        // Mirrors the selection into SendParcelRepository for every method except COURIER. A
        // courier choice therefore leaves the previously saved method, card and coupon in place.
        untilDestroy(
            selectedFullPaymentMethod.observable
                .filter { it.method != PaymentMethod.COURIER }
        ) { fullMethod ->
            sendParcelRepository.run {
                paymentMethod = fullMethod.method
                creditCard = fullMethod.card
                promoCoupon = fullMethod.coupon
            }
        }

        // True only when a row exists for the selected way, the selected product service has
        // product options, and the package is not foreign. selectedProductService is read when the
        // rows or the way change; a change of that service does not trigger this recomputation by
        // itself.
        bindToState(
            Observable.combineLatest(
                productsWithServices.observable,
                selectedWay.observable,
                BiFunction { products: List<ProductRowWithEstimationService>, way: WayType ->
                    java.util.Optional.ofNullable(
                        products.firstOrNull {
                            it.product.way == way
                        }
                    )
                }
            ).map {
                it.isPresent
            }.map {
                it && selectedProductService.valueOrNull?.productOptions?.isNotEmpty() == true
            }.map {
                it && !foreignPackage.value
            },
            hasSelectedProduct
        )

        // A way without estimations gets the raw methods from setAvailableProducts, when there are
        // any.
        untilDestroy(
            selectedWay.observable
                .filter {
                    getEstimations(it).isEmpty()
                }
                .map {
                    availableProductsByWay.value[it] ?: emptyList()
                }
                .filter {
                    it.isNotEmpty()
                }
        ) {
            acceptValue(availablePaymentMethods, it)
        }

        // Reacts to estimations of the selected way and to way changes; for foreign packages, only
        // to EMSWAY. The services of those estimations become the available methods. The
        // estimation kept is the one for the current method, else the one for the repository's
        // method, else the first one. Example: selection PROMO, estimations [PAYONLINE, FORMLESS]
        // and saved FORMLESS give FORMLESS. A new plain FullPaymentMethod is set only when the
        // method changes, so a chosen card or coupon survives.
        untilDestroy(
            Observable.mergeArray(
                simpleEstimations.observable.filter { selectedWay.value == WayType.SIMPLE },
                fastEstimations.observable.filter { selectedWay.value == WayType.FAST },
                emsEstimations.observable.filter { selectedWay.value == WayType.EMSWAY },
                selectedWay.observable
                    .filter { it == WayType.EMSWAY || !foreignPackage.value }
                    .map { getEstimations(it) }
            ).filter {
                it.isNotEmpty()
            }.doOnNext { list ->
                acceptValue(availablePaymentMethods, list.map { it.service })
            }.map { estimations ->
                estimations.firstOrNull {
                    it.service == selectedFullPaymentMethod.valueOrNull?.method
                } ?: estimations.firstOrNull {
                    it.service == sendParcelRepository.paymentMethod
                } ?: estimations.first()
            }
        ) { estimation ->
            if (estimation.service != selectedFullPaymentMethod.valueOrNull?.method) {
                acceptValue(selectedFullPaymentMethod, FullPaymentMethod(estimation.service))
            }
        }

        // Clears the user input, the services, the cards, all estimations and the saved services.
        // The current selection and the product rows are left untouched.
        untilDestroy(resetAction.observable) {
            selectedPaymentMethodInput.reset()
            additionalServices.reset()
            acceptValue(creditCards, emptyList())
            acceptValue(simpleEstimations, emptyList())
            acceptValue(fastEstimations, emptyList())
            acceptValue(emsEstimations, emptyList())
            additionalServicesRepository.clearAdditionalServices()
        }

        // Card loads are throttled to one per 5 seconds. A failed load keeps the current card list
        // instead of emptying it.
        bindToState(
            loadCreditCardsAction.observable.throttleFirst(5, TimeUnit.SECONDS).flatMapSingle {
                profileRepository.getEmailSubscription().map {
                    it.cards
                }.onErrorReturnItem(creditCards.valueOrNull ?: emptyList())
            },
            creditCards
        )

        // Ignored unless PAYONLINE is offered and at least one card is loaded. When it runs, the
        // first card is chosen.
        untilDestroy(
            payOnlineSelectAction.observable
                .filter {
                    availablePaymentMethods.valueOrNull?.contains(PaymentMethod.PAYONLINE) == true &&
                            creditCards.value.isNotEmpty()
                }
        ) {
            acceptValue(
                selectedFullPaymentMethod,
                FullPaymentMethod(
                    method = PaymentMethod.PAYONLINE,
                    available = true,
                    card = creditCards.value.first()
                )
            )
        }

        // Ignored unless SBP_SUBSCRIPTION is among the available methods.
        untilDestroy(
            sbpSubscriptionSelectAction.observable
                .filter {
                    availablePaymentMethods.valueOrNull?.contains(
                        PaymentMethod.SBP_SUBSCRIPTION
                    ) == true
                }
        ) {
            acceptValue(
                selectedFullPaymentMethod,
                FullPaymentMethod(
                    method = PaymentMethod.SBP_SUBSCRIPTION,
                    available = true
                )
            )
        }

        // Only active coupons are kept. A failed load yields an empty list.
        untilDestroy(
            loadPromoCouponsAction.observable.flatMapSingle {
                profileRepository.getAvatar().onErrorReturnItem(emptyList())
            }.map { coupons ->
                coupons.filter {
                    it.active
                }
            }
        ) {
            acceptValue(promoCoupons, it)
        }

        bindToState(promoAllowedAction.observable, promoAllowed)

        // With SBP available the cards are loaded. Without it the card list is emptied, which also
        // clears a saved card through the card-list subscription above.
        untilDestroy(sbpSubscriptionAvailable.observable) {
            if (it) {
                acceptUnit(loadCreditCardsAction)
            } else {
                acceptValue(creditCards, emptyList())
            }
        }
    }

    /**
     * The second argument tells describePayment whether any card is loaded.
     */
    fun describePaymentMethod(
        paymentMethod: FullPaymentMethod,
        resources: Resources
    ) = paymentMethod.describePayment(
        resources,
        creditCards.value.isNotEmpty()
    )

    private fun isPromoAllowed() = promoAllowed.value

    /**
     * Checks whether any available way accepts a payment method that is not paid online.
     */
    private fun hasOfflinePaymentMethods(): Boolean {
        // Foreign packages, and an empty or missing map, give false.
        if (!foreignPackage.value) {
            val ways = availableProductsByWay.valueOrNull
            if (ways != null && ways.isNotEmpty()) {
                for ((_, methods) in ways) {
                    if (methods.any { !it.isOnlinePayment() }) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Prices for one way. Only the first row of that way counts, and bursts are debounced by 300
     * ms. For a foreign package the way's estimations are emptied and no request is made. A
     * request also needs a sender index, product options and at least one chosen service. Repeated
     * row/services pairs are skipped, and a newer pair cancels an in-flight calculation. A failed
     * calculation is reported, and later pairs are still priced.
     */
    private fun J5(
        state: State<List<ProductRowWithEstimationService>>,
        type: WayType
    ): Observable<List<DeliveryEstimation>> =
        state.observable
            .filter { list ->
                list.anyMatches {
                    it.product.way == type
                }
            }
            .map { list ->
                list.first {
                    it.product.way == type
                }
            }
            .debounce(300, TimeUnit.MILLISECONDS)
            .doOnNext {
                // J5 is only called with SIMPLE and FAST, so getEstimationsState never reaches its
                // COURIER error here. For a foreign package, the list is emptied before the later
                // filters drop the row.
                if (foreignPackage.value) {
                    acceptValue(getEstimationsState(type), emptyList())
                }
            }
            .filter {
                hasProductRequest()
            }
            .map {
                it to getAdditionalServices(type)
            }
            .filter { (productRow, serviceForWay) ->
                productRow.product.productOptions.isNotEmpty() && serviceForWay.services.isNotEmpty()
            }
            .filter {
                !foreignPackage.value
            }
            .distinctUntilChanged()
            .switchMapMaybe { (productRow, serviceForWay) ->
                requestPriceCalculation(productRow, serviceForWay)
                    .doOnError { error ->
                        Logger.error("ProductPm") { "Exact price request for $type: $error" }
                        topLevelErrorHandler(error)
                    }.toMaybe().onErrorComplete()
            }
            .doOnNext { estimations ->
                Logger.verbose("ProductPm") {
                    "Prices for $type: ${estimations.joinToString(", ") { it.money.toString() }}"
                }
            }

    private fun hasProductRequest(): Boolean {
        val request = productRequest.valueOrNull
        // A request with a fromIndex of 0 or below counts as missing, so no price is requested for
        // it.
        return request != null && request.fromIndex > 0
    }

    /**
     * Picks the card for a PAYONLINE default. Returns null when the SBP flag is false. A saved
     * card wins. Without one, the card of the selected input is taken, unless the input is
     * RECIPIENT_PAY on EMSWAY. A result not in the loaded list is replaced by the first card, or
     * by null when none are loaded. Example: cards [A, B], nothing saved and input card C give A.
     */
    private fun selectCreditCard_(): CreditCard? {
        if (sbpSubscriptionAvailable.valueOrNull == false) return null

        val cards = creditCards.value

        var selectedCard = if (cards.isNotEmpty()) {
            creditCards.value.first()
        } else {
            null
        }

        val savedCard = sendParcelRepository.creditCard
        if (savedCard == null) {
            if (selectedPaymentMethodInput.hasValue() &&
                (selectedPaymentMethodInput.value.method != PaymentMethod.RECIPIENT_PAY ||
                        selectedWay.value != WayType.EMSWAY)
            ) {
                selectedCard = selectedPaymentMethodInput.value.card
            }
        } else selectedCard = savedCard

        return if (!cards.contains(selectedCard)) {
            cards.firstOrNull()
        } else {
            selectedCard
        }
    }

    /**
     * Used when a way has no estimations. It starts from the way's methods set by
     * setAvailableProducts. It drops PROMO unless promo is allowed, and drops the two offline
     * methods unless some way offers one. It then appends PAYONLINE and FORMLESS when the settings
     * allow them, even if they are already listed. Example: [PROMO, FORMLESS] with promo not
     * allowed gives [FORMLESS, PAYONLINE, FORMLESS].
     */
    private fun getFallbackPaymentMethods(wayType: WayType): List<PaymentMethod> = buildList {
        availableProductsByWay.value[wayType]?.let { methods ->
            addAll(
                methods.filter {
                    !(it == PaymentMethod.PROMO && !isPromoAllowed())
                }.filter {
                    !(it == PaymentMethod.RECIPIENT_PAY && !hasOfflinePaymentMethods())
                }.filter {
                    !(it == PaymentMethod.PAYMENT_UPON_RECEIPT && !hasOfflinePaymentMethods())
                }
            )
        }
        if (payOnlineAllowed.value) {
            add(PaymentMethod.PAYONLINE)
        }
        if (formlessAllowed.value) {
            add(PaymentMethod.FORMLESS)
        }
    }

    /**
     * Builds the entries shown to the user, each marked with whether the selected way offers it.
     * Example for a non-foreign package: [FORMLESS] gives PAYONLINE unavailable, FORMLESS
     * available and PAYMENT_UPON_RECEIPT unavailable.
     */
    private fun buildFullPaymentMethods(methods: List<PaymentMethod>): List<FullPaymentMethod> {
        val containsPayOnline = methods.contains(PaymentMethod.PAYONLINE)

        val fullMethods = mutableListOf<FullPaymentMethod>()

        if (!containsPayOnline) {
            fullMethods.add(
                FullPaymentMethod(
                    PaymentMethod.PAYONLINE,
                    methods.contains(PaymentMethod.PAYONLINE)
                )
            )

            fullMethods.add(
                FullPaymentMethod(
                    PaymentMethod.FORMLESS,
                    methods.contains(PaymentMethod.FORMLESS)
                )
            )
        } else {
            // With PAYONLINE offered, the list holds, in this order: SBP when that flag is on, one
            // PAYONLINE entry per loaded card, a plain PAYONLINE, FORMLESS, and then the offline
            // methods when hasOfflinePaymentMethods allows them.
            if (sbpSubscriptionAvailable.value) {
                fullMethods.add(
                    FullPaymentMethod(
                        PaymentMethod.SBP_SUBSCRIPTION,
                        methods.contains(PaymentMethod.SBP_SUBSCRIPTION)
                    )
                )
            }

            fullMethods.addAll(
                creditCards.value.map {
                    FullPaymentMethod(
                        PaymentMethod.PAYONLINE,
                        containsPayOnline,
                        it
                    )
                }
            )

            fullMethods.add(
                FullPaymentMethod(
                    PaymentMethod.PAYONLINE,
                    methods.contains(PaymentMethod.PAYONLINE)
                )
            )

            fullMethods.add(
                FullPaymentMethod(
                    PaymentMethod.FORMLESS,
                    methods.contains(PaymentMethod.FORMLESS)
                )
            )

            if (hasOfflinePaymentMethods()) {
                fullMethods.add(
                    FullPaymentMethod(
                        PaymentMethod.RECIPIENT_PAY,
                        methods.contains(PaymentMethod.RECIPIENT_PAY)
                    )
                )
            }

            // PAYMENT_UPON_RECEIPT also needs at least one row that offers it.
            if (hasOfflinePaymentMethods() && !uponReceiptMethods.valueOrNull.isNullOrEmpty()) {
                fullMethods.add(
                    FullPaymentMethod(
                        PaymentMethod.PAYMENT_UPON_RECEIPT,
                        methods.contains(PaymentMethod.PAYMENT_UPON_RECEIPT)
                    )
                )
            }
        }

        val requestedUponReceipt = methods.contains(PaymentMethod.PAYMENT_UPON_RECEIPT)
        val listedUponReceipt = fullMethods.map {
            it.method
        }.contains(PaymentMethod.PAYMENT_UPON_RECEIPT)

        // A non-foreign package gets an unavailable PAYMENT_UPON_RECEIPT entry whenever that
        // method is neither offered nor already listed.
        if (!requestedUponReceipt && !listedUponReceipt && !foreignPackage.value) {
            fullMethods.add(
                FullPaymentMethod(
                    PaymentMethod.PAYMENT_UPON_RECEIPT,
                    false
                )
            )
        }

        val first = promoCoupons.valueOrNull?.firstOrNull()

        // PROMO is added only when it is offered, a coupon exists and the SBP flag is on. It is
        // available for SIMPLE, FAST and EMSWAY when the selected product service's price is at
        // most the first coupon's money. A missing price, COURIER, or no selected way gives false.
        // Example: price 300 with a coupon of 500 gives true.
        if (methods.contains(PaymentMethod.PROMO) && first != null && sbpSubscriptionAvailable.value) {
            val promoAvailable = when (selectedWay.valueOrNull) {
                WayType.SIMPLE,
                WayType.FAST,
                WayType.EMSWAY -> {
                    val price = selectedProductService.valueOrNull?.deliveryEstimation?.money
                    price != null && price <= first.money
                }
                WayType.COURIER -> false
                null -> false
            }

            fullMethods.add(
                FullPaymentMethod(
                    PaymentMethod.PROMO,
                    promoAvailable,
                    null,
                    first
                )
            )
        }

        return fullMethods
    }

    /**
     * Builds fresh service objects for each option of the way's row under the selected method.
     * Options without a name, and EMS_DOCUMENTS, WITHOUT_DECLARATION and TN_VAD_CODE_REQUIRED, get
     * no entry. Without a selection or a matching row, the map is empty.
     */
    private fun createDefaultServices(wayType: WayType): EnumMap<OptionName, Any> {
        val ways = EnumMap<OptionName, Any>(OptionName::class.java)

        val servicesList = findProductRow(wayType)

        servicesList?.services?.get(
            selectedFullPaymentMethod.value.method
        )?.productOptions?.forEach { cost ->
            val name = cost.option ?: return@forEach
            when (name) {
                OptionName.SMS_FROM,
                OptionName.SMS_TO,
                OptionName.SMS_SERVICE,
                OptionName.ELECTRONIC_NOTIFICATION,
                OptionName.CAUTION -> ways[name] = AdditionalService()
                OptionName.LEGAL_ELECTRONIC_NOTIFICATION -> ways[name] = LegalElectronicNotificationService()
                OptionName.VALUE -> ways[name] = ValueService()
                OptionName.ENCLOSE -> ways[name] = EncloseService()
                OptionName.CASH_ON_DELIVERY -> ways[name] = CashOnDeliveryService()
                OptionName.EMS_DOCUMENTS,
                OptionName.WITHOUT_DECLARATION,
                OptionName.TN_VAD_CODE_REQUIRED -> {}
            }
        }

        return ways
    }

    /**
     * Services of the given way, with the values already chosen by the user where present.
     */
    private fun getServicesForWay(wayType: WayType): AdditionalServicesData {
        val ways = createDefaultServices(wayType)

        // Only keys the way supports take the user's value. Services for other options are left
        // out.
        for ((name, service) in additionalServices.value.services) {
            if (ways.containsKey(name)) {
                ways[name] = service
            }
        }

        return AdditionalServicesData(ways)
    }

    /**
     * Chosen additional services that the given way supports; value and enclose are dropped
     * when they exceed the way's limit.
     */
    fun getAdditionalServices(wayType: WayType): AdditionalServicesData {
        // Unlike getServicesForWay, this returns only options the user already chose, with no
        // defaults. Example: way options {SMS_TO, VALUE} and chosen {VALUE, CAUTION} give {VALUE}.
        val initialServices = getServicesForWay(wayType).services
        val filtered = additionalServices.value.services
            .filterKeys {
                initialServices.containsKey(it)
            }
        // Copies the filtered entries into an EnumMap, which the removals below then edit.
        val merged = filtered.keys.zip(filtered.values)
            .toMap(EnumMap<OptionName, Any>(OptionName::class.java))

        val limit = getValueLimit(wayType)
        if (AdditionalServicesData(merged).hasValueAbove(limit)) {
            merged.remove(OptionName.VALUE)

            if (merged[OptionName.ENCLOSE] != null) {
                merged.remove(OptionName.ENCLOSE)
            }
        }

        return AdditionalServicesData(merged)
    }

    /**
     * Product limit for the given [WayType].
     */
    fun getValueLimit(wayType: WayType): Int? {
        // Null when no method is selected, no row matches, or the row has no limits.
        return findProductRow(wayType)?.product?.limits?.maxValue
    }

    private fun findProductRow(wayType: WayType): ProductRowWithEstimationService? {
        if (selectedFullPaymentMethod.hasValue().not()) {
            return null
        }

        val selectedPaymentMethod = selectedFullPaymentMethod.value.method

        // The row must belong to the way and offer the selected method. The first such row wins.
        return productsWithServices.valueOrNull?.firstOrNull {
            it.product.way == wayType &&
                    it.services.keys.contains(
                        selectedPaymentMethod
                    )
        }
    }

    fun setAvailableProducts(
        products: List<ProductRowWithEstimationService>,
        isUpdate: Boolean,
    ) {
        // A later row with the same way replaces the methods of an earlier one.
        // PaymentMethod.valueOf throws IllegalArgumentException for a service name with no
        // matching constant.
        val ways = EnumMap<WayType, List<PaymentMethod>>(WayType::class.java)

        for (product in products) {
            ways[product.product.way] = product.product.services.map {
                PaymentMethod.valueOf(it.name)
            }
        }

        acceptValue(availableProductsByWay, ways)
        Logger.debug { "###setAvailableProducts availableProductsState ${availableProductsByWay.value} $isUpdate" }

        // When the selected way does not offer the current selection, only its method is swapped
        // for the first offered one; copy keeps the card and coupon. With no selected way, or no
        // offered methods, the selection stays as it is. isUpdate is only logged.
        val availableMethods = selectedWay.valueOrNull?.let { ways[it] }
            .orEmpty()

        selectedFullPaymentMethod.valueOrNull?.let { fullMethod ->
            if (fullMethod.method !in availableMethods) {
                availableMethods.firstOrNull()?.let { validMethod ->
                    acceptValue(selectedFullPaymentMethod, fullMethod.copy(method = validMethod))
                }
            }
        }
    }

    fun updateAdditionalServices(
        data: AdditionalServicesData,
        estimations: List<DeliveryEstimation>?
    ) {
        // The estimations are stored for the selected way before the action is sent; for COURIER,
        // getEstimationsState throws. An action with empty services then clears all estimations
        // again through the binding in performCreate.
        if (estimations != null) {
            acceptValue(getEstimationsState(selectedWay.value), estimations)
        }
        acceptValue(additionalServicesAction, data)
    }

    /**
     * Reads the current estimation lists. COURIER gives an empty list.
     */
    private fun getEstimations(wayType: WayType): List<DeliveryEstimation> {
        return when (wayType) {
            WayType.SIMPLE -> simpleEstimations.value
            WayType.FAST -> fastEstimations.value
            WayType.COURIER -> emptyList()
            WayType.EMSWAY -> emsEstimations.value
        }
    }

    private fun getEstimationsState(selectedWayType: WayType): State<List<DeliveryEstimation>> {
        return when (selectedWayType) {
            WayType.SIMPLE -> simpleEstimations
            WayType.FAST -> fastEstimations
            // error throws IllegalStateException, so callers must not pass COURIER.
            WayType.COURIER -> error("Courier has no delivery estimation")
            WayType.EMSWAY -> emsEstimations
        }
    }

    /**
     * Example with the SBP flag on, a coupon of 500 and a price of 300: methods [FORMLESS, PROMO]
     * with no input pick PROMO with that coupon, while input FORMLESS picks FORMLESS. Without the
     * flag, only the input method, PAYONLINE and the first method are tried.
     */
    private fun chooseDefaultPaymentMethod(methods: List<PaymentMethod>): FullPaymentMethod {
        if (methods.isEmpty()) {
            // No methods gives an unavailable PAYONLINE. A lone COURIER gives an unavailable
            // COURIER.
            return FullPaymentMethod(PaymentMethod.PAYONLINE, false)
        }

        if (methods.size == 1 && methods.first() == PaymentMethod.COURIER) {
            return FullPaymentMethod(PaymentMethod.COURIER, false)
        }

        // Without a coupon, the amount is -1, which makes PROMO inapplicable for any price of 0 or
        // more.
        val couponAmount = promoCoupons.valueOrNull?.firstOrNull()?.money?.toDouble() ?: -1.0

        val method = if (sbpSubscriptionAvailable.value) {
            methods.firstOrNull {
                it == selectedPaymentMethodInput.valueOrNull?.method && isPromoApplicable(couponAmount, it)
            } ?: methods.firstOrNull {
                it == PaymentMethod.PROMO && isPromoApplicable(couponAmount, it)
            } ?: methods.firstOrNull {
                it == sendParcelRepository.paymentMethod && isPromoApplicable(couponAmount, it)
            } ?: methods.firstOrNull {
                it == PaymentMethod.SBP_SUBSCRIPTION
            } ?: methods.firstOrNull {
                it == PaymentMethod.PAYONLINE
            } ?: methods.first()
        } else {
            methods.firstOrNull {
                it == selectedPaymentMethodInput.valueOrNull?.method
            } ?: methods.firstOrNull {
                it == PaymentMethod.PAYONLINE
            } ?: methods.first()
        }

        return when (method) {
            PaymentMethod.PAYONLINE -> FullPaymentMethod(PaymentMethod.PAYONLINE, true, selectCreditCard_())
            PaymentMethod.PROMO -> FullPaymentMethod(
                PaymentMethod.PROMO,
                true,
                coupon = promoCoupons.value.firstOrNull()
            )
            else -> FullPaymentMethod(method)
        }
    }

    /**
     * A promo method is usable only when the selected product price is covered by the coupon.
     */
    private fun isPromoApplicable(couponAmount: Double, method: PaymentMethod): Boolean {
        // A missing price counts as 0, so PROMO then passes for any coupon amount of 0 or more.
        // Non-PROMO methods pass in every case.
        val price = selectedProductService.valueOrNull?.deliveryEstimation?.money ?: 0.0
        return method == PaymentMethod.PROMO && price >= 0.0 && price <= couponAmount ||
                method != PaymentMethod.PROMO
    }

    /**
     * Callers check hasProductRequest first, since productRequest.value is read here without a
     * check. Sends the keys of the chosen services and the declared value from ValueService, or 0.
     * Every success logs the calculation event.
     */
    private fun requestPriceCalculation(
        selectedProductRow: ProductRowWithEstimationService,
        additionalServicesData: AdditionalServicesData
    ) =
        tariffRepository.getTariffList(
            productRequest.value.fromIndex,
            productRequest.value.toIndex,
            productRequest.value.mass,
            selectedProductRow.product.product,
            selectedProductRow.product.way,
            selectedProductRow.product.weight,
            additionalServicesData.services.keys,
            (additionalServicesData.services[OptionName.VALUE] as? ValueService)
                ?.value ?: 0,
            productRequest.value.length,
            productRequest.value.width,
            productRequest.value.height
        ).doOnSuccess {
            analyticsManager.logEvent(
                stringProvider.getString(R.string.ym_id_parcel_calculation)
            )
        }

    companion object
}
