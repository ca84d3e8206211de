/*
 * Receives each emitted Session, reads the stored cookie matching id, runs
 * CookieMatcher.matchCookie with it, and saves a non-null result as the session id. A null match
 * leaves storage unchanged.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.analytics.sdk.logger.Logger

internal class SessionFlowCollector(private val cookieMatcher: CookieMatcher): FlowCollector<Session> {
    override suspend fun emit(value: Session) {
        onSessionChanged(value)
    }

    private suspend fun onSessionChanged(session: Session?) {
        Logger.v("MTSA_COOKIE", "On new session:$session")
        session ?: return
        val id = cookieMatcher.settingsRepository.getConfigSnapshot()?.cookieMatchingId
        val matchedId = cookieMatcher.matchCookie(id)
        matchedId?.let {
            cookieMatcher.settingsRepository.saveSessionId(it)
        }
    }
}
