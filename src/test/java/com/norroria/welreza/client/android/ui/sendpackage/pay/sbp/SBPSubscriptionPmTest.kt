/*
 * Checks the SBP subscription presentation model against a hand-written subscription manager and
 * proxy fakes for its other dependencies. Each test builds a fresh model through pm(), which moves
 * it to CREATED and records in savedCounts every value the model passes to setTabSelectionCount.
 * Status checks go through fetchStatus and are read with blockingGet. The activation path is
 * driven through activateAction, and the main looper is advanced with idle() before its commands
 * or dialogs are read. A failure given to Manager is returned only by deactivateSubscription.
 */
package com.norroria.welreza.client.android.ui.sendpackage.pay.sbp

import android.app.Application
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.time.Duration
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.DialogControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionManager
import ru.welreza.android.domain.sbpsubscription.SBPSubscriptionProgress
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.entities.sbp.SBPSubscriptionStatus
import ru.welreza.entities.sbp.SBPSubscriptionStatusData
import ru.welreza.mobileapp.network.api.MobileApiException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SBPSubscriptionPmTest {

    /**
     * observeSubscriptionState emits the given status once. deactivateSubscription yields the
     * status data, or fails with failure when one is given. activateSubscription adds one to
     * activations each time its Single is subscribed.
     */
    private class Manager(val status: SBPSubscriptionStatusData, val failure: Throwable? = null) : SBPSubscriptionManager {
        var activations = 0
        override fun activateSubscription(): Single<String> = Single.fromCallable { activations++; "https://pay.test/new" }
        override fun deactivateSubscription(): Single<SBPSubscriptionStatusData> =
            failure?.let { Single.error(it) } ?: Single.just(status)
        override fun reset() {}
        override fun refreshStatus() {}
        override fun observeSubscriptionState(): Observable<SBPSubscriptionStatus> = Observable.just(status.status)
        override fun observeProgress(): Observable<SBPSubscriptionProgress> = Observable.never()
    }

    /**
     * Holds the arguments of the setTabSelectionCount calls, in call order, across every model
     * built within one test.
     */
    private val savedCounts = mutableListOf<Int>()

    /**
     * Builds a dynamic proxy for interface T that hands every call's method name and arguments to
     * answer. The default answer returns null for every call, so a test handles only the methods
     * it cares about.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    private fun pm(manager: Manager, tabOrder: Int = 0): SBPSubscriptionPm {
        // getTabOrder returns the test's tabOrder, and setTabSelectionCount records its Int
        // argument. Every other method returns null.
        val preferences = fake<UserExperiencePreferences> { name, args ->
            when (name) {
                "getTabOrder" -> tabOrder
                "setTabSelectionCount" -> savedCounts.add(args!![0] as Int)
                else -> null
            }
        }
        // Trampoline schedulers run the use case's work on the calling thread, so results are
        // ready without waiting.
        val deps = BaseRxUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline())
        return SBPSubscriptionPm(manager, preferences, GetCachedUser(deps, fake()), fake()).also {
            // RxPM runs the model's onCreate on the CREATED event, which is where its reactions
            // are set up, so this comes before any action is sent.
            it.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        }
    }

    private fun status(status: SBPSubscriptionStatus, url: String? = null) = SBPSubscriptionStatusData(status, url)

    /**
     * Runs what is queued on the main looper, including work delayed by up to one second, before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun activeSubscriptionIsConfirmedOnlyBeforeThreeAttempts() {
        // An ACTIVE status with stored order 2 gives true and saves 3, one more than the stored
        // value.
        assertTrue(pm(Manager(status(SBPSubscriptionStatus.ACTIVE)), tabOrder = 2).fetchStatus(true, true).blockingGet())
        assertEquals(listOf(3), savedCounts)

        // At stored order 3, every flag combination tried gives false, and savedCounts still holds
        // only the 3 from the first model, so nothing more is saved.
        val exhausted = pm(Manager(status(SBPSubscriptionStatus.ACTIVE)), tabOrder = 3)
        assertFalse(exhausted.fetchStatus(true, true).blockingGet())
        assertFalse(exhausted.fetchStatus(true, false).blockingGet())
        assertFalse(exhausted.fetchStatus(false, true).blockingGet())
        assertEquals(listOf(3), savedCounts)
    }

    @Test
    fun missingSubscriptionStartsActivationAndFailedOneOffersRetry() {
        val missing = pm(Manager(status(SBPSubscriptionStatus.NONE)))
        // Subscribes before fetchStatus so that the activation command emitted during the call is
        // captured.
        val activations = missing.activationCommand.observable.test()
        assertTrue(missing.fetchStatus(true).blockingGet())
        assertEquals(1, activations.valueCount())

        val failed = pm(Manager(status(SBPSubscriptionStatus.FAILED)))
        assertTrue(failed.fetchStatus(true).blockingGet())
        // A FAILED status still makes fetchStatus return true, and it shows the failure dialog.
        assertTrue(failed.failureDialog.displayed.value is DialogControl.Display.Displayed<*>)
    }

    @Test
    fun failedStatusCheckShowsItsErrorAndGoesNoFurther() {
        // The manager fails with MobileApiException code 4201; the check still returns true and
        // shows the API error dialog.
        val refused = pm(Manager(status(SBPSubscriptionStatus.NONE), MobileApiException(4201, "refused")))
        assertTrue(refused.fetchStatus(true, true).blockingGet())
        assertTrue(refused.apiErrorDialog.displayed.value is DialogControl.Display.Displayed<*>)
    }

    @Test
    fun activationReusesCreatedUrlAndMapsApiErrors() {
        // This CREATED status already carries a URL. Activation emits that URL and never calls
        // activateSubscription, so activations stays 0.
        val created = Manager(status(SBPSubscriptionStatus.CREATED, "https://pay.test/created"))
        val pm = pm(created)
        val urls = pm.activationResultCommand.observable.test()
        pm.activateAction.consumer.accept(Unit)
        idle()
        urls.assertValue("https://pay.test/created")
        assertEquals(0, created.activations)

        // Code 4201 ends in the API error dialog with the failure dialog absent, while code 4202
        // below shows the failure dialog, so the dialog shown depends on the exception's code.
        val refused = pm(Manager(status(SBPSubscriptionStatus.NONE), MobileApiException(4201, "refused")))
        refused.activateAction.consumer.accept(Unit)
        idle()
        assertTrue(refused.apiErrorDialog.displayed.value is DialogControl.Display.Displayed<*>)
        assertEquals(DialogControl.Display.Absent, refused.failureDialog.displayed.value)

        val rejected = pm(Manager(status(SBPSubscriptionStatus.NONE), MobileApiException(4202, "rejected")))
        rejected.activateAction.consumer.accept(Unit)
        idle()
        assertTrue(rejected.failureDialog.displayed.value is DialogControl.Display.Displayed<*>)
    }
}
