/*
 * Starts a coroutine in the given scope that fetches filtered session parameters with the fixed
 * cache and force flags, replacing a null result with an empty map.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class DeferredDataLoader(
    private val scope: CoroutineScope,
    private val repository: AnalyticsDataSource,
    private val fromCache: Boolean,
    private val isForced: Boolean
) {


    fun loadAsync(): Deferred<HashMap<String, Any>> {
        return scope.async {
            repository.getSessionParamsFiltered(fromCache, isForced) ?: hashMapOf()
        }
    }
}
