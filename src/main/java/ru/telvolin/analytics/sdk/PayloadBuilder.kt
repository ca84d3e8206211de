/*
 * Enriches an InternalEvent before it is sent. Flags derived from the event type and name steer
 * repository.collectData. The stored meta is fetched concurrently with the session refresh. The
 * result merges the new content object, a session block and a deeplink index into a copy of the
 * enriched meta template.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Полное заполнение данных события (обогащение)
 */
internal class PayloadBuilder(
    private val event: InternalEvent,
    private val repository: AutoDataRepository
) {
    suspend fun build(): InternalEvent = coroutineScope {

        val mmEv = event.mmEvent
        val isDeepLink = mmEv.eventType == "error"

        val isInternalError = (mmEv.eventType ==  "error")
                || mmEv.eventType == "sdk_error"
                || mmEv.eventType == "custom_error"

        val isFingerPrint = mmEv.eventType == "log" && mmEv.event == "log_fp"

        // Each flag goes to a differently named parameter: the "error" check to isZeroGenSession,
        // the three error types to accessToAnyApp, and the log_fp log to asyncSendingMode.
        val contentObject = repository.collectData(
            initialPayload = event.toPayload(),
            isZeroGenSession = isDeepLink,
            accessToAnyApp = isInternalError,
            asyncSendingMode = isFingerPrint)

        val isTests = event.meta.appStatic.fingerprintTests

        // Started as a child of coroutineScope so it runs while the session refreshes;
        // enrichMetaData receives the deferred itself.
        val cjAsync = async {
            repository.autoDataRepositoryCache.getEventById(isDeepLink, event.meta.appMeta.authState) ?: InternalMeta()
        }

        // For "error" events no refresh happens, so session stays null. Then, as with a null
        // refresh result, the event's own meta session is kept.
        val session = when{
            !isDeepLink -> repository.sessionController.refreshSession(mmEv.eventType == "log")
            else -> null
        }

        val mmEvent: InternalMmEvent = mmEv.copy(
            contentObject = contentObject
        )

        val template = EnrichmentHelper.enrichMetaData(metaDeferred = cjAsync)

        val sess = if (session != null)
            InternalMetaSession(
                sid = session.sessionId,
                mc = session.eventIndexInSession,
                sc = session.sessionActivationsCount,
                devSc = session.sessionCountForDevice.toInt()
            )
        else event.meta.session

        val deeplinkIndex = when {
            // An index is looked up only for deeplink events whose refreshed session has an id and
            // whose content has a string deeplink_route; otherwise deeplinkMc becomes null.
            mmEv.event == "deeplink" && session != null ->{
                session.sessionId?.let { sessionId ->
                    val value = mmEv.contentObject["deeplink_route"] as? String

                    value?.let {
                        repository.sessionController.getWebSessionIndex(
                            sessionId,
                            it
                        )
                    }
                }

            }
            else -> null
        }

        val sessC = sess.copy(
            deeplinkMc = deeplinkIndex
        )
        // Replaces the template's fingerprintTests with the incoming event's value.
        val sec = template.appStatic.copy(
            fingerprintTests = isTests
        )

        val tp = template.copy(
            session = sessC,
            appStatic = sec
        )

        InternalEvent(mmEvent, tp)
    }
}
