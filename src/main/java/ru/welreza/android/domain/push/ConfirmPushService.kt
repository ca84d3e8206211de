package ru.welreza.android.domain.push

/**
 * Returns no value, so callers get no result to wait on.
 */
interface ConfirmPushService {

    /**
     * Confirms to the server that the push [guid] of [subType] was received.
     */
    fun confirmPush(guid: String, subType: String, broadcastId: String?, requestName: String)
}
