/*
 * Derives the discount block of the recipient-selection screen from the user, parcel and
 * delivery-price streams. The C2C prof setting controls whether tariffs are loaded from the
 * profile repository. uiState combines five streams, picks the tariff for the user's loyalty
 * level, asks C2CProfService whether the discount applies, and formats the title and amount
 * strings. The result is held as state of C2CProfUiData and passed on only when it differs from
 * the previous value.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import com.norroria.welreza.client.android.R
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.sendpackage.DeliveryEstimation
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.utils.extensions.formatCurrency
import ru.welreza.entities.sendpackage.WayType
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.C2CProfTariffEntity

class SelectRecipientC2CProfPm(
    userInfoObservable: Observable<UserInfo>,
    sendParcelInfoObservable: Observable<SendParcelInfo>,
    deliveryEstimationObservable: Observable<DeliveryEstimation>,
    profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
    private val stringProvider: StringProvider,
    private val c2CProfService: C2CProfService
) : SugaredPresentationModel() {

    /**
     * Keeps only the isC2CProfEnabled flag from the fetched settings.
     */
    private val settingsEnabledState = settingsRepository.fetchSettings().toObservable()
        .toState { it.isC2CProfEnabled }

    /**
     * The profile is observed only after the setting emits true. The state is given an empty list
     * as its starting value.
     */
    private val bonusLevelsState = settingsEnabledState.observable
        .filter { it }
        .flatMap { profileRepository.observeProfile() }
        .toState(emptyList<C2CProfTariffEntity>()) { it }

    /**
     * combineLatest emits once all five sources have emitted, then again whenever any one of them
     * changes.
     */
    val uiState = Observable.combineLatest(
            userInfoObservable,
            deliveryEstimationObservable,
            sendParcelInfoObservable,
            settingsEnabledState.observable,
            bonusLevelsState.observable
        ) { userInfo, deliveryEstimation, sendParcelInfo, isC2CProfEnabled, bonusLevelsInfo ->
            val state = userInfo.bonusProgram?.state
            val loyaltyLevelId = userInfo.bonusProgram?.loyalty?.levelId
            // The tariff is read through bonusLevelsState.valueOrNull, not the combined bonusLevelsInfo.
            // It is null when no tariff has the user's loyalty level.
            val bonusLevelInfo = bonusLevelsState.valueOrNull
                ?.firstOrNull { it.loyaltyLevel == loyaltyLevelId }
            val bonusDiscountPercent = bonusLevelInfo?.discountPercent
            val isDiscountApplicable = c2CProfService.isDiscountApplicable(
                deliveryEstimation.oldPrice,
                deliveryEstimation.money,
                sendParcelInfo.selectedPaymentMethod
            )
            // Null when there is no old price. For example, an old price of 500 and a price of 450
            // give 50.
            val discountSum = deliveryEstimation.oldPrice?.minus(deliveryEstimation.money)
            // A null program state passes the DISABLED check. A missing or zero tariff percent
            // turns the discount off.
            val discountEnabled = isC2CProfEnabled &&
                isDiscountApplicable &&
                state != BonusProgramState.DISABLED &&
                bonusDiscountPercent != null &&
                bonusDiscountPercent != 0
            // Title and value are built whenever their inputs exist, even when the discount is
            // off. For example, a percent of 10 is formatted into the title string.
            val discountTitle = bonusDiscountPercent?.let {
                stringProvider.getFormattedString(
                    R.string.c2c_prof_parcel_registration_discount_title,
                    it
                )
            }
            val discountValue = discountSum?.let {
                stringProvider.getFormattedString(
                    R.string.c2c_prof_parcel_registration_discount_value,
                    it.formatCurrency(stringProvider.getString(R.string.currency))
                )
            }
            // The banner needs both an enabled discount and a product way of EMSWAY.
            C2CProfUiData(
                isDiscountEnabled = discountEnabled,
                discountTitle = discountTitle,
                discountValue = discountValue,
                isBannerVisible = discountEnabled &&
                    sendParcelInfo.productInfo.product.way == WayType.EMSWAY
            )
        }.distinctUntilChanged()
        .toState { it }

    /**
     * distinctUntilChanged compares values with this data class's equality, so an identical result
     * is not emitted again.
     */
    data class C2CProfUiData(
        val isDiscountEnabled: Boolean,
        val discountTitle: String?,
        val discountValue: String?,
        val isBannerVisible: Boolean
    )
}
