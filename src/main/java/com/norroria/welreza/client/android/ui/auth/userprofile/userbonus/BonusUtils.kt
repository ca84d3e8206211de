/*
 * Builds display strings and resource choices for bonus amounts, burn dates and bonus tiers. The
 * amount formatters pick the plural form from the amount's integer value but show it through
 * formatNumber, and the burn text embeds a lowercased days-left phrase. The extension functions
 * are exhaustive whens over their enums, so a new enum constant must be added to each of them
 * before the code compiles.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus

import com.norroria.welreza.client.android.R

import java.util.Locale

import org.joda.time.LocalDate

import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatNumber
import ru.welreza.android.utils.extensions.toIntOrDefault
import ru.welreza.entities.ud.BonusHistoryItemType
import ru.welreza.entities.ud.BonusLevelId

/**
 * "Today"(сегодня),
 * "Tomorrow"(завтра),
 * "X day (days) left" (X дней)
 */
private fun formatDaysLeft(burnDate: LocalDate, stringProvider: StringProvider): String =
    when (val daysUntil = DateTimeUtils.daysUntil(burnDate)) {
        // A burn date of today gives "today", because the whole result is lowercased with
        // Locale.ROOT; any other count, including a negative one, falls through to the plural
        // branch.
        0 -> stringProvider.getString(R.string.today)
        1 -> stringProvider.getString(R.string.tomorrow)
        else -> {
            // The day count serves both as the plural quantity and as the value formatted into the
            // text.
            stringProvider.getFormattedQuantityString(
                R.plurals.days_left,
                daysUntil,
                daysUntil
            )
        }
    }.lowercase(Locale.ROOT)

/**
 * The plural form follows amount.toIntOrDefault(), while the visible number is
 * amount.formatNumber(2, 3); a burn date of tomorrow ends the text with the lowercased "tomorrow"
 * string.
 */
fun formatBurnText(amount: Double, stringProvider: StringProvider, burnDate: LocalDate): String =
    stringProvider.getFormattedQuantityString(
        R.plurals.bonuses_burn,
        amount.toIntOrDefault(),
        amount.formatNumber(2, 3),
        formatDaysLeft(burnDate, stringProvider)
    )

fun formatBonuses(amount: Double, stringProvider: StringProvider): String =
    stringProvider.getFormattedQuantityString(
        R.plurals.bonuses,
        amount.toIntOrDefault(),
        amount.formatNumber(2, 3)
    )

fun BonusHistoryItemType.getTypeColor() =
    when(this) {
        BonusHistoryItemType.EARNED -> R.color.common_citron
        BonusHistoryItemType.BURNED -> R.color.common_mandarin
        BonusHistoryItemType.SPENT -> R.color.grayscale_carbon
    }

fun BonusLevelId.getLevelIcon(): Int = when(this) {
    BonusLevelId.BRONZE -> R.drawable.ic_bonus_level_bronze
    BonusLevelId.SILVER -> R.drawable.ic_bonus_level_silver
    BonusLevelId.GOLD -> R.drawable.ic_bonus_level_gold
    BonusLevelId.PLATINUM -> R.drawable.ic_bonus_level_platinum
}

/**
 * Gives the tier order from 0 for BRONZE to 3 for PLATINUM.
 */
fun BonusLevelId.getLevelIndex(): Int = when (this) {
    BonusLevelId.BRONZE -> 0
    BonusLevelId.SILVER -> 1
    BonusLevelId.GOLD -> 2
    BonusLevelId.PLATINUM -> 3
}
