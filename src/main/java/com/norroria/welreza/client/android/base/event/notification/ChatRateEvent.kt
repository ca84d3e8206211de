/*
 * Data event carrying a title, text and id; only the text is readable from outside.
 */
package com.norroria.welreza.client.android.base.event.notification

import java.io.Serializable
import ta.Event

data class ChatRateEvent(private val title: String,
                         private val text: String,
                         private val id: String) : Event(), Serializable {

    fun getText() = text
}
