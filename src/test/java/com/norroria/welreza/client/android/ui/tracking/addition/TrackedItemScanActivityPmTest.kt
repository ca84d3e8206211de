/*
 * Checks, under Robolectric, the scan screen's presentation model, built with real resources, real
 * barcode validation and an analytics proxy that records the names of called methods. After
 * CREATED the test feeds two init values and two scans. Only the 13-character barcode may reach
 * the barcode command, and exactly one call, reportTimedEvent, may be recorded.
 */
package com.norroria.welreza.client.android.ui.tracking.addition

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.base.helper.BarcodeHelperImpl_Factory
import com.norroria.welreza.client.android.base.helper.StringHelperImpl
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.android.domain.usecase.ti.ValidateBarcode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackedItemScanActivityPmTest {

    @Test
    fun scannedBarcodeIsPassedOnOnlyWhenItsFormatIsValidAndOpeningIsReportedOnce() {
        val resources = ApplicationProvider.getApplicationContext<Application>().resources
        val reported = mutableListOf<String>()
        // Every AnalyticsManager method called on this proxy appends its name and returns null, so
        // the list holds the calls in order.
        val analytics = Proxy.newProxyInstance(
            AnalyticsManager::class.java.classLoader, arrayOf(AnalyticsManager::class.java)
        ) { _, method, _ -> reported += method.name; null } as AnalyticsManager
        val pm = TrackedItemScanActivityPm(
            analytics,
            ResourcesStringProvider(resources),
            ValidateBarcode(BarcodeHelperImpl_Factory.newInstance(StringHelperImpl(resources)))
        )
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        val passedOn = pm.barcodeCommand.observable.test()

        pm.initAction.accept(true)
        pm.initAction.accept(false)
        pm.scanAction.accept("RA123456789RU")
        // The 20-character string is scanned after the valid one and must not reach the command.
        pm.scanAction.accept("RA1234567890123456RU")

        passedOn.assertValues("RA123456789RU")
        assertEquals(listOf("reportTimedEvent"), reported)
    }
}
