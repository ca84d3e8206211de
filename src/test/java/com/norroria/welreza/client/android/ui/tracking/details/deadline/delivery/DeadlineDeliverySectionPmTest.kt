/*
 * Checks how the deadline section's presentation model maps one delivery record to a banner state.
 * stateFor wraps the record, or its absence, in an Optional stream and builds the model with real
 * string resources and do-nothing proxies. It sends CREATED and reads deadlineState's value at
 * once, so it relies on the state being set while CREATED is handled. The test then walks through
 * combinations of delay type, expiry and claim.
 */
package com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.ui.tracking.details.deadline.delivery.DeadlineDeliverySectionPm.DeadlineDeliveryStateUi
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.Optional
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.entities.ti.DeadlineDelivery
import ru.welreza.entities.ti.DelayType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeadlineDeliverySectionPmTest {

    /** Neither is called while the state is mapped. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun stateFor(delivery: DeadlineDelivery?): DeadlineDeliveryStateUi {
        val pm = DeadlineDeliverySectionPm(
            Observable.just(Optional.ofNullable(delivery)),
            unused<AnalyticsManager>(),
            ResourcesStringProvider(ApplicationProvider.getApplicationContext<Application>().resources),
            unused<RemoteConfigPreferences>()
        )
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        return pm.deadlineState.value
    }

    /**
     * The arguments go to the constructor as type, claimIssued, expired, which is a different
     * order from the named parameters here; the three texts are fixed.
     */
    private fun delivery(type: DelayType?, expired: Boolean, claimIssued: Boolean = false) =
        DeadlineDelivery(type, claimIssued, expired, "header", "text1", "text2")

    @Test
    fun bannerFollowsDelayTypeExpiryAndClaim() {
        // Hidden is an object compared by identity: no record, or a record with no delay type,
        // hides the banner even when expired.
        assertSame(DeadlineDeliverySectionPm.PackageHiddenStateUI, stateFor(null))
        assertSame(DeadlineDeliverySectionPm.PackageHiddenStateUI, stateFor(delivery(null, expired = true)))
        // The other states are compared by class only, since they carry texts; SHORT unexpired is
        // pending, while LONG unexpired and MEDIUM expired are delayed.
        assertEquals(
            DeadlineDeliverySectionPm.PackagePendingStateUi::class,
            stateFor(delivery(DelayType.SHORT, expired = false))::class
        )
        assertEquals(
            DeadlineDeliverySectionPm.PackageDelayedStateUi::class,
            stateFor(delivery(DelayType.LONG, expired = false))::class
        )
        assertEquals(
            DeadlineDeliverySectionPm.PackageDelayedStateUi::class,
            stateFor(delivery(DelayType.MEDIUM, expired = true))::class
        )
        // Expiry with LONG moves to long delayed, and an issued claim on top of that moves to its
        // search variant.
        assertEquals(
            DeadlineDeliverySectionPm.PackageLongDelayedStateUi::class,
            stateFor(delivery(DelayType.LONG, expired = true))::class
        )
        assertEquals(
            DeadlineDeliverySectionPm.PackageLongDelayedSearchStateUi::class,
            stateFor(delivery(DelayType.LONG, expired = true, claimIssued = true))::class
        )
    }
}
