/*
 * Taps the action button in the abox section of CalendarEventDetailsBottomSheetPm and checks the
 * resulting UI state and commands. The sheet gets a real string provider plus no-op proxies for
 * analytics and its three other dependencies. After CREATED, its aboxPm is taken and test
 * observers record the url and OK commands. The main looper is then idled after the tap so the
 * emitted state and commands are in place.
 */
package com.norroria.welreza.client.android.ui.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.ActionButtonType
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentAbox
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventInfosType
import com.norroria.welreza.client.android.ui.home.CalendarEventSectionPm.CalendarEventEventUiStateType
import java.lang.reflect.Proxy
import java.util.Date
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.events.calendar.CalendarEvent.AboxDetails
import ru.welreza.entities.events.calendar.CalendarEventType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarEventDetailsAboxPmTest {

    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    /**
     * Every analytics call returns null, so nothing is recorded.
     */
    private val analytics = Proxy.newProxyInstance(
        AnalyticsManager::class.java.classLoader, arrayOf(AnalyticsManager::class.java)
    ) { _, _, _ -> null } as AnalyticsManager

    /**
     * Builds a PAYMENT_RENT_OFFER abox event with 1500.0 and box number "42". A link adds one
     * TO_PAY action pointing to it; null leaves the action list null.
     */
    private fun event(link: String?) = CalendarEvent(
        1, Date(), true, CalendarEventType.ABOX, null, null, null,
        AboxDetails(
            AboxDetails.AboxType.PAYMENT_RENT_OFFER, null, null, null, null, 1500.0, "42", null, null,
            link?.let { listOf(AboxDetails.AboxAction(AboxDetails.ActionType.TO_PAY, it)) }, null, null, null, null
        )
    )

    /** Taps the action button of the sheet's abox section; returns the state, the urls opened and the closes. */
    private fun tap(link: String?): Triple<CalendarEventDetailsStateUiContentAbox, List<String>, Int> {
        val parent = CalendarEventDetailsBottomSheetPm(event(link), analytics, fakeOf(), ResourcesStringProvider(resources), fakeOf(), fakeOf())
        parent.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        val pm = parent.aboxPm
        // The observers are attached before the tap so that commands it emits are captured.
        val urls = pm.webViewUrlCommand.observable.test()
        val closes = pm.okCommand.observable.test()
        pm.actionButtonAction.consumer.accept(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        // The state is cast to the abox content type, so any other state type fails the test with
        // a cast exception.
        return Triple(pm.uiState.value as CalendarEventDetailsStateUiContentAbox, urls.values(), closes.valueCount())
    }

    private inline fun <reified T> fakeOf(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun buttonWithLinkOpensItAndOtherwiseClosesTheSheet() {
        val (state, urls, closes) = tap("https://example.test/pay")
        assertEquals(CalendarEventEventUiStateType.ABOX_PAYMENT_RENT_OFFER, state.type)
        assertEquals(ActionButtonType.CUSTOM_ACTION, state.actionButtonAction)
        assertEquals("42", state.infos.getValue(CalendarEventInfosType.ABOX_PAYMENT_RENT_OFFER_INFO_BOX_NUMBER).subtitle)
        // The deadline row exists in infos but is not displayed for this event.
        assertFalse(state.infos.getValue(CalendarEventInfosType.ABOX_PAYMENT_RENT_OFFER_INFO_DEADLINE_DATE).isDisplay)
        assertEquals(listOf("https://example.test/pay"), urls)
        assertEquals(0, closes)

        // Without a link, the button becomes OK, opens no url and fires the close command exactly
        // once.
        val (plain, none, closed) = tap(null)
        assertEquals(ActionButtonType.OK, plain.actionButtonAction)
        assertEquals(emptyList<String>(), none)
        assertEquals(1, closed)
    }
}
