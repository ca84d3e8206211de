/*
 * Checks that SystemRequestUtilImpl hands an intent to SystemRequestActivity, which starts it for
 * a result, and that the result intent returns to the caller's callback. The test binds the app as
 * Koin's Context, builds the activity from the intent the app started, checks the forwarded
 * action, feeds back RESULT_OK with an extra, and idles the main looper before asserting.
 */
package ru.ralveno.utils.system_requests

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemRequestTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** A system request goes out through SystemRequestActivity and its result comes back to the caller. */
    @Test
    fun systemRequestResultReachesTheCaller() {
        val app: Application = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<Context> { app } }) }
        val results = mutableListOf<Intent>()
        SystemRequestUtilImpl().systemRequest(Intent(Intent.ACTION_GET_CONTENT)) { results += it }

        val activity = Robolectric.buildActivity(SystemRequestActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
        // The activity must have started the caller's intent for a result; that recorded intent is
        // then used to deliver the reply.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("picked", "image.jpg"))
        // Idling lets the result, sent back as a broadcast, reach the callback.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("image.jpg", results.single().getStringExtra("picked"))
        // The result goes to this app alone, not to any app that listens for the same action.
        assertEquals(app.packageName, shadowOf(app).broadcastIntents.last().`package`)
    }
}
