package com.norroria.welreza.client.android.ui.shared.widget

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneInputViewTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    private fun phoneView() = PhoneInputView(context)

    /** The delivery ordering phone field shows what is typed as a Russian number and reads back its digits. */
    @Test
    fun formatsTypedNumberAfterCountryCode() {
        val view = phoneView()
        view.setText("9161234567")
        assertEquals("+7 (916) 123-45-67", view.text.toString())
        assertEquals(view.text!!.length, view.selectionEnd)

        view.setText("+7 (916) 123-45-")
        assertEquals("+7 (916) 123-45", view.text.toString())

        view.setText("")
        assertEquals("", view.text.toString())
    }

    /** A first typed 7 stays the local number's first digit unless the field keeps it as the country code. */
    @Test
    fun firstSevenIsCountryCodeOnlyWhenKept() {
        val view = phoneView()
        view.setText("7")
        assertEquals("+7 (7", view.text.toString())

        val kept = EditText(context).apply { applyPhoneFormatting(keepRussia7 = true) }
        kept.setText("7")
        assertEquals("+7", kept.text.toString())
    }
}
