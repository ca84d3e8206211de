/*
 * Builds a scanner view and reads its child views by id after calling its setters, so each
 * assertion checks the view state the last setter left behind.
 */
package ru.welreza.barcodescannerview

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The scanner view shows its stop button and hint as the chosen scan mode and hint ask. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScannerViewTest {

    /**
     * JUnit creates a fresh test instance per test method, so each test starts from a new view;
     * the view is created in an AppCompat Light theme wrapped around the Robolectric application.
     */
    private val view = BarcodeScannerView(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    @Test
    fun onlyContinuousScanShowsTheStopButton() {
        val stop = view.findViewById<View>(R.id.btnStopScanning)

        view.applyScanMode(BarcodeScannerScanMode.CONTINUOUS)
        assertEquals(View.VISIBLE, stop.visibility)
        view.applyScanMode(BarcodeScannerScanMode.CONTINUOUS_MANUAL)
        // Modes other than CONTINUOUS hide the button with INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        assertEquals(View.INVISIBLE, stop.visibility)
        view.applyScanMode(BarcodeScannerScanMode.SINGLE)
        assertEquals(View.INVISIBLE, stop.visibility)
    }

    @Test
    fun noHintBringsBackTheDefaultOne() {
        val hint = view.findViewById<TextView>(R.id.tvScanHint)

        view.setHintText("Scan the parcel")
        assertEquals("Scan the parcel", hint.text.toString())
        // Passing null restores the library's default hint string rather than leaving the text
        // empty.
        view.setHintText(null)
        assertEquals(view.resources.getString(R.string.bcs_hint_barcode_scan_with_camera), hint.text.toString())
    }
}
