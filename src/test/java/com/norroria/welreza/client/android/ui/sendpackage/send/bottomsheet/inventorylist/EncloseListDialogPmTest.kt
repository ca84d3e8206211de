/*
 * Checks the submit step of the inventory list dialog model. submit() builds a model from the
 * given rows with a limit of 1000 and the SIMPLE way type, moves it to CREATED, subscribes to
 * results, presses submit and drains the main looper. It returns the lists emitted together with
 * the dialog state, so each test sees either a submitted list or an error message.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.inventorylist

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.R
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.DialogControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welreza.android.domain.model.sendpackage.EncloseListItem
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.entities.sendpackage.WayType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncloseListDialogPmTest {

    /**
     * These are real app resources, so the error texts are compared with the strings the model
     * reads through ResourcesStringProvider.
     */
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources

    private fun submit(vararg items: EncloseListItem): Pair<List<List<EncloseListItem>>, DialogControl.Display> {
        val pm = EncloseListDialogPm(items.toMutableList(), 1000, WayType.SIMPLE, ResourcesStringProvider(resources))
        pm.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
        val results = pm.resultCommand.observable.test()
        pm.submitAction.consumer.accept(Unit)
        // Runs the work the model posted to the main looper, so its result or dialog is set before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return results.values() to pm.dialogControl.displayed.value
    }

    @Test
    fun filledListIsSubmittedWithoutBlankRows() {
        // The blank default item is dropped, the filled row is emitted unchanged, and no dialog is
        // shown.
        val (results, dialog) = submit(EncloseListItem("book", 2, 300), EncloseListItem())
        assertEquals(listOf(listOf(EncloseListItem("book", 2, 300))), results)
        assertEquals(DialogControl.Display.Absent, dialog)
    }

    @Test
    fun itemWithoutCountOrOverTheLimitIsRefused() {
        // A count of 0 makes a row unfilled: nothing is emitted and the fill-items error is shown.
        val (noCount, missing) = submit(EncloseListItem("book", 0, 300))
        assertTrue(noCount.isEmpty())
        assertEquals(
            DialogControl.Display.Displayed(resources.getString(R.string.send_package_fill_inventory_items_error)),
            missing
        )

        // Rows of 600 and 500 make 1100, more than the 1000 given in submit(), so nothing is
        // emitted and the maximum message is shown.
        val (overLimit, limit) = submit(EncloseListItem("book", 1, 600), EncloseListItem("pen", 1, 500))
        assertTrue(overLimit.isEmpty())
        val text = ((limit as DialogControl.Display.Displayed<*>).data as String)
        // Formatting the maximum message with an empty argument and trimming it gives its fixed
        // start, so the check holds whatever amount the model inserts.
        assertTrue(text, text.startsWith(resources.getString(R.string.send_package_max_simple, "").trim()))
    }
}
