/*
 * Exercises ScreenPresentationModel through a small subclass. Errors passed to handleCommonError
 * come out as commands. States built with mapToState start following their source only after the
 * CREATED lifecycle event. defaultAction turns into a BackMessage on navigationMessages until the
 * model is destroyed.
 */
package ru.welreza.core.rxpm

import android.app.Application
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.navigation.NavigationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenPresentationModelTest {

    /**
     * Exposes the pieces under test: an input action, a state that doubles it, and fail, which
     * forwards to handleCommonError with closeTheApp true by default.
     */
    private class TestPm : ScreenPresentationModel() {
        val input = Action<Int>()
        val doubled = input.observable.mapToState { it * 2 }
        fun fail(t: Throwable, closeTheApp: Boolean = true) = handleCommonError(t, closeTheApp)
    }

    /**
     * Returns a model already past CREATED, which the tests that need live states and commands
     * rely on.
     */
    private fun created() = TestPm().also {
        it.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
    }

    @Test
    fun errorsBecomeTheCommandsTheScreenShows() {
        val pm = created()
        val seen = mutableListOf<String>()
        pm.invalidDeviceTokenCommand.observable.subscribe { seen += "device" }
        pm.invalidTokenCommand.observable.subscribe { seen += "token" }
        pm.invalidApiCommand.observable.subscribe { seen += "api" }
        pm.connectionCommand.observable.subscribe { seen += "connection:$it" }

        // The expected order shows code 1005 reaching the device-token command, 1020 the token
        // command and 1009 the API command, while a ConnectionException reaches the connection
        // command carrying the closeTheApp flag, here false.
        pm.fail(MobileApiException(1005, "device"))
        pm.fail(MobileApiException(1020, "token"))
        pm.fail(MobileApiException(1009, "api"))
        pm.fail(ConnectionException(), closeTheApp = false)

        assertEquals(listOf("device", "token", "api", "connection:false"), seen)
    }

    @Test
    fun aCommandSentWhileNoViewObservesReachesTheNextView() {
        val pm = created()
        // Sent before anyone subscribes, yet the later subscriber still gets the value once; it is
        // true because fail defaults closeTheApp to true.
        pm.fail(ConnectionException())
        val seen = mutableListOf<Boolean>()
        pm.connectionCommand.observable.subscribe { seen += it }
        assertEquals(listOf(true), seen)
    }

    @Test
    fun statesFollowTheirSourceOnlyOnceTheModelIsCreated() {
        val pm = TestPm()
        pm.input.consumer.accept(1)
        // A value accepted before CREATED leaves the state empty; 21 accepted afterwards gives 21
        // * 2 = 42.
        assertTrue(!pm.doubled.hasValue())
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        pm.input.consumer.accept(21)
        assertEquals(42, pm.doubled.value)
    }

    @Test
    fun backSendsABackMessage() {
        val pm = created()
        val messages = mutableListOf<NavigationMessage>()
        pm.navigationMessages.observable.subscribe { messages += it }
        pm.defaultAction.consumer.accept(Unit)
        assertTrue(messages.single() is BackMessage)
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.DESTROYED)
        // After DESTROYED the same action produces no message, so the list stays at one.
        pm.defaultAction.consumer.accept(Unit)
        assertEquals(1, messages.size)
    }
}
