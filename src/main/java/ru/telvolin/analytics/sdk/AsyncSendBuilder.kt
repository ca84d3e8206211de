/*
 * Starts an async read of session parameters from the repository cache, passing the forced flag on
 * and falling back to an empty map.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class AsyncSendBuilder(
    private val components: AutoDataRepository,
    private val forced: Boolean
) {
    operator fun invoke(scope: CoroutineScope): Deferred<HashMap<String, Any>> = scope.async {
        components.autoDataRepositoryCache.getSessionParams(forced) ?: hashMapOf()
    }
}
