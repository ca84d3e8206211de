package ru.elsator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdRequester.loadAds(response: List<AdData>) {
    // Constructs EventBatchSender on the Default dispatcher; the call returns once construction
    // finishes.
    withContext(Dispatchers.Default) {
        EventBatchSender(response, eventStore)
    }
}
