/*
 * Implements WebSessionProvider without any session. It logs once at creation, exposes two shared
 * flows that nothing emits to, and returns fixed values from every query.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.analytics.sdk.logger.Logger

class EmptySessionController: WebSessionProvider {

    private val sessionIdFlow: SharedFlow<String>
    private val sessionEventFlow: SharedFlow<String>

    init {
        Logger.v("MTSA_SESSION", "Init empty controller")
        // Each flow wraps its own MutableSharedFlow that is held nowhere else, so collectors
        // suspend without ever receiving items.
        sessionIdFlow = MutableSharedFlow<String>().asSharedFlow()
        sessionEventFlow = MutableSharedFlow<String>().asSharedFlow()
    }

    override fun observeSessionId() = sessionEventFlow

    override fun observeSessionState() = sessionIdFlow

    override suspend fun getWebSessionQueryItemAsync(url: String): String? {
        return ""
    }

    override fun getWebSessionQueryItemBlocking(url: String): String {
        return ""
    }

    override suspend fun refreshSession(isLog: Boolean): Session? {
        // Returns a Session built from its default values rather than null.
        return Session()
    }

    override fun getWebSessionIndex(sessionId: String, deeplinkRoute: String): Int? {
        return -1
    }
}
