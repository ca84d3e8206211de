/*
 * Holds the values for the bonus summary row, where null fields hide their view or show a
 * placeholder.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import ru.welreza.entities.ud.BonusBurnEntity

data class BonusSummaryData(
    val isSectionTitleVisible: Boolean,
    val bonusProgramLevel: String?,
    val totalBonusAmount: Double?,
    val monthBonusAmount: Double?,
    val bonusBurnEntity: BonusBurnEntity?
)
