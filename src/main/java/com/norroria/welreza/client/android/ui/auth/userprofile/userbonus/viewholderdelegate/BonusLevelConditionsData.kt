/*
 * Groups the inputs of the bonus level conditions card: program state, balance, gained level,
 * promotion details and platinum cashback percent.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile.userbonus.viewholderdelegate

import ru.welreza.entities.ud.BonusLevelId
import ru.welreza.entities.ud.BonusProgramState
import ru.welreza.entities.ud.BonusPromotionEntity

data class BonusLevelConditionsData(
    val bonusProgramState: BonusProgramState,
    val bonusBalance: Double,
    val gainedLevelId: BonusLevelId,
    val bonusPromotionEntity: BonusPromotionEntity,
    val platinumLevelCashbackPercent: Int
)
