/*
 * Unit tests for push processors without Android: AttestProcessor turns an attest push into an
 * event and refuses one with no code. The test also checks how the field delegates of
 * PushMessageProcessor read values, using a small subclass built only for reading fields.
 */
package com.norroria.welreza.client.android.base.gcm.processing

import android.content.Context
import android.content.ContextWrapper
import com.norroria.welreza.client.android.base.event.notification.NotificationEvents
import com.norroria.welreza.client.android.base.gcm.processing.impl.AttestProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PushMessageProcessorTest {

    // The processors tested here read only the push data, never the context.
    private val context: Context = ContextWrapper(null)

    @Test
    fun attestPushGivesTheAttestEventAndNoNotification() {
        // An attest push must yield no notification, only an AttestEvent carrying the nonce and
        // code exactly as they arrived.
        val result = AttestProcessor(context).process(mapOf("pushNonce" to "n1", "pushCode" to "c1"))

        assertNull(result.notificationInfo)
        val event = result.notificationEvent as NotificationEvents.AttestEvent
        assertEquals("n1", event.pushNonce)
        assertEquals("c1", event.pushCode)
    }

    @Test(expected = IllegalArgumentException::class)
    fun attestPushWithoutCodeIsRefused() {
        // Leaving out pushCode must throw IllegalArgumentException rather than produce an event
        // with no code.
        AttestProcessor(context).process(mapOf("pushNonce" to "n1"))
    }

    /** Reads push fields through the base class's delegates, the way the processors do. */
    private class Fields(context: Context, data: Map<String, String>) : PushMessageProcessor(context) {
        /**
         * Given an explicit key, the delegate reads that key: id comes from chatId.
         */
        val id: String by PushKeyStringDelegate(data, "chatId")
        /**
         * Given no key, the delegate reads the property's own name; title is missing from the map,
         * so it reads as null.
         */
        val title: String? by PushKeyStringDelegate(data)
        /**
         * silent reads the "silent" key, and the test expects "TRUE" to count as true, so case
         * does not matter.
         */
        val silent: Boolean by PushKeyBooleanDelegate(data)
        /**
         * sticky reads isSticky, and the test expects "yes" to read as false: only a true spelling
         * counts.
         */
        val sticky: Boolean by PushKeyBooleanDelegate(data, "isSticky")

        override fun process(data: Map<String, String>): Result = throw UnsupportedOperationException()
    }

    @Test
    fun pushFieldsAreReadByKeyOrByPropertyName() {
        val fields = Fields(context, mapOf("chatId" to "42", "silent" to "TRUE", "isSticky" to "yes"))

        assertEquals("42", fields.id)
        assertNull(fields.title)
        assertTrue(fields.silent)
        assertFalse(fields.sticky)
    }
}
