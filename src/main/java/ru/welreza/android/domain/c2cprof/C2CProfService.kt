/*
 * Discount rules built on C2CProfTariffEntity lists. detectDiscountType sorts a possibly null list
 * into NONE, FIXED or PROGRESSIVE, and buildDetailsUiData combines tariffs with a
 * BonusProfileEntity into serializable DetailsUiData. The other methods check payment methods and
 * format a title string.
 */
package ru.welreza.android.domain.c2cprof

import java.io.Serializable
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.C2CProfTariffEntity

interface C2CProfService {

    enum class DiscountType {
        NONE,
        FIXED,
        PROGRESSIVE
    }

    data class DetailsUiData(
        val title: String,
        val subtitle: String?,
        val nextMonthDiscountTitle: String?,
        val nextMonthDiscountSubtitle: String?,
        val nextMonth: Int,
        val currentParcel: Int,
        val stages: List<Stage>,
    ) : Serializable {
        /**
         * Pairs an integer progress value with an integer discount; DetailsUiData keeps a list of
         * them in stages.
         */
        data class Stage(
            val progress: Int,
            val discount: Int,
        ) : Serializable
    }

    /**
     * All three arguments are nullable, so implementations must decide what a missing count or
     * payment method means.
     */
    fun isDiscountApplicable(currentParcel: Double?, nextMonth: Double?, paymentMethod: PaymentMethod?): Boolean
    fun detectDiscountType(discounts: List<C2CProfTariffEntity>?): DiscountType
    fun buildDetailsUiData(discounts: List<C2CProfTariffEntity>, bonus: BonusProfileEntity): DetailsUiData
    fun formatDiscountTitle(discounts: List<C2CProfTariffEntity>?): String
    fun isPaymentMethodSupported(paymentMethod: PaymentMethod): Boolean
}
