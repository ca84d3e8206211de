/*
 * Turns one hour's traffic entry into the Android resources that show the current post-office
 * load: a description string, a color and two indicator drawables. fromHourTraffic converts the
 * entry's load percentage to a PostOfficeLoadingLevel once and passes that level to three private
 * resolvers, so all four fields describe the same level. The drawable resolver is called twice,
 * once for each indicator variant.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norroria.welreza.client.android.R

import java.io.Serializable

import ru.welreza.android.domain.model.po.PostOfficeLoadingLevel
import ru.welreza.entities.po.HourTrafficEntity

/**
 * Holds only resource IDs, not resolved values, so the view must still look them up through a
 * Context; the white-glory field is the second indicator variant for the same level.
 */
data class CurrentLoadingViewModel(
    @StringRes
    val descriptionStringRes: Int,
    @ColorRes
    val colorRes: Int,
    @DrawableRes
    val indicatorDrawableRes: Int,
    @DrawableRes
    val indicatorWhiteGloryDrawableRes: Int
) : Serializable {

    companion object {
        /**
         * A null entry yields a null result rather than a default level, so callers must handle
         * the missing case.
         */
        fun fromHourTraffic(hourTrafficEntity: HourTrafficEntity?): CurrentLoadingViewModel? {
            if (hourTrafficEntity == null) {
                return null
            }
            // The percentage-to-level thresholds are defined by
            // PostOfficeLoadingLevel.fromPercentage, not here.
            val loadingLevel = PostOfficeLoadingLevel.fromPercentage(hourTrafficEntity.loadPercent)
            return CurrentLoadingViewModel(
                descriptionStringRes = resolveDescriptionStringRes(loadingLevel),
                colorRes = resolveColorRes(loadingLevel),
                indicatorDrawableRes = resolveIndicatorDrawableRes(loadingLevel, false),
                indicatorWhiteGloryDrawableRes = resolveIndicatorDrawableRes(loadingLevel, true),
            )
        }

        @ColorRes
        private fun resolveColorRes(loadingLevel: PostOfficeLoadingLevel): Int {
            // LOW, MIDDLE and HIGH map to citron, mandarin and cabernet; any other level yields 0.
            return when (loadingLevel) {
                PostOfficeLoadingLevel.LOW -> R.color.common_citron
                PostOfficeLoadingLevel.MIDDLE -> R.color.common_mandarin
                PostOfficeLoadingLevel.HIGH -> R.color.common_cabernet
                else -> 0
            }
        }

        @StringRes
        private fun resolveDescriptionStringRes(loadingLevel: PostOfficeLoadingLevel): Int {
            // Each of the three known levels has its own description string; any other level
            // yields 0.
            return when (loadingLevel) {
                PostOfficeLoadingLevel.LOW -> R.string.now_low_level_loading
                PostOfficeLoadingLevel.MIDDLE -> R.string.now_middle_level_loading
                PostOfficeLoadingLevel.HIGH -> R.string.now_high_level_loading
                else -> 0
            }
        }

        @DrawableRes
        private fun resolveIndicatorDrawableRes(
            loadingLevel: PostOfficeLoadingLevel,
            isWhiteGlory: Boolean
        ): Int {
            // isWhiteGlory picks the variant within a level, so HIGH with true gives the red
            // white_glory arrow and with false the plain red arrow; any other level gives 0 for
            // both.
            return when (loadingLevel) {
                PostOfficeLoadingLevel.LOW -> if (isWhiteGlory) R.drawable.deprecated_ic20_arrow_dot_green_white_glory else R.drawable.deprecated_ic20_arrow_dot_green
                PostOfficeLoadingLevel.MIDDLE -> if (isWhiteGlory) R.drawable.deprecated_ic20_arrow_dot_orange_white_glory else R.drawable.deprecated_ic20_arrow_dot_orange
                PostOfficeLoadingLevel.HIGH -> if (isWhiteGlory) R.drawable.deprecated_ic20_arrow_dot_red_white_glory else R.drawable.deprecated_ic20_arrow_dot_red
                else -> 0
            }
        }
    }
}
