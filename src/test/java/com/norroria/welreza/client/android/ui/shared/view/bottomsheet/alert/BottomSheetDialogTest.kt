/*
 * Checks the template bottom sheet dialog inside a host activity that implements its main button
 * listener. show() starts the host, builds the dialog from a template and a result id, shows it
 * under the tag alert and drains the main looper so that its views exist. Tests then read views
 * from the dialog window and click the main button, and the host's clicked field holds the result
 * id that came back.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet.alert

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norroria.welreza.client.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetDialogTest {

    /**
     * The app theme is set before super.onCreate, so the dialog's views inflate with the app's
     * styles.
     */
    class Host : AppCompatActivity(), BottomSheetDialog.OnBottomSheetDialogMainButtonClickListener {
        /**
         * Stays null until the dialog reports a main button click.
         */
        var clicked: Int? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onMainButtonClicked(resultId: Int) {
            clicked = resultId
        }
    }

    private fun show(template: BottomSheetDialogTemplate, resultId: Int): Pair<Host, BottomSheetDialog> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = BottomSheetDialog.newInstanceFromTemplate(template, resultId)
        dialog.show(host.supportFragmentManager, "alert")
        // Showing commits the fragment asynchronously; idling runs that commit, so requireDialog
        // finds a dialog.
        ShadowLooper.idleMainLooper()
        return host to dialog
    }

    @Test
    fun suggestionShowsItsTextsAndReportsTheMainButtonWithItsResultId() {
        val (host, dialog) = show(BottomSheetDialogTemplate.PICKER_SUGGEST_DIALOG, 1117)
        val window = dialog.requireDialog().window!!.decorView
        assertEquals(host.getString(R.string.alert_picker_suggest_title), window.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.secondaryButton).visibility)
        // no subtitle in a template: its view is hidden
        assertEquals(View.GONE, window.findViewById<View>(R.id.tvSubDescription).visibility)

        // After the click the host receives 1117, the id passed to show, and nothing is found
        // under the tag, so the dialog has dismissed itself.
        window.findViewById<View>(R.id.mainButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1117, host.clicked)
        assertNull(host.supportFragmentManager.findFragmentByTag("alert"))
    }

    @Test
    fun noticeHasNoSecondaryButton() {
        // The payment info template is shown with its secondary button gone.
        val (_, dialog) = show(BottomSheetDialogTemplate.SBP_SUBSCRIPTION_PAYMENT_INFO_DIALOG, 1)
        assertEquals(View.GONE, dialog.requireDialog().window!!.decorView.findViewById<View>(R.id.secondaryButton).visibility)
    }
}
