/*
 * Runs the recipient and customs-declaration screen for an international parcel. It restores the
 * recipient inputs from SendForeignPreferences and persists them, loads tariff info and the price
 * for the route, and tracks the enclosure list against the product's limits. On submit it
 * validates everything and creates the order. performCreate wires a fixed chain:
 * withoutDeclaration is set first, then selectCountryAction loads tariff info, which selects a
 * category, which feeds enclosedItemsAction, which fires loadTariffAction and so sets tariffPrice.
 * Validation helpers read the shared State objects synchronously through .value, and the network
 * chains send errors to handleApiError and retry so later actions still work.
 */
package com.norroria.welreza.client.android.ui.sendforeign.recipientselect

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.createSendForeignRecipientBonusPm
import com.norroria.welreza.client.android.ui.sendforeign.ItemNameValidationResult
import com.norroria.welreza.client.android.ui.sendforeign.foreignenclose.ForeignEncloseScreen
import com.norroria.welreza.client.android.ui.sendforeign.itemselect.ItemSelect
import com.norroria.welreza.client.android.ui.sendforeign.validateItemName
import com.norroria.welreza.client.android.ui.sendforeign.isValidNumericId
import com.norroria.welreza.client.android.ui.sendforeign.sumPrimaryAmounts
import com.norroria.welreza.client.android.ui.sendforeign.sumSecondaryAmounts
import com.norroria.welreza.client.android.ui.sendpackage.pay.sbp.SBPSubscriptionPm
import com.norroria.welreza.client.android.ui.sendpackage.send.recipientselect.offerSectionPm as createOfferSectionPm
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.descriptionResId
import com.norroria.welreza.client.android.ui.tracking.details.consolidate.DeliveryWeightUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.bindProgress
import me.soldavio.rxpm.widget.dialogControl
import me.soldavio.rxpm.widget.inputControl
import ru.welreza.android.data.mapper.entity.sendpackage.SendPackageMapper
import ru.welreza.android.domain.model.sendpackage.ForeignEncloseListItem
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.preferences.SendForeignPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.AppMetricaEcommerceManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SendForeignRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.isGreaterThan
import ru.welreza.android.utils.extensions.hasMultipleWords
import ru.welreza.android.utils.extensions.nullIfEmpty
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.analytics.AdditionalServicesParamsForAppMetrica
import ru.welreza.entities.analytics.AppMetricaEcommerceProductData
import ru.welreza.entities.sendpackage.DeliveryEstimationEntity
import ru.welreza.entities.sendpackage.OptionName
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.sendpackage.ProductType
import ru.welreza.entities.sendpackage.TariffPriceServiceEntity
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.sendpackage.toServiceType
import ru.welreza.entities.sendpackage.foreign.CurrencyEntity
import ru.welreza.entities.sendpackage.foreign.SendingCategoryEntity
import ru.welreza.entities.sendpackage.foreign.SendingCategoryId
import ru.welreza.entities.sendpackage.foreign.TariffForeignInfoEntity
import ru.welreza.entities.tariff.ServiceType
import ru.welreza.entities.ti.DeliveryPaymentKindType
import ru.welreza.entities.ti.OneClickStatus
import ru.welreza.entities.ti.TariffOrder
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * sendParcelInfo seeds parcelInfo and is also read directly by the submit chain for the SBP check.
 * sbpSubscriptionPm is exposed to the view and attached as a child model in init.
 */
class SendForeignRecipientPm(
    private val cachedUserRepository: GetCachedUser,
    private val sendForeignRepository: SendForeignRepository,
    private val sendForeignPreferences: SendForeignPreferences,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val appMetricaEcommerceManager: AppMetricaEcommerceManager,
    private val sendParcelInfo: SendParcelInfo,
    settingsRepository: SettingsRepository,
    val sbpSubscriptionPm: SBPSubscriptionPm,
) : ScreenPresentationModel() {

    /**
     * The private actions are fired only from inside this model. selectCountryAction and
     * initAction fire at the end of performCreate; loadTariffAction fires when the enclosures
     * change or the declaration-free mode is entered.
     */
    private val selectCountryAction = Action<String>()
    private val initAction = Action<Unit>()
    private val loadTariffAction = Action<Unit>()
    /**
     * The request actions answer through currencyCommand and categoryCommand with the last mapped
     * list.
     */
    val requestCurrenciesAction = Action<Unit>()
    val requestCategoriesAction = Action<Unit>()
    /**
     * Receives an ItemSelect id, which for categories is the SendingCategoryId enum name. It is
     * also fired internally once tariff info arrives.
     */
    val selectCategoryAction = Action<String>()
    /**
     * Receives a currency id as produced by mapCurrencies; an id that is not in the loaded
     * currencyList is dropped.
     */
    val selectCurrencyAction = Action<String>()
    val openEncloseAction = Action<Unit>()
    /**
     * Replaces the whole enclosure list and triggers a price reload. The category handler fires it
     * too, with the current or saved items.
     */
    val enclosedItemsAction = Action<List<ForeignEncloseListItem>>()
    val submitAction = Action<Unit>()
    private val bonusSwitchAction = Action<Boolean>()
    /**
     * Holds the latest bonus toggle, false until bonusPm first emits. The order sends it only when
     * the tariff offers a bonus.
     */
    private val bonusSwitchState = bonusSwitchAction.observable.toState(false) { it }

    val currencyCommand = Command<List<ItemSelect>>()
    val categoryCommand = Command<List<ItemSelect>>()
    val encloseCommand = Command<ForeignEncloseScreen.Companion.EncloseScreenData>()
    /**
     * Title and subtitle of the enclosure block; updateEnclosedState pushes them only while the
     * list has non-empty items.
     */
    val encloseTitleCommand = Command<String>()
    val encloseSubtitleCommand = Command<String>()
    /**
     * Final navigation target. It carries the created order's barcode when no payment form is
     * shown.
     */
    val barcodeCommand = Command<String>()
    val paymentFormCommand = Command<TariffOrder>()

    /**
     * Loads the cached user once initAction fires. Errors go to handleApiError and the chain is
     * resubscribed, so userName, senderSurname, bonusPm and offerSectionPm keep their source.
     */
    private val userInfo = initAction.observable
        .flatMap { cachedUserRepository.createObservable() }
        .doOnError { handleApiError(it) }
        .retry()
        .toState { it }

    /**
     * Set by the country handler. Category and currency selection are filtered out until it has a
     * value.
     */
    private val tariffInfo = State<TariffForeignInfoEntity>()
    val parcelInfo = State(sendParcelInfo)
    /**
     * deliveryDestination, deliveryWay, destinationAddress, fromAddress and toAddress are filled
     * by the country handler in performCreate.
     */
    val deliveryDestination = State<String>()
    val deliveryWay = State<String>()
    val destinationAddress = State<String>()
    /**
     * A missing first or last name on the cached user becomes an empty string, not null.
     */
    val userName = userInfo.observable.toState { it.firstName ?: "" }
    val fromAddress = State<String>()
    val senderSurname = userInfo.observable.toState { it.lastName ?: "" }
    val toAddress = State<String>()
    /**
     * Written only by the declaration-free handler, which sets it to false.
     */
    val declarationVisible = State<Boolean>()
    val additionalFieldsVisible = State<Boolean>()
    /**
     * Set together with the flags below by the category handler; isEmsDocuments reads it.
     */
    val selectedCategory = State<SendingCategoryEntity>()
    private val categories = State<List<ItemSelect>>()

    /**
     * These flags decide which optional inputs are validated on submit and which are sent with the
     * order. The category handler sets them and the declaration-free handler clears them all.
     */
    val saleCategoryFlag = State(false)
    val documentsFlag = State(false)
    val hasDeclarationNumber = State(false)
    val hasAccountNumber = State(false)
    val hasLicenseNumber = State(false)

    /**
     * Seeded from the saved currency. The enclosure screen can open only while this has a value,
     * and its rate converts between the declared sum and the XDR limit.
     */
    val selectedCurrency = State(sendForeignPreferences.getForeignCurrency())
    private val currencies = State<List<ItemSelect>>()

    val notDocumentsFlag = State(false)

    /**
     * Enclosure rows are mutable: validateEnclosedItems zeroes cost or weight in place and then
     * re-emits the same list.
     */
    private val enclosedItems = State<List<ForeignEncloseListItem>>()
    /**
     * When true, the enclosure JSON is built and sent with both the tariff request and the order,
     * and invalid rows block submit.
     */
    val declarationRequired = State(false)

    /**
     * Derived in updateEnclosedState. encloseVisible shows for an empty list, while
     * subtitleVisible and overLimitVisible never both hold.
     */
    val encloseVisible = State(true)
    val hasItems = State(false)
    val subtitleVisible = State(false)
    val overLimitVisible = State(false)

    /**
     * The price entry whose service matches the selected payment method; the tariff chain drops
     * responses without one.
     */
    val tariffPrice = State<TariffPriceServiceEntity>()
    val orderProgress = State(false)
    val calculationProgress = State(false)

    /**
     * Reset to false at each submit; handleApiError sets it to true for codes 3100 and 3101.
     */
    val paymentRequired = State(false)

    /**
     * Set once in performCreate from the WITHOUT_DECLARATION product option. While true, category
     * selection is ignored and getDeclarationOption returns that option.
     */
    private val withoutDeclaration = State<Boolean>()

    /**
     * True when the product requires TN VAD codes. It is passed to isIncomplete for each row and
     * to the enclosure screen.
     */
    private val vadOptionState = parcelInfo.observable.toState { sendParcelInfo ->
        sendParcelInfo.productInfo.product.productOptions.any { it.option == OptionName.TN_VAD_CODE_REQUIRED }
    }

    private val deliveryEstimation = tariffPrice.observable.toState { it.tariff }

    /**
     * Emits only after both the estimation and a bonus toggle have arrived. For example, money 500
     * and bonus price 300 with the switch on gives 300; with the switch off, or a null bonus, it
     * gives 500.
     */
    val finalPrice = Observable.combineLatest(
        deliveryEstimation.observable,
        bonusSwitchAction.observable,
        BiFunction<DeliveryEstimationEntity, Boolean, Pair<DeliveryEstimationEntity, Boolean>> { estimation, isBonusSwitchChecked ->
            estimation to isBonusSwitchChecked
        }
    ).toState { (estimation, isBonusSwitchChecked) ->
        if (isBonusSwitchChecked && estimation.bonus != null) {
            estimation.bonus!!.price
        } else {
            estimation.money
        }
    }

    /**
     * Built once from the first tariffPrice; the order step copies it with the final price.
     */
    val ecommerceProduct = State<AppMetricaEcommerceProductData>()

    // EMS parcel that goes with a declaration
    private val isForeignEms = parcelInfo.observable.toState { sendParcelInfo ->
        val row = sendParcelInfo.productInfo.product
        // True only for FOREIGN_EMS without the WITHOUT_DECLARATION option. Submit validation
        // passes it as the phone check's second argument.
        val withoutDeclarationOption = row.productOptions.any { it.option == OptionName.WITHOUT_DECLARATION }
        row.product == ProductType.FOREIGN_EMS && !withoutDeclarationOption
    }

    /**
     * errorDialog takes a plain message; infoDialog takes a title, a description and a button
     * label.
     */
    val errorDialog = dialogControl<String, String>()
    val infoDialog = dialogControl<AlertData, Unit>()

    /**
     * Each input is seeded from one SendForeignPreferences getter and written back in
     * performCreate through the setter with the same suffix, for example getForeignWeight and
     * setForeignWeight for nameInput. The function reference filters the typed text.
     */
    val nameInput = inputControl(sendForeignPreferences.getForeignWeight() ?: "", ::sanitizeNameText, false)
    val lastNameInput = inputControl(
        sendForeignPreferences.getForeignValue() ?: "",
        ::sanitizeShortAddressText,
        false
    )
    val firstNameInput = inputControl(
        sendForeignPreferences.getForeignAddress() ?: "",
        ::sanitizeAddressText,
        false
    )
    val indexInput = inputControl(
        sendForeignPreferences.getForeignPhone() ?: "",
        ::sanitizeUpperHyphenatedText,
        false
    )
    val phoneInput = inputControl(
        sendForeignPreferences.getForeignPostalCode() ?: "",
        ::sanitizePhoneNumber,
        false
    )
    val emailInput = inputControl(
        sendForeignPreferences.getForeignDeliveryType() ?: "",
        ::truncateText,
        false
    )
    val senderIdInput = inputControl(sendForeignPreferences.getForeignRecipientName() ?: "", ::sanitizeUpperTextField, false)
    /**
     * Falls back to "Documents" when nothing is saved; the category handler applies the same
     * fallback when the saved text is empty.
     */
    val documentInput = inputControl(sendForeignPreferences.getForeignCountry() ?: "Documents", ::sanitizeLatinText, false)
    val certificateInput = inputControl(sendForeignPreferences.getForeignCity() ?: "", ::sanitizeUpperAddressField, false)
    val accountInput = inputControl(sendForeignPreferences.getForeignRecipientPhone() ?: "", ::sanitizeUpperAddressLine, false)
    val licenseInput = inputControl(sendForeignPreferences.getForeignDescription() ?: "", ::sanitizeUpperCityField, false)

    /**
     * Fed the estimation, user and parcel streams. Its useBonusToggleAction is forwarded into
     * bonusSwitchAction in performCreate.
     */
    val bonusPm = createSendForeignRecipientBonusPm(
        sendForeignPreferences,
        stringProvider,
        deliveryEstimation.observable,
        userInfo.observable,
        parcelInfo.observable
    )

    val offerSectionPm = createOfferSectionPm(
        parcelInfo.observable,
        userInfo.observable,
        analyticsManager,
        "Экран оплаты международной посылки",
        settingsRepository
    )

    init {
        // Ties the SBP child model to this model. submit relies on it through fetchStatus, and
        // handleApiError relies on it through errorAction.
        sbpSubscriptionPm.attachToParent(this)
    }

    /**
     * The enum name becomes the item id, so the name sent back through selectCategoryAction can be
     * matched against sendingCategories.
     */
    private fun mapCategories(categories: List<SendingCategoryEntity>) = categories.map {
        ItemSelect(
            it.value.name,
            it.title,
            it.description,
            getCategoryIcon(it.value)
        )
    }

    /**
     * The currency id fills both the id and the third field, with no icon; selectCurrencyAction
     * matches the id back.
     */
    private fun mapCurrencies(currencies: List<CurrencyEntity>) = currencies.map {
        ItemSelect(
            it.id,
            it.description,
            it.id,
            null
        )
    }

    /**
     * Category ids not listed here get no icon.
     */
    private fun getCategoryIcon(id: SendingCategoryId): Int? = when (id) {
        SendingCategoryId.CATEGORY_PRESENT -> R.drawable.ic24_commerce_coupon
        SendingCategoryId.CATEGORY_DOCUMENTS -> R.drawable.ic24_file_blank
        SendingCategoryId.CATEGORY_SALE -> R.drawable.ic24_commerce_toy
        SendingCategoryId.CATEGORY_COMMERCIAL_EXAMPLE -> R.drawable.ic24_action_stack
        SendingCategoryId.CATEGORY_SEND_BACK -> R.drawable.ic24_arrow_backward
        SendingCategoryId.CATEGORY_OTHER -> R.drawable.ic24_nature_magic
        else -> null
    }

    /**
     * A null maxMpoLines means no line limit. Empty rows are not counted: with a limit of 3 and
     * rows [a, empty, b, c, d], 4 non-empty rows exceed it.
     */
    private fun isEnclosedLimitExceeded(): Boolean {
        val items = parcelInfo.value.productInfo.product.limits.maxMpoLines ?: return false
        val actualItemsCount = enclosedItems.value.filter { !it.isEmpty() }.size
        return actualItemsCount > items
    }

    /**
     * Converts the declared sum to XDR by multiplying by the currency rate. For example, a sum of
     * 100 at rate 0.5 is 50, which exceeds a limit of 40. It returns false when the items, the
     * currency or the limit are missing.
     */
    private fun isDeclaredValueExceeded(): Boolean {
        if (enclosedItems.hasValue() && selectedCurrency.hasValue()) {
            val xdr = parcelInfo.value.productInfo.product.limits.maxXdrPrice
            if (xdr != null && enclosedItems.value.sumPrimaryAmounts() * selectedCurrency.value.rate > xdr) {
                return true
            }
        }
        return false
    }

    private fun isTotalWeightExceeded(): Boolean {
        if (!enclosedItems.hasValue()) return false

        // weightGram is converted to kilograms, so 2500 g becomes 2.5. Rows whose secondary
        // amounts add up to 3.0 exceed it.
        val totalWeightKg = parcelInfo.value.weightGram / 1000.0
        return enclosedItems.value.sumSecondaryAmounts().isGreaterThan(totalWeightKg)
    }

    /**
     * Combines the way label, the product comment lowercased in the Russian locale and the
     * formatted parcel weight into one string.
     */
    private fun getDeliveryWayText(): String {
        val wayName = when (parcelInfo.value.productInfo.product.way) {
            WayType.SIMPLE -> stringProvider.getString(R.string.send_package_simple_way)
            WayType.FAST -> stringProvider.getString(R.string.send_package_fast_way)
            WayType.EMSWAY -> stringProvider.getString(R.string.send_package_ems_way)
            WayType.COURIER -> stringProvider.getString(R.string.send_package_courier_way)
        }
        return stringProvider.getFormattedString(
            R.string.send_package_foreign_delivery_way_weight,
            wayName,
            parcelInfo.value.productInfo.product.comment.lowercase(LocaleUtils.russianLocale),
            DeliveryWeightUtils.formatWeightWithProvider(parcelInfo.value.weightGram, stringProvider)
        )
    }

    /**
     * The limit in the selected currency, the inverse of the check above: limit 40 at rate 0.5
     * gives 80. Its callers reach it only after isDeclaredValueExceeded has returned true, which
     * needs a non-null maxXdrPrice.
     */
    private fun getMaxDeclaredAmount(): Double {
        val maxXdr = parcelInfo.value.productInfo.product.limits.maxXdrPrice
            ?: throw IllegalStateException("Max XDR is null")
        return maxXdr / selectedCurrency.value.rate
    }

    /**
     * The declaration-free mode wins over EMS documents. When neither applies, an empty option
     * string is sent.
     */
    private fun getDeclarationOption(): String {
        return when {
            withoutDeclaration.value -> OptionName.WITHOUT_DECLARATION.optionString
            isEmsDocuments() -> OptionName.EMS_DOCUMENTS.optionString
            else -> ""
        }
    }

    private fun updateEnclosedState() {
        // all() holds for an empty list, so an empty list counts as empty just as a list of blank
        // rows does.
        val isEmpty = enclosedItems.value.all { it.isEmpty() }
        val hasInvalidItems = hasInvalidEnclosedItems()

        if (!isEmpty) {
            // Rows with counts 2 and 3 give the plural form for 5, appended to the base title.
            val count = enclosedItems.value.sumOf { it.count }
            val title = stringProvider.getString(R.string.send_foreign_enclose_view_title) +
                stringProvider.getQuantityString(R.plurals.send_package_foreign_items_count, count)
            acceptValue(encloseTitleCommand, title)
            if (!hasInvalidItems) {
                // The subtitle shows the secondary total and the primary total formatted in the
                // selected currency. It is skipped while any row is invalid.
                val subtitle = stringProvider.getFormattedString(
                    R.string.send_foreign_enclose_view_subtitle,
                    enclosedItems.value.sumSecondaryAmounts().formatNumber(),
                    enclosedItems.value.sumPrimaryAmounts().formatCurrency(selectedCurrency.value.id)
                )
                acceptValue(encloseSubtitleCommand, subtitle)
            }
        }

        acceptValue(encloseVisible, isEmpty)
        acceptValue(hasItems, !isEmpty)
        acceptValue(subtitleVisible, !isEmpty && !hasInvalidItems)
        acceptValue(overLimitVisible, !isEmpty && hasInvalidItems)
    }

    /**
     * Shown for an excess weight found locally and for API codes 2501 and 1006. The parcel weight
     * in kilograms goes into the description.
     */
    private fun showTotalWeightError() {
        infoDialog.show(
            AlertData(
                stringProvider.getString(R.string.send_foreign_error_total_weight_excess),
                stringProvider.getFormattedString(
                    R.string.send_foreign_error_total_weight_excess_description,
                    (parcelInfo.value.weightGram / 1000.0).formatNumber()
                ),
                stringProvider.getString(R.string.clear)
            )
        )
    }

    /**
     * Reports an error when the promo coupon's money is below the tariff's money; without a coupon
     * there is no error.
     */
    private fun getPromoError(): String? {
        if (parcelInfo.value.promoCoupon != null) {
            val coupon = parcelInfo.value.promoCoupon!!
            if (coupon.money < tariffPrice.value.tariff.money) {
                return stringProvider.getString(R.string.send_foreign_promo_overprice_error)
            }
        }
        return null
    }

    // Returns true when at least one field is invalid
    private fun validateAllFields(needRegister: Boolean): Boolean {
        // needRegister decides whether each failing field also gets its error text; the result is
        // the same either way.
        var hasError = false
        if (!isLatinTextNoSlash(nameInput.text.value, true)) {
            if (needRegister) acceptValue(
                nameInput.error,
                stringProvider.getString(R.string.send_foreign_latin_error)
            )
            hasError = true
        }
        if (!isLatinTextWithPunctuation(lastNameInput.text.value, true)) {
            if (needRegister) acceptValue(
                lastNameInput.error,
                stringProvider.getString(R.string.send_foreign_latin_error)
            )
            hasError = true
        }
        if (!isLatinTextWithPunctuation(firstNameInput.text.value, true)) {
            if (needRegister) acceptValue(
                firstNameInput.error,
                stringProvider.getString(R.string.send_foreign_latin_error)
            )
            hasError = true
        }
        if (!isUpperAlphanumericCode(indexInput.text.value, true)) {
            if (needRegister) acceptValue(
                indexInput.error,
                stringProvider.getString(R.string.send_foreign_invalid_index_error)
            )
            hasError = true
        }
        // On submit the phone check's second argument is isForeignEms, whereas the typing check in
        // performCreate uses the default.
        if (!isDigitsUpTo15(phoneInput.text.value, isForeignEms.value)) {
            if (needRegister) acceptValue(
                phoneInput.error,
                stringProvider.getString(R.string.send_foreign_invalid_phone_error)
            )
            hasError = true
        }
        if (!isEmail(emailInput.text.value)) {
            if (needRegister) acceptValue(
                emailInput.error,
                stringProvider.getString(R.string.send_foreign_invalid_email_error)
            )
            hasError = true
        }
        // The optional fields are checked only while their flag is set, so hidden fields never
        // block submit.
        if (hasDeclarationNumber.value && !isLatinAddressLine(certificateInput.text.value)) {
            if (needRegister) acceptValue(
                certificateInput.error,
                stringProvider.getString(R.string.send_foreign_invalid_certificate_number_error)
            )
            hasError = true
        }
        if (hasAccountNumber.value && !isLatinAlphanumeric(accountInput.text.value)) {
            if (needRegister) acceptValue(
                accountInput.error,
                stringProvider.getString(R.string.send_foreign_invalid_account_number_error)
            )
            hasError = true
        }
        if (hasLicenseNumber.value && !isAlphanumericWithSlash(licenseInput.text.value)) {
            if (needRegister) acceptValue(
                licenseInput.error,
                stringProvider.getString(R.string.send_foreign_invalid_license_number_error)
            )
            hasError = true
        }
        if (saleCategoryFlag.value && !isPrintableUpTo14(senderIdInput.text.value)) {
            if (needRegister) acceptValue(
                senderIdInput.error,
                stringProvider.getString(R.string.send_foreign_invalid_sender_id_error)
            )
            hasError = true
        }
        if (documentsFlag.value && !isPrintableLatinText(documentInput.text.value, true)) {
            if (needRegister) acceptValue(
                documentInput.error,
                stringProvider.getString(R.string.send_foreign_latin_error)
            )
            hasError = true
        }
        return hasError
    }

    private fun getNameError(): String? {
        // Requires more than one word in nameInput.
        return if (!nameInput.text.value.hasMultipleWords()) {
            stringProvider.getString(R.string.send_package_incorrect_name)
        } else null
    }

    /**
     * Formats the limit in the selected currency, using the same value as the over-value dialog.
     */
    private fun getOverPriceError(): String? {
        return if (isDeclaredValueExceeded()) {
            stringProvider.getFormattedString(
                R.string.send_package_over_price,
                getMaxDeclaredAmount().formatCurrency(selectedCurrency.value.id)
            )
        } else null
    }

    private fun getDeclarationError(): String? {
        // Applies only when the declaration is required.
        return if (declarationRequired.value && hasInvalidEnclosedItems()) {
            stringProvider.getString(R.string.send_package_declaration_error)
        } else null
    }

    private fun getDestinationText(): String {
        // A non-empty sender city is combined with the destination address; otherwise only the
        // destination address is shown.
        val city = parcelInfo.value.from.city
        if (!city.isNullOrEmpty()) {
            return stringProvider.getFormattedString(
                R.string.send_package_foreign_delivery_destination,
                parcelInfo.value.from.city ?: "",
                parcelInfo.value.to.address
            )
        }
        return parcelInfo.value.to.address
    }

    // Returns the enclosure JSON, or null after showing the reason why it can't be built
    private fun validateEnclosedItems(): String? {
        // Returns null quietly when the currency or the items are missing, so the request goes
        // without a declaration.
        if (!selectedCurrency.hasValue() || !enclosedItems.hasValue()) return null

        // The checks run in order (declared value, then total weight, then line count), and only
        // the first failure is reported.
        if (isDeclaredValueExceeded()) {
            // Costs are zeroed in place and the same list is re-emitted, so updateEnclosedState
            // and the saved items pick up the change.
            enclosedItems.value.forEach { it.cost = 0.0 }
            acceptValue(enclosedItems, enclosedItems.value)
            infoDialog.show(
                AlertData(
                    stringProvider.getString(R.string.send_foreign_error_total_cost_excess_title),
                    stringProvider.getFormattedString(
                        R.string.send_foreign_error_total_cost_excess_description,
                        getMaxDeclaredAmount().formatCurrency(selectedCurrency.value.id)
                    ),
                    stringProvider.getString(R.string.clear)
                )
            )
            return null
        }

        if (isTotalWeightExceeded()) {
            // Weights are cleared in the same way before the dialog is shown.
            enclosedItems.value.forEach { it.weight = 0.0 }
            acceptValue(enclosedItems, enclosedItems.value)
            showTotalWeightError()
            return null
        }

        if (isEnclosedLimitExceeded()) {
            errorDialog.show(
                stringProvider.getFormattedString(
                    R.string.send_package_declaration_overlines,
                    parcelInfo.value.productInfo.product.limits.maxMpoLines ?: 4
                )
            )
            return null
        }

        // Only non-empty rows are serialized, together with the selected currency id.
        return SendPackageMapper.toForeignEncloseListJson(
            selectedCurrency.value.id,
            enclosedItems.value.filterNot { it.isEmpty() }
        )
    }

    /**
     * Codes 2203 and 2501/1006 each open their own dialog, while 3100 and 3101 set paymentRequired
     * and 4202 goes to the SBP model. Every other error, and any other exception type, goes to the
     * common handler.
     */
    private fun handleApiError(e: Throwable) {
        if (e is MobileApiException) {
            // The message is compared ignoring case.
            if (e.code == 2203 || e.message.equals("PHONE_BAD", ignoreCase = true)) {
                errorDialog.show(stringProvider.getString(R.string.courier_order_bad_phone_error))
                return
            }
            if (e.code == 2501 || e.code == 1006) {
                showTotalWeightError()
                return
            }
            if (e.code == 3100 || e.code == 3101) {
                acceptValue(paymentRequired, true)
                return
            }
            if (e.code == 4202) {
                acceptValue(sbpSubscriptionPm.errorAction, e)
                return
            }
            handleCommonErrorWithDefaults(e)
            return
        }
        handleCommonErrorWithDefaults(e)
    }

    private fun isEmsDocuments(): Boolean {
        // Requires both the documents category and the EMS_DOCUMENTS product option; before any
        // category is chosen it is false.
        return selectedCategory.valueOrNull?.value == SendingCategoryId.CATEGORY_DOCUMENTS &&
            parcelInfo.value.productInfo.product.productOptions.any { it.option == OptionName.EMS_DOCUMENTS }
    }

    /**
     * A row is invalid if it is incomplete given the VAD option, has an invalid tnVadCode or has a
     * bad name. All rows count as invalid while the declared value or the total weight is
     * exceeded.
     */
    private fun hasInvalidEnclosedItems(): Boolean {
        if (enclosedItems.value.any { it.isIncomplete(vadOptionState.value) }) return true
        if (isDeclaredValueExceeded() || isTotalWeightExceeded()) return true

        if (enclosedItems.value.any { !isValidNumericId(it.tnVadCode) }) return true
        return enclosedItems.value.any { validateItemName(it.name, true) != ItemNameValidationResult.VALID }
    }

    private fun getFillDataError(needRegister: Boolean): String? {
        return if (validateAllFields(needRegister)) {
            stringProvider.getString(R.string.send_package_fill_data)
        } else null
    }

    /**
     * Subscriptions are made before the final emissions at the end, so every handler sees the
     * first values.
     */
    override fun performCreate() {
        super.performCreate()

        // Each loadTariffAction requests the price for the current parcel and declaration state.
        // Errors are handled and the chain retried, so later reloads still run.
        untilDestroy(
            loadTariffAction.observable
                .flatMapSingle {
                    val row = parcelInfo.value.productInfo.product
                    // When the declaration is required, validateEnclosedItems may show a dialog
                    // and return null. The request then goes without the enclosure JSON.
                    sendForeignRepository.getTariffForeignPrice(
                        parcelInfo.value.to.countryId!!,
                        parcelInfo.value.weightGram,
                        row.product,
                        row.way.name,
                        row.weight,
                        if (declarationRequired.value) validateEnclosedItems() else null,
                        getDeclarationOption()
                    )
                        .doOnSuccess {
                            analyticsManager.logEvent(stringProvider.getString(R.string.ym_id_parcel_calculation))
                        }
                        .bindProgress(calculationProgress.consumer)
                }
                .doOnError { handleApiError(it) }
                .retry()
                .filter { list -> list.any { it.service == parcelInfo.value.selectedPaymentMethod } }
                .map { list -> list.firstOrNull { it.service == parcelInfo.value.selectedPaymentMethod } }
        ) {
            // The filter above guarantees a matching entry, so firstOrNull is non-null here.
            acceptValue(tariffPrice, it!!)
        }

        // Entering declaration-free mode hides and clears every declaration flag, then loads the
        // price without enclosures.
        untilDestroy(withoutDeclaration.observable.filter { it }) {
            acceptValue(declarationVisible, false)
            acceptValue(additionalFieldsVisible, false)
            acceptValue(saleCategoryFlag, false)
            acceptValue(documentsFlag, false)
            acceptValue(notDocumentsFlag, false)
            acceptValue(declarationRequired, false)
            acceptValue(hasAccountNumber, false)
            acceptValue(hasDeclarationNumber, false)
            acceptValue(hasLicenseNumber, false)
            acceptUnit(loadTariffAction)
        }

        // Must come after the handler above and before selectCountryAction, because the category
        // filter reads this value.
        acceptValue(
            withoutDeclaration,
            parcelInfo.value.productInfo.product.productOptions.any { it.option == OptionName.WITHOUT_DECLARATION }
        )

        // Tariff info is requested with the sender address, which is the value fired at the end of
        // this method.
        untilDestroy(
            selectCountryAction.observable
                .flatMapSingle { sendForeignRepository.getTariffForeignInfo(it) }
                .doOnError { handleApiError(it) }
                .retry()
        ) {
            acceptValue(tariffInfo, it)
            acceptValue(deliveryDestination, getDestinationText())
            acceptValue(deliveryWay, getDeliveryWayText())
            // The recipient name is cut to 50 characters.
            acceptValue(destinationAddress, it.userNameEng.take(50))
            acceptValue(fromAddress, parcelInfo.value.from.address ?: "")
            acceptValue(toAddress, parcelInfo.value.to.address ?: "")
            acceptValue(categories, tariffInfo.valueOrNull?.sendingCategories?.let(::mapCategories) ?: emptyList())
            // The category is chosen through the action, so the same handler runs as for a user
            // choice, using the saved category or defaultCategory.
            acceptValue(
                selectCategoryAction,
                sendForeignPreferences.getForeignCategory()?.value?.name ?: defaultCategory.name
            )
            acceptValue(currencies, tariffInfo.valueOrNull?.currencyList?.let(::mapCurrencies) ?: emptyList())
        }

        // Each input binding saves the text on every change and maps it to an empty string when
        // valid or to an error message. Typing checks pass false as the second argument, while
        // submit passes true.
        bindToConsumer(
            nameInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignWeight(it) }
                .map {
                    if (isLatinTextNoSlash(it, false)) "" else stringProvider.getString(R.string.send_foreign_latin_error)
                },
            nameInput.error.consumer
        )

        bindToConsumer(
            lastNameInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignValue(it) }
                .map {
                    if (isLatinTextWithPunctuation(it, false)) "" else stringProvider.getString(R.string.send_foreign_latin_error)
                },
            lastNameInput.error.consumer
        )

        bindToConsumer(
            firstNameInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignAddress(it) }
                .map {
                    if (isLatinTextWithPunctuation(it, false)) "" else stringProvider.getString(R.string.send_foreign_latin_error)
                },
            firstNameInput.error.consumer
        )

        bindToConsumer(
            indexInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignPhone(it) }
                .map {
                    if (isUpperAlphanumericCode(it, false)) "" else stringProvider.getString(R.string.send_foreign_invalid_index_error)
                },
            indexInput.error.consumer
        )

        bindToConsumer(
            phoneInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignPostalCode(it) }
                .map {
                    if (isDigitsUpTo15(it)) "" else stringProvider.getString(R.string.send_foreign_invalid_phone_error)
                },
            phoneInput.error.consumer
        )

        bindToConsumer(
            emailInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignDeliveryType(it) }
                .map {
                    if (isEmail(it)) "" else stringProvider.getString(R.string.send_foreign_invalid_email_error)
                },
            emailInput.error.consumer
        )

        // Every new list reloads the price, since the enclosure JSON is part of the tariff
        // request.
        untilDestroy(enclosedItemsAction.observable) {
            acceptValue(enclosedItems, it)
            acceptUnit(loadTariffAction)
        }

        // Every emission of the list, including the in-place re-emits, is saved and refreshes the
        // enclosure block.
        untilDestroy(
            enclosedItems.observable
                .doOnNext { sendForeignPreferences.saveForeignItems(it) }
        ) {
            updateEnclosedState()
        }

        // Replies with the currencies mapped by the country handler.
        bindToConsumer(requestCurrenciesAction.observable.map { currencies.value }, consumerOf(currencyCommand))

        untilDestroy(
            selectCurrencyAction.observable
                .filter { tariffInfo.hasValue() }
                .map { code -> tariffInfo.value.currencyList.firstOrNull { it.id == code } }
        ) { currency ->
            if (currency != null) {
                sendForeignPreferences.setForeignCurrency(currency)
                acceptValue(selectedCurrency, currency)
                // Re-emitting the list refreshes the subtitle in the new currency and rechecks the
                // value limit; the price is not reloaded.
                if (enclosedItems.hasValue()) {
                    acceptValue(enclosedItems, enclosedItems.value)
                }
            }
        }

        untilDestroy(openEncloseAction.observable) {
            if (selectedCurrency.hasValue()) {
                val limits = parcelInfo.value.productInfo.product.limits
                // Missing XDR or line limits are passed as -1. The weight is passed in kilograms.
                val data = ForeignEncloseScreen.Companion.EncloseScreenData(
                    parcelInfo.value.weightGram / 1000.0,
                    currencies.value,
                    selectedCurrency.value.id,
                    limits.maxXdrPrice ?: -1,
                    limits.maxMpoLines ?: -1,
                    selectedCurrency.value.rate,
                    vadOptionState.value,
                    parcelInfo.value.to.countryId!!
                )
                acceptValue(encloseCommand, data)
            } else {
                errorDialog.show(stringProvider.getString(R.string.send_foreign_select_currency_error))
            }
        }

        // Replies with the categories mapped by the country handler.
        bindToConsumer(requestCategoriesAction.observable.map { categories.value }, consumerOf(categoryCommand))

        untilDestroy(
            selectCategoryAction.observable
                .filter { tariffInfo.hasValue() && !withoutDeclaration.value }
                .map { name -> tariffInfo.value.sendingCategories.firstOrNull { it.value.name == name } }
        ) { category ->
            if (category != null) {
                sendForeignPreferences.setForeignCategory(category)
                acceptValue(selectedCategory, category)
                // Only the sale category needs the sender id, only EMS documents need the document
                // text, and the declaration fields apply to every non-EMS-documents category.
                acceptValue(saleCategoryFlag, category.value == SendingCategoryId.CATEGORY_SALE)
                acceptValue(documentsFlag, isEmsDocuments())
                val savedDocument = sendForeignPreferences.getForeignCountry()?.takeUnless { it.isEmpty() }
                // The document text is reset on each category change to the saved non-empty value
                // or "Documents".
                acceptValue(documentInput.text, savedDocument ?: "Documents")
                acceptValue(hasDeclarationNumber, !isEmsDocuments())
                acceptValue(hasAccountNumber, !isEmsDocuments())
                acceptValue(hasLicenseNumber, !isEmsDocuments())
                acceptValue(declarationRequired, !isEmsDocuments())
                acceptValue(notDocumentsFlag, !isEmsDocuments())
                // Reuses the current list if there is one, otherwise the saved items. Either way
                // this fires a price reload.
                acceptValue(enclosedItemsAction, enclosedItems.valueOrNull ?: sendForeignPreferences.getForeignItems())
            }
        }

        bindToConsumer(
            certificateInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignCity(it) }
                .map {
                    if (isLatinAddressLine(it)) "" else stringProvider.getString(R.string.send_foreign_invalid_certificate_number_error)
                },
            certificateInput.error.consumer
        )

        bindToConsumer(
            accountInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignRecipientPhone(it) }
                .map {
                    if (isLatinAlphanumeric(it)) "" else stringProvider.getString(R.string.send_foreign_invalid_account_number_error)
                },
            accountInput.error.consumer
        )

        bindToConsumer(
            licenseInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignDescription(it) }
                .map {
                    if (isAlphanumericWithSlash(it)) "" else stringProvider.getString(R.string.send_foreign_invalid_license_number_error)
                },
            licenseInput.error.consumer
        )

        // Connects the bonus child model's toggle to this model's bonus state and to finalPrice.
        untilDestroy(bonusPm.useBonusToggleAction.observable) {
            acceptValue(bonusSwitchAction, it)
        }

        bindToConsumer(
            senderIdInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignRecipientName(it) }
                .map {
                    if (isPrintableUpTo14(it)) "" else stringProvider.getString(R.string.send_foreign_invalid_sender_id_error)
                },
            senderIdInput.error.consumer
        )

        bindToConsumer(
            documentInput.text.observable
                .doOnNext { sendForeignPreferences.setForeignCountry(it) }
                .map {
                    if (isPrintableLatinText(it, false)) "" else stringProvider.getString(R.string.send_foreign_latin_error)
                },
            documentInput.error.consumer
        )

        untilDestroy(
            submitAction.observable
                .throttleLast(100L, TimeUnit.MILLISECONDS)
                .doOnNext { acceptValue(paymentRequired, false) }
                .filter {
                    // The checks run in priority order and only the first error is shown.
                    // getFillDataError also marks every invalid field.
                    val error = getNameError()
                        ?: getFillDataError(true)
                        ?: getDeclarationError()
                        ?: getOverPriceError()
                        ?: getPromoError()
                    if (error != null) {
                        errorDialog.show(error)
                        false
                    } else {
                        true
                    }
                }
                .flatMap { cachedUserRepository.createObservable() }
                .flatMap { userInfo ->
                    val isHandled = if (sendParcelInfo.selectedPaymentMethod == PaymentMethod.SBP_SUBSCRIPTION) {
                        // For an SBP subscription, fetchStatus decides: true means the SBP model
                        // handled it and no order is created here. Other payment methods always
                        // continue.
                        sbpSubscriptionPm.fetchStatus(userInfo.isAuthorized, true)
                    } else {
                        Single.just(false)
                    }
                    isHandled.toObservable()
                }
                .filter { isHandled -> !isHandled }
                .doOnNext {
                    // The payment-form event is logged only for PAYONLINE, before the order
                    // request.
                    if (parcelInfo.value.selectedPaymentMethod == PaymentMethod.PAYONLINE) {
                        analyticsManager.logEvent(stringProvider.getString(R.string.ym_id_parcel_payment_form))
                    }
                }
                .flatMapSingle {
                    val row = parcelInfo.value.productInfo.product
                    // The optional fields are sent only when their flags are set, and empty phone,
                    // email and number texts become null. The card id takes precedence over the
                    // promo code. validateEnclosedItems runs again here, so limits are rechecked
                    // at order time.
                    sendForeignRepository.createForeignOrder(
                        parcelInfo.value.to.countryId!!,
                        parcelInfo.value.weightGram,
                        row.product,
                        row.way.name,
                        row.weight,
                        parcelInfo.value.selectedPaymentMethod.toServiceType() ?: ServiceType.FORMLESS,
                        destinationAddress.value,
                        parcelInfo.value.from.address,
                        userName.value,
                        senderSurname.value,
                        nameInput.text.value,
                        firstNameInput.text.value,
                        indexInput.text.value,
                        lastNameInput.text.value,
                        phoneInput.text.value.nullIfEmpty,
                        emailInput.text.value.nullIfEmpty,
                        if (declarationRequired.value) validateEnclosedItems() else null,
                        selectedCategory.valueOrNull?.value?.id,
                        if (saleCategoryFlag.value) senderIdInput.text.value else null,
                        if (hasDeclarationNumber.value) certificateInput.text.value.nullIfEmpty else null,
                        if (hasAccountNumber.value) accountInput.text.value.nullIfEmpty else null,
                        if (hasLicenseNumber.value) licenseInput.text.value.nullIfEmpty else null,
                        parcelInfo.value.creditCard?.id ?: parcelInfo.value.promoCoupon?.code,
                        null,
                        if (tariffPrice.valueOrNull?.tariff?.bonus != null) bonusSwitchState.value else false,
                        if (documentsFlag.value) documentInput.text.value else null,
                        getDeclarationOption()
                    ).bindProgress(orderProgress.consumer)
                }
                .doOnError { handleApiError(it) }
                .retry()
        ) { order ->
            val barcode = order.barcode ?: throw IllegalStateException("Order barcode must not be null")
            // A missing barcode throws. The formless-complete event is logged only for a non-empty
            // barcode.
            if (barcode.isNotEmpty() && parcelInfo.value.selectedPaymentMethod == PaymentMethod.FORMLESS) {
                analyticsManager.logEvent(stringProvider.getString(R.string.ym_id_parcel_formless_complete))
            }
            // Reports the purchase with the bonus-aware finalPrice as the actual price.
            ecommerceProduct.valueOrNull?.let { product ->
                appMetricaEcommerceManager.reportProductAction(
                    product.copy(itemActualPrice = finalPrice.value),
                    1,
                    order.barcode ?: ""
                )
            }
            // Saved inputs, items, category and currency are cleared once an order exists.
            sendForeignPreferences.clearForeignData()
            // A payment form is needed only when the method is not FORMLESS, one-click did not
            // succeed, the payment kind is not SBP subscription and no payment result came back.
            if (parcelInfo.value.selectedPaymentMethod != PaymentMethod.FORMLESS &&
                OneClickStatus.SUCCESS != order.oneClickStatus &&
                order.paymentKind != DeliveryPaymentKindType.SBP_SUBSCRIPTION &&
                order.paymentResult == null
            ) {
                if (order.paymentURL != null) {
                    acceptValue(paymentFormCommand, order)
                } else {
                    // Without a payment URL, the barcode screen opens only after the error dialog
                    // closes.
                    untilDestroy(errorDialog.showForResult(stringProvider.getString(R.string.send_package_error_loading_payment_form))) {
                        acceptValue(barcodeCommand, barcode)
                    }
                }
            } else {
                acceptValue(barcodeCommand, barcode)
            }
        }

        // Builds and reports the ecommerce product once, from the first price; later prices are
        // filtered out.
        untilDestroy(
            tariffPrice.observable
                .filter { !ecommerceProduct.hasValue() }
                .map {
                    val productType = parcelInfo.value.productInfo.product.product
                    val indexFrom = stringProvider.getFormattedString(
                        R.string.ym_target_parcel_index_from,
                        parcelInfo.value.from.index
                    )
                    val description = stringProvider.getFormattedString(
                        R.string.ym_target_parcel_description_from,
                        stringProvider.getString(productType.descriptionResId),
                        parcelInfo.value.from.index
                    )
                    // Ways other than SIMPLE, FAST and EMSWAY (COURIER among them) are printed and
                    // rethrown instead of mapped.
                    val wayResId = when (parcelInfo.value.productInfo.product.way) {
                        WayType.SIMPLE -> R.string.ym_target_parcel_simple_way
                        WayType.FAST -> R.string.ym_target_parcel_fast_way
                        WayType.EMSWAY -> R.string.ym_target_parcel_ems_way
                        else -> {
                            val e = IllegalStateException(
                                "Unsupported way type: " + parcelInfo.value.productInfo.product.way
                            )
                            e.printStackTrace()
                            throw e
                        }
                    }
                    val wayName = stringProvider.getString(wayResId)
                    // PAYONLINE and PROMO share one label; unlisted methods get an empty one.
                    val paymentMethodName = when (parcelInfo.value.selectedPaymentMethod) {
                        PaymentMethod.SBP_SUBSCRIPTION -> stringProvider.getString(R.string.ym_target_appmetrica_prepayed_sbp)
                        PaymentMethod.PAYONLINE, PaymentMethod.PROMO -> stringProvider.getString(R.string.ym_target_appmetrica_pay_online_method)
                        PaymentMethod.RECIPIENT_PAY -> stringProvider.getString(R.string.ym_target_appmetrica_recipient_pay_method)
                        PaymentMethod.FORMLESS -> stringProvider.getString(R.string.ym_target_appmetrica_prefilled)
                        else -> ""
                    }
                    val category = stringProvider.getString(R.string.ym_target_parcel_international_from)
                    // Both price fields start as the tariff's money; the order step later replaces
                    // the actual price.
                    AppMetricaEcommerceProductData(
                        indexFrom,
                        description,
                        wayName,
                        paymentMethodName,
                        category,
                        it.tariff.money,
                        it.tariff.money,
                        AdditionalServicesParamsForAppMetrica(false, false, false, false)
                    )
                }
        ) { product ->
            acceptValue(ecommerceProduct, product)
            appMetricaEcommerceManager.reportProductImpression(product, 1)
        }

        // Fired last, once all handlers here and the states' sources (subscribed in super.performCreate) are in place.
        acceptValue(selectCountryAction, parcelInfo.value.from.address)
        // Starts the cached-user load that userName, senderSurname, bonusPm and offerSectionPm
        // depend on.
        acceptValue(initAction, Unit)
    }

    companion object {
        /**
         * Used when no category has been saved.
         */
        private val defaultCategory = SendingCategoryId.CATEGORY_PRESENT
    }
}
