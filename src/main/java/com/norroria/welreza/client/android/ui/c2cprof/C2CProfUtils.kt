package com.norroria.welreza.client.android.ui.c2cprof

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.c2cprof.dialog.C2CProfDetailsBottomSheet

import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ud.BonusLevelId
import ru.welreza.entities.ud.C2CProfTariffEntity

object C2CProfUtils {

    /**
     * Перечень [PaymentMethod]-методов оплаты, которые будут доступны владельцам профиля C2C-продавца.
     * Метод оплаты [PaymentMethod.ADD_CARD] доступен всегда и обрабатывается отдельно
     * @see isPaymentAvailable
     */
    val allowedPaymentMethods = listOf(
        PaymentMethod.PAYONLINE,
        PaymentMethod.SBP,
        PaymentMethod.SBP_SUBSCRIPTION,
        PaymentMethod.RECIPIENT_PAY,
    )

    /**
     * Строит [C2CProfDetailsBottomSheet.Companion.C2CProfDetailsData] для экрана деталей
     * профиля C2C-продавца
     *
     * @param current текущий прогресс
     * @param bonusLevelsInfo информация по уровням продавца
     * @param stringProvider [StringProvider] для формирования локалезависимых строк
     */
    fun buildDetailsData(
        current: Int,
        bonusLevelsInfo: List<C2CProfTariffEntity>,
        stringProvider: StringProvider
    ): C2CProfDetailsBottomSheet.Companion.C2CProfDetailsData {
        // Throws NoSuchElementException when the list has no SILVER level. Only that level drives
        // the details sheet.
        return bonusLevelsInfo
            .first { it.levelId == BonusLevelId.SILVER }
            .let {
                val nextMonth = DateTimeUtils.getMonthName(
                    stringProvider.getStringArray(R.array.prepositional_month_names)
                )
                // Progress is capped at requiredCount, so the counter never exceeds the target and
                // the percentage stays within 0..100. Integer division truncates: 2 of 3 gives 66,
                // and 15 of 10 gives 100. A zero requiredCount yields 0 percent instead of
                // dividing by zero.
                C2CProfDetailsBottomSheet.Companion.C2CProfDetailsData(
                    name = stringProvider.getString(
                        R.string.c2c_prof_widget_title,
                        it.levelName, nextMonth
                    ),
                    completed = current >= it.requiredCount,
                    currentFormatted = stringProvider.getString(
                        R.string.c2c_prof_widget_counter,
                        minOf(current, it.requiredCount), it.requiredCount
                    ),
                    completedPercents = it.requiredCount
                        .takeIf { total -> total != 0 }
                        ?.let { total ->
                            100 * minOf(current, total) / total
                        } ?: 0
                )
            }
    }

    /**
     * Проверяет возможность использования оплаты по методу [selectedMethod] клиентом
     *
     * - оплата [PaymentMethod.ADD_CARD] доступна всегда
     * - остальные методы доступны, только если они входят в [allowedPaymentMethods]
     * и [maxRegLevel] < [minRegLevel]
     *
     * @see allowedPaymentMethods
     */
    fun isPaymentAvailable(
        minRegLevel: Double?,
        maxRegLevel: Double?,
        selectedMethod: PaymentMethod?,
    ): Boolean {
        // This runs before the null checks, so ADD_CARD is allowed even when either level is null.
        if (selectedMethod == PaymentMethod.ADD_CARD) return true
        if (minRegLevel == null
            || maxRegLevel == null
            || selectedMethod == null
        ) return false
        // The comparison is strict, so equal levels deny the payment.
        return maxRegLevel < minRegLevel
            && selectedMethod in allowedPaymentMethods
    }
}
