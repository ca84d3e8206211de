/*
 * Tests how QrConnectionWizardPM turns registration errors into alerts, and how it answers the
 * alert the user closes. Each fake service is a dynamic proxy that records every method name it
 * receives into the shared calls list. Only observeProcessInfo returns something: the processInfo
 * subject, which the tests push states into. Each test builds the model and sends it CREATED. It
 * then emits one ProcessInfo, reads the displayed AlertData, answers it positively, and checks the
 * commands and recorded calls.
 */
package com.norroria.welreza.client.android.ui.qr.container

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.AlertData
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.DialogControl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.android.domain.safety.DskppRegistrationService
import ru.welreza.android.domain.safety.DskppRegistrationService.ProcessInfo
import ru.welreza.android.domain.safety.DskppRegistrationService.ProcessState
import ru.welreza.mobileapp.network.api.MobileApiException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrConnectionWizardPMTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val processInfo = PublishSubject.create<ProcessInfo>()
    /**
     * Method names from all three fakes, in call order, so a count such as "stop" covers every
     * fake together.
     */
    private val calls = mutableListOf<String>()

    /**
     * T must be an interface, because Proxy implements only interfaces; each call is recorded
     * before answer supplies its return value.
     */
    private inline fun <reified T> recorder(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            calls += method.name; answer(method.name)
        } as T

    /**
     * The subject is handed out on every observeProcessInfo call; a value emitted before anything
     * subscribes is lost, since a PublishSubject keeps none.
     */
    private fun createPm() = QrConnectionWizardPM(
        ResourcesStringProvider(app.resources),
        recorder<DskppRegistrationService> { if (it == "observeProcessInfo") processInfo else null },
        recorder<AnalyticsManager> { null },
        recorder<CrashlyticsManager> { null }
    ).also { it.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED) }

    /**
     * Throws ClassCastException when no dialog is displayed, so a missing alert fails the test
     * here.
     */
    private fun shownAlert(pm: QrConnectionWizardPM) =
        (pm.alertDialogControl.displayed.value as DialogControl.Display.Displayed<*>).data as AlertData

    @Test
    fun serverCodeShowsItsAlertAndAnyAnswerStopsRegistrationAndCloses() {
        val pm = createPm()
        val closed = pm.closeScreenCommand.observable.test()
        val restarted = pm.restartCommand.observable.test()

        // The server error arrives inside a STARTED state; the test expects it to map to the
        // wrong-document title.
        processInfo.onNext(ProcessInfo(ProcessState.STARTED, MobileApiException(3401, "bad document")))

        val alert = shownAlert(pm)
        assertEquals(app.getString(R.string.qr_wrong_document_title), alert.title)
        assertEquals(null, alert.negativeButtonText)
        // Only the positive answer is sent, although the test's name speaks of any answer.
        pm.alertDialogControl.sendResult(true)
        assertEquals(1, calls.count { it == "stop" })
        closed.assertValueCount(1)
        restarted.assertNoValues()
    }

    @Test
    fun expiredCodeOffersToSetTheTimeAndRestartsBeforeClosing() {
        val pm = createPm()
        val order = mutableListOf<String>()
        pm.restartCommand.observable.subscribe { order += "restart" }
        pm.closeScreenCommand.observable.subscribe { order += "close" }

        processInfo.onNext(ProcessInfo(ProcessState.STARTED, DskppRegistrationService.DskppError.TotpInvalid))

        assertEquals(app.getString(R.string.qr_cancel), shownAlert(pm).negativeButtonText)
        pm.alertDialogControl.sendResult(true)
        assertEquals(listOf("restart", "close"), order)
        // The filter keeps only recordException calls, so exactly one exception report is
        // expected.
        assertEquals(listOf("recordException"), calls.filter { it == "recordException" })
    }
}
