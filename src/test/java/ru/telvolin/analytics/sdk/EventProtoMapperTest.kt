/*
 * Checks that events survive the protobuf round trip. Each event is built through the public
 * Event2 types, turned into a proto, serialized, parsed and mapped back, and the fields that come
 * back are compared.
 */
package ru.telvolin.analytics.sdk

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.telvolin.analytics.sdk.publicapi.event2.Event2
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4Item
import ru.telvolin.analytics.sdk.publicapi.event2.ecommercecontract.g4.EcommerceGA4Name

class EventProtoMapperTest {

    /**
     * Goes through the full byte form rather than the builder alone, so the parse side is tested
     * as well.
     */
    private fun InternalEvent.overTheWire(): InternalEvent =
        toProto().build().toByteArray().parseProto().fromProto()

    @Test
    fun customEventKeepsItsFieldsThroughTheWireFormat() {
        val event = Event2.CustomEvent("tap", "home", mapOf("button" to "send", "count" to 3))
            .buildEvent(ShrinkerConfig())

        val back = event.overTheWire().mmEvent

        assertEquals("tap", back.event)
        assertEquals(event.mmEvent.eventType, back.eventType)
        assertEquals("home", back.title)
        assertEquals("send", back.eventData["button"])
        // Ints are sent as the protocol's long values.
        assertEquals(3L, back.eventData["count"])
    }

    @Test
    fun ecommerceItemsComeBackAsMapsAndCrashCauseOnlyForErrors() {
        val ecommerce = Event2.EcommerceGA4EventV2(
            EcommerceGA4Name.Custom("purchase"),
            EcommerceGA4(transactionId = "t1", items = listOf(EcommerceGA4Item(itemId = "a", price = 2.5)))
        ).buildEvent(ShrinkerConfig())

        // Ecommerce data comes back as nested maps and lists with snake_case keys such as item_id,
        // not as the EcommerceGA4 types.
        val data = ecommerce.overTheWire().mmEvent.eventData
        @Suppress("UNCHECKED_CAST")
        val items = (data["ecommerce"] as Map<String, Any?>)["items"] as List<Map<String, Any?>>
        assertEquals("a", items.single()["item_id"])
        assertEquals(2.5, items.single()["price"])

        // Builds an event of the given type that carries a crash cause, and returns the cause
        // after the round trip.
        val withCause = { type: String ->
            InternalEvent(InternalMmEvent(eventType = type, crashCause = "boom")).overTheWire().mmEvent.crashCause
        }
        assertEquals("boom", withCause("error"))
        assertEquals("boom", withCause("custom_error"))
        // For a plain "event" the cause comes back as an empty string instead of "boom".
        assertEquals("", withCause("event"))
    }

    @Test
    fun aListOfPlainValuesTravelsAsItsJsonText() {
        val event = Event2.CustomEvent("tap", "home", mapOf("tags" to listOf("a", "say \"hi\"")))
            .buildEvent(ShrinkerConfig())

        // The list arrives as one string of JSON text. Its items are separated by a comma and a
        // space, and inner quotes are escaped.
        assertEquals("""["a", "say \"hi\""]""", event.overTheWire().mmEvent.eventData["tags"])
    }
}
