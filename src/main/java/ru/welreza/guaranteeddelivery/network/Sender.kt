/*
 * Contract for sending one queued message over HTTP, reporting success as a Boolean.
 */
package ru.welreza.guaranteeddelivery.network

import ru.welreza.guaranteeddelivery.storage.entities.RichMessage

internal interface Sender {
    fun send(which: Int, message: RichMessage, additionalHeaders: String?): Boolean

    companion object {
        val TAG: String = Sender::class.java.simpleName
    }
}
