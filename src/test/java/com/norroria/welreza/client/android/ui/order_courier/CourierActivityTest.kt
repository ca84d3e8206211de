/*
 * Opens CourierActivity from its createIntent factory with a null second argument. It checks that
 * the activity stays open, has a toolbar navigation icon and shows a CourierFragment in the
 * primary container.
 */
package com.norroria.welreza.client.android.ui.order_courier

import android.view.View
import com.norroria.welreza.client.android.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Calling a courier: the shipment screen opens CourierActivity, which shows the courier order form. */
@RunWith(RobolectricTestRunner::class)
class CourierActivityTest {

    @Test
    fun opensTheCourierOrderForm() {
        val intent = CourierActivity.createIntent(RuntimeEnvironment.getApplication(), null)
        val activity = Robolectric.buildActivity(CourierActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertFalse(activity.isFinishing)
        assertNotNull(activity.toolbar.navigationIcon)
        val form = activity.supportFragmentManager.findFragmentById(R.id.primary_content_container)
        assertTrue(form is CourierFragment)
        val view = form!!.requireView()
        // isShown needs the view and all its ancestors to be visible, so each of these four form
        // controls must actually be on screen, not merely present in the layout.
        listOf(R.id.fromInputAddress, R.id.fromPhoneInput, R.id.dateTime, R.id.callCourierButton).forEach {
            assertTrue(view.findViewById<View>(it).isShown)
        }
    }
}
