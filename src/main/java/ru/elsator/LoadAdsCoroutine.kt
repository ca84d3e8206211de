package ru.elsator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdEventReporter.loadAds(response: List<String>) {
    // Sends the event URLs on the Default dispatcher; the call returns once all are sent.
    withContext(Dispatchers.Default) {
        EventBatchSender(response, eventStore, null).send()
    }
}
