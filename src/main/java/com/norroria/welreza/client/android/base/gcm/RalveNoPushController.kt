/*
 * Singleton whose checks all return false or null and whose confirmMessage does nothing.
 */
package com.norroria.welreza.client.android.base.gcm

import javax.inject.Singleton

@Singleton
class RalveNoPushController {

    fun isRalveNoMessage(data: Map<String, String>): Boolean = false

    fun extractMessageId(data: Map<String, String>): String? = null

    fun canHandle(message: Any?): Boolean = false

    fun confirmMessage(messageId: String) { }
}
