package ru.ralveno.utils.system_requests

import android.content.Intent

/**
 * Hands an intent to the system through SystemRequestActivity and gives back the result intent.
 */
interface SystemRequestUtil {
    fun systemRequest(requestIntent: Intent, requestResult: (Intent) -> Unit)
}
