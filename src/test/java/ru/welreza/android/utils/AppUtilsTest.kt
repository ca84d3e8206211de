/*
 * Tests AppUtils and IOUtils on Robolectric with a plain Application. The cases are clipboard
 * copies with and without a label, intent checks and link opening when no installed app handles
 * them, running a block on the main thread, and a text round trip through a temp file.
 */
package ru.welreza.android.utils

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Copying a tracking number: with a label and text, or with the text alone. */
    @Test
    fun copyToClipboardKeepsTheTextAndItsLabel() {
        // Read back from the same system clipboard service that AppUtils writes to.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        AppUtils.copyToClipboard(context, "postal_code_label", "101000")
        assertEquals("101000", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("postal_code_label", clipboard.primaryClip!!.description.label)
        // The overload without a label replaces the clip; only its text is checked.
        AppUtils.copyToClipboard(context, "RA123456789RU")
        assertEquals("RA123456789RU", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun anIntentThatNoAppHandlesIsNotStarted() {
        // Robolectric's package manager has no app registered for this geo VIEW intent, so it
        // resolves to nothing.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:55.75,37.61"))
        assertFalse(AppUtils.canHandleIntent(context, intent))
        // A null context gives false rather than an exception.
        assertFalse(AppUtils.canHandleIntent(null, intent))
        // openLink reports false when no app can open the link.
        assertFalse(AppUtils.openLink(context, "https://localhost/track"))
    }

    @Test
    fun runOnUiThreadRunsAtOnceOnTheMainThread() {
        var ran = false
        // The JUnit thread is Robolectric's main thread, so the block is expected to run before
        // the call returns.
        AppUtils.runOnUiThread { ran = true }
        assertTrue(ran)
    }

    @Test
    fun ioUtilsWritesAndReadsTextAsUtf8() {
        val file = File.createTempFile("ioutils", ".txt")
        // The Cyrillic text comes back unchanged, which needs the same charset for the write and
        // the read.
        IOUtils.writeToFile("Почта", file)
        assertEquals("Почта", IOUtils.readFileToString(file))
        file.delete()
    }
}
