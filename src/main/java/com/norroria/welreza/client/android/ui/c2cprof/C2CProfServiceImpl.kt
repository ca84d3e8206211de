/*
 * Sorts a list of tariff levels into no, fixed or progressive discount, and turns those levels
 * plus a user's bonus profile into localized banner titles and details-dialog data.
 * detectDiscountType feeds both formatDiscountTitle and buildDetailsUiData, so any change to how
 * it counts discounts changes both. The payment checks share one fixed list of supported methods.
 * All text comes through the injected StringProvider.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import com.norroria.welreza.client.android.R
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.c2cprof.C2CProfService.DetailsUiData
import ru.welreza.android.domain.c2cprof.C2CProfService.DiscountType
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.C2CProfTariffEntity

class C2CProfServiceImpl(
    private val stringProvider: StringProvider
) : C2CProfService {

    /**
     * ADD_CARD is not listed here; isDiscountApplicable handles it separately.
     */
    private val supportedPaymentMethods = listOf(
        PaymentMethod.PAYONLINE,
        PaymentMethod.SBP,
        PaymentMethod.SBP_SUBSCRIPTION,
        PaymentMethod.RECIPIENT_PAY
    )

    override fun isPaymentMethodSupported(paymentMethod: PaymentMethod): Boolean =
        supportedPaymentMethods.contains(paymentMethod)

    override fun formatDiscountTitle(bonusLevelsInfo: List<C2CProfTariffEntity>?): String {
        val discountType = detectDiscountType(bonusLevelsInfo)
        // maxDiscount is null only for a null or empty list. The FIXED and PROGRESSIVE branches
        // can use !! because both need at least one nonzero discount, so the list is not empty.
        val maxDiscount = bonusLevelsInfo?.maxByOrNull { it.discountPercent }?.discountPercent
        return when (discountType) {
            DiscountType.FIXED -> {
                stringProvider.getFormattedString(
                    R.string.c2c_prof_discount_banner_title_with_fixed_discount, maxDiscount!!
                )
            }

            DiscountType.NONE -> {
                stringProvider.getString(R.string.c2c_prof_discount_banner_title_with_no_discount)
            }

            DiscountType.PROGRESSIVE -> {
                stringProvider.getFormattedString(
                    R.string.c2c_prof_discount_banner_title_with_progressive_discount, maxDiscount!!
                )
            }
        }
    }

    override fun buildDetailsUiData(
        bonusLevelsInfo: List<C2CProfTariffEntity>,
        bonusProfile: BonusProfileEntity
    ): DetailsUiData {
        // Subtracting one turns the month number into a zero-based index into the month-name
        // array, so March (3) becomes 2; that same value is returned as nextMonth.
        val currentMonth = DateTimeUtils.currentDateTime().monthOfYear - 1
        val discountType = detectDiscountType(bonusLevelsInfo)

        val title = when (discountType) {
            DiscountType.FIXED,
            DiscountType.NONE -> stringProvider.getString(R.string.c2c_prof_details_dialog_title)

            DiscountType.PROGRESSIVE -> {
                stringProvider.getString(R.string.c2c_prof_details_dialog_title_progressive)
            }
        }

        // getOrNull plus orEmpty gives an empty name instead of an exception when the array is
        // shorter than the index.
        val monthNamePrep = stringProvider
            .getStringArray(R.array.prepositional_month_names)
            .getOrNull(currentMonth).orEmpty()

        val maxDiscount = bonusLevelsInfo.maxOfOrNull { it.discountPercent } ?: 0
        val subtitle = when (discountType) {
            DiscountType.PROGRESSIVE -> {
                stringProvider.getFormattedString(
                    R.string.c2c_prof_details_dialog_subtitle_with_progressive_discount,
                    maxDiscount
                )
            }

            else -> null
        }

        // The base discount is the lowest percent and can be zero, so for levels 0, 5 and 10 the
        // base is 0 and the maximum is 10.
        val baseDiscount = bonusLevelsInfo.minOfOrNull { it.discountPercent } ?: 0
        // The tariff is matched on the level gained for next month; if no tariff matches, the
        // user's discount falls back to 0.
        val userCurrentTariff = bonusLevelsInfo.find {
            it.loyaltyLevel == bonusProfile.promotion.nextMonthGainedLevelInfo.levelId
        }
        val userDiscount = userCurrentTariff?.discountPercent ?: 0
        // With levels 5, 10 and 15, a user on 10 gets the give-discount title, a user on 5 (equal
        // to the base) gets the base-discount title, and a user on 0 gets null.
        val nextMonthDiscountTitle = when {
            userDiscount > baseDiscount -> {
                stringProvider.getFormattedString(
                    R.string.c2c_prof_details_dialog_banner_title_give_discount,
                    userDiscount,
                    monthNamePrep,
                )
            }

            userDiscount > 0 -> {
                stringProvider.getFormattedString(
                    R.string.c2c_prof_details_dialog_banner_title_base_discount,
                    userDiscount,
                    monthNamePrep,
                )
            }

            else -> null
        }
        // Equality with the maximum is checked before the positive check, so a user on the top
        // tariff with a positive discount always gets the max-discount subtitle.
        val nextMonthDiscountSubtitle = when {
            userDiscount > 0 && userDiscount == maxDiscount -> {
                stringProvider.getString(R.string.c2c_prof_details_dialog_banner_subtitle_with_max_discount)
            }

            userDiscount > 0 -> {
                stringProvider.getString(R.string.c2c_prof_details_dialog_banner_subtitle_with_discount)
            }

            else -> null
        }

        // distinctBy keeps the first level for each percent, so levels that share a discount merge
        // into one stage with the earliest bottomRange in list order.
        val stages = bonusLevelsInfo
            .map { DetailsUiData.Stage(it.bottomRange, it.discountPercent) }
            .distinctBy { it.discount }

        val currentParcel = bonusProfile.promotion.currentParcelsAmount

        return DetailsUiData(
            title = title,
            subtitle = subtitle,
            nextMonthDiscountTitle = nextMonthDiscountTitle,
            nextMonthDiscountSubtitle = nextMonthDiscountSubtitle,
            nextMonth = currentMonth,
            currentParcel = currentParcel,
            stages = stages
        )
    }

    /**
     * Zero percents are dropped after deduplication. So [0, 5, 5] gives FIXED, [0, 5, 10] gives
     * PROGRESSIVE, and [0, 0], an empty list or null gives NONE.
     */
    override fun detectDiscountType(bonusLevelsInfo: List<C2CProfTariffEntity>?): DiscountType {
        val distinctValues = bonusLevelsInfo
            ?.distinctBy { it.discountPercent }
            ?.filter { it.discountPercent != 0 }
        return when {
            distinctValues?.size == 1 -> DiscountType.FIXED
            distinctValues != null && distinctValues.size > 1 -> DiscountType.PROGRESSIVE
            else -> DiscountType.NONE
        }
    }

    /**
     * ADD_CARD returns true whatever the sum and weight. Any other method needs all three values
     * non-null, a weight strictly below the allowed sum and a supported method, so a weight of 2.0
     * against an allowed 2.0 gives false.
     */
    override fun isDiscountApplicable(
        courierC2CProfAllowedSum: Double?,
        sendPackageWeight: Double?,
        paymentMethod: PaymentMethod?
    ): Boolean = if (paymentMethod == PaymentMethod.ADD_CARD) {
        true
    } else {
        courierC2CProfAllowedSum != null &&
                sendPackageWeight != null &&
                paymentMethod != null &&
                (sendPackageWeight < courierC2CProfAllowedSum &&
                supportedPaymentMethods.contains(paymentMethod))
    }
}
