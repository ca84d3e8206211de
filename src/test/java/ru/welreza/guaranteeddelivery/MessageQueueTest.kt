/*
 * Uses the guaranteed-delivery library's message queue on a real Room database under Robolectric.
 * The library is initialized first, then messages are inserted and read, deleted by guid and
 * finally cleared. Every snapshot is gathered on a worker thread and checked on the test thread.
 */
package ru.welreza.guaranteeddelivery

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.guaranteeddelivery.modules.LibraryModule
import ru.welreza.guaranteeddelivery.modules.StorageModule
import ru.welreza.guaranteeddelivery.storage.entities.RichMessage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageQueueTest {

    /**
     * A uid of 0 leaves the key to the database; all messages share the same date and JSON bodies,
     * and only the guid differs.
     */
    private fun message(guid: String) =
        RichMessage(0, guid, "2026-01-01T10:00:00Z", """{"k":"v"}""", """{"url":"200-url"}""")

    /** The queue keeps messages in the order they came, and a sent one leaves by its guid. */
    @Test
    fun queuedMessagesComeBackInOrderAndLeaveByGuid() {
        // Called before StorageModule.messageQueue is read below.
        LibraryModule.initialize(ApplicationProvider.getApplicationContext(), LibraryModule.BuildType.TEST, null)
        // Room refuses the main thread, as the library's workers never use it.
        val seen = Executors.newSingleThreadExecutor().submit<List<List<String>>> {
            val queue = StorageModule.messageQueue
            // The guid a is inserted twice, and the queue accepts the repeated guid as a separate
            // row.
            listOf("a", "b", "a", "c").forEach { queue.insert(message(it)) }
            val queued = queue.getAllMessages()
            // deleteByGuid removes every row with that guid, here both copies of a.
            queue.deleteByGuid("a")
            val afterSend = queue.getAllMessages()
            queue.deleteAll()
            listOf(queued.map { it.guid }, afterSend.map { it.guid }, queue.getAllMessages().map { it.guid },
                queued.map { it.uid.toString() })
        }.get()
        assertEquals(listOf("a", "b", "a", "c"), seen[0])
        assertEquals(listOf("b", "c"), seen[1])
        assertEquals(emptyList<String>(), seen[2])
        // Keys are assigned in insert order, starting at 1.
        assertEquals(listOf("1", "2", "3", "4"), seen[3])
    }
}
