/*
 * Sends each event URL through the API in turn and gathers the failures into one SendEventError,
 * or returns null when every request succeeds.
 */
package ru.elsator

import retrofit2.Response

internal class EventBatchSender(
    private val events: List<String>,
    private val apiHolder: ApiHolder,
    private val limit: Int?,
) {

    /**
     * Returns an error containing a list of error codes returned in response of
     * events that were not sent.
     * */
    suspend fun send(): SendEventError? {
        val errorCodes = mutableListOf<Int>()

        events.forEach { url ->
            val error = runCatching {
                apiHolder.elsatorAdsApi.fetchAd(url, limit).apply {
                    if (!isSuccessful) {
                        throw CodedException(
                            code = code(),
                            message = message(),
                        )
                    }
                }
            }.exceptionOrNull()

            if (error != null) {
                AdLogger.log(3, "Event wasn\'t sent. Cause: ${error.localizedMessage}")
                // HTTP failures keep their status code and any other exception records -1; for
                // example, a 500 and a timeout give [500, -1].
                errorCodes.add((error as? CodedException)?.code ?: -1)
            }
        }

        // The error carries the codes and the total event count, so two failures out of five give
        // two codes with 5.
        return if (errorCodes.isNotEmpty()) {
            SendEventError(
                errorCodes,
                events.size,
            )
        } else null
    }
}
