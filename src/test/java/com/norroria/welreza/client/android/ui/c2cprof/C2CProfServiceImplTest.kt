/*
 * Checks C2CProfServiceImpl with real app string resources under Robolectric. It covers the
 * details dialog data built from tariffs and a bonus profile, how a tariff list's discounts are
 * classified, and when a discount applies to a payment. Each test calls the service directly with
 * inputs built from the shared tariff list or a local one, so the service needs only a
 * ResourcesStringProvider.
 */
package com.norroria.welreza.client.android.ui.c2cprof

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.c2cprof.C2CProfService.DetailsUiData
import ru.welreza.android.domain.c2cprof.C2CProfService.DiscountType
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.entities.sendpackage.PaymentMethod
import ru.welreza.entities.ud.BonusLevelId
import ru.welreza.entities.ud.BonusLoyaltyInfoEntity
import ru.welreza.entities.ud.BonusProfileEntity
import ru.welreza.entities.ud.BonusProgramEntity
import ru.welreza.entities.ud.BonusPromotionEntity
import ru.welreza.entities.ud.BonusSummaryEntity
import ru.welreza.entities.ud.C2CProfTariffEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class C2CProfServiceImplTest {

    /**
     * Expected texts are looked up by R.string id rather than written out, so the asserts don't
     * depend on the wording.
     */
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    private val service = C2CProfServiceImpl(ResourcesStringProvider(resources))

    /**
     * Each tariff spans ten parcels, from bottom to bottom + 9, with the fourth argument always 1.
     * For example, tariff(SILVER, 10, 3) covers 10..19 at 3 %.
     */
    private fun tariff(level: BonusLevelId, bottom: Int, discount: Int) =
        C2CProfTariffEntity(level, bottom, bottom + 9, 1, discount)

    /**
     * PLATINUM repeats GOLD's 5 %, and the stage check relies on that repeat.
     */
    private val tariffs = listOf(
        tariff(BonusLevelId.BRONZE, 0, 0),
        tariff(BonusLevelId.SILVER, 10, 3),
        tariff(BonusLevelId.GOLD, 20, 5),
        tariff(BonusLevelId.PLATINUM, 30, 5)
    )

    @Test
    fun detailsOfAUserOnTheTopTariff() {
        val gained = BonusLoyaltyInfoEntity(BonusLevelId.GOLD, "Gold", 5, 20, 29)
        val profile = BonusProfileEntity(
            BonusProgramEntity(loyalty = null, burn = null),
            BonusPromotionEntity(gained, gained, 24, 6, 40),
            BonusSummaryEntity(0.0, 0.0),
            BonusSummaryEntity(0.0, 0.0),
            tariffs
        )

        val details = service.buildDetailsUiData(tariffs, profile)

        // The list has two distinct non-zero percents, 3 and 5, so the progressive title is
        // expected. The user already holds 5 %, the highest in the list, so the subtitle is the
        // max-discount one.
        assertEquals(resources.getString(R.string.c2c_prof_details_dialog_title_progressive), details.title)
        assertEquals(
            resources.getString(R.string.c2c_prof_details_dialog_banner_subtitle_with_max_discount),
            details.nextMonthDiscountSubtitle
        )
        assertEquals(24, details.currentParcel)
        // One stage per distinct percent, the first tariff of each kept.
        assertEquals(
            listOf(DetailsUiData.Stage(0, 0), DetailsUiData.Stage(10, 3), DetailsUiData.Stage(20, 5)),
            details.stages
        )
    }

    @Test
    fun detailsOfAUserWithoutDiscount() {
        // Every level gives 0 %: the user has no discount, so the banner names neither a discount nor the maximum.
        val noDiscount = listOf(tariff(BonusLevelId.BRONZE, 0, 0), tariff(BonusLevelId.SILVER, 10, 0))
        val gained = BonusLoyaltyInfoEntity(BonusLevelId.BRONZE, "Bronze", 0, 0, 9)
        val profile = BonusProfileEntity(
            BonusProgramEntity(loyalty = null, burn = null),
            BonusPromotionEntity(gained, gained, 3, 7, 30),
            BonusSummaryEntity(0.0, 0.0),
            BonusSummaryEntity(0.0, 0.0),
            noDiscount
        )

        val details = service.buildDetailsUiData(noDiscount, profile)

        assertNull(details.nextMonthDiscountTitle)
        assertNull(details.nextMonthDiscountSubtitle)
    }

    @Test
    fun discountTypeCountsDistinctNonZeroPercents() {
        // A lone 0 % tariff counts like null. drop(2) leaves GOLD and PLATINUM, which share one
        // non-zero percent (5), hence FIXED. The full list has 3 and 5, hence PROGRESSIVE.
        assertEquals(DiscountType.NONE, service.detectDiscountType(null))
        assertEquals(DiscountType.NONE, service.detectDiscountType(listOf(tariff(BonusLevelId.BRONZE, 0, 0))))
        assertEquals(DiscountType.FIXED, service.detectDiscountType(tariffs.drop(2)))
        assertEquals(DiscountType.PROGRESSIVE, service.detectDiscountType(tariffs))
    }

    @Test
    fun discountNeedsASupportedMethodAndAWeightBelowTheAllowedSum() {
        // Two nulls pass with ADD_CARD. With numbers, the second value must be strictly below the
        // first: 9.0 passes and 10.0 fails. CASH or a null method fails even below that bound.
        assertTrue(service.isDiscountApplicable(null, null, PaymentMethod.ADD_CARD))
        assertTrue(service.isDiscountApplicable(10.0, 9.0, PaymentMethod.PAYONLINE))
        assertFalse(service.isDiscountApplicable(10.0, 10.0, PaymentMethod.PAYONLINE))
        assertFalse(service.isDiscountApplicable(10.0, 9.0, PaymentMethod.CASH))
        assertFalse(service.isDiscountApplicable(10.0, 9.0, null))
    }
}
