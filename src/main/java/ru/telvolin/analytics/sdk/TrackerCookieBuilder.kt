/*
 * Builds "_ma=<sessionId>.<timestamp>", e.g. "_ma=abc.1234". A null session inserts the text null.
 */
package ru.telvolin.analytics.sdk

internal class TrackerCookieBuilder(private val controller: SessionManager3) {

    suspend fun build(): String {
        val session = controller.sessionRepository.updateState(false, false)

        return "_ma=${session?.sessionId}.${controller.currentTimeSource.getTimestamp()}"
    }
}
