/*
 * Starts DeliveryEvaluationFeedbackActivity from its newIntent factory on the Robolectric
 * application. It checks that the activity stays open, takes its toolbar title from the string
 * resource and hosts a DeliveryEvaluationFeedbackFragment.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery

import androidx.appcompat.widget.Toolbar
import com.norroria.welreza.client.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The delivery-rating screen, opened as the help screen and the deep link open it, on the app's own DI graph. */
@RunWith(RobolectricTestRunner::class)
class DeliveryEvaluationFeedbackActivityTest {

    @Test
    fun opensWithItsListFragment() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            DeliveryEvaluationFeedbackActivity::class.java,
            DeliveryEvaluationFeedbackActivity.newIntent(app)
        ).setup().get()
        // Idling the main looper runs work posted during setup, so anything added asynchronously
        // is in place before the checks.
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertEquals(app.getString(R.string.feedback_delivery_evaluation_title),
            activity.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // firstOrNull with a type test finds the fragment whatever tag or container it was added
        // under.
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is DeliveryEvaluationFeedbackFragment })
    }
}
