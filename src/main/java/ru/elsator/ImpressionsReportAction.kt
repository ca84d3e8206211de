/*
 * Sends an ad's impression URLs through EventBatchSender on the IO dispatcher. If the send returns
 * a non-null result and the event type is IMPRESSION, the failure is reported to analytics along
 * with the ad details and network availability.
 */
package ru.elsator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImpressionsReportAction(
    private val reporter: AdEventReporter,
    private val impressions: List<String>,
    private val adData: AdData2,
    private val eventType: EventType,
) {
    suspend fun report() {
        // Captured before sending, so the report reflects the network state at the start of the
        // attempt.
        val isNetworkAvailable = AdUtils2.isNetworkAvailable()
        val result = withContext(Dispatchers.IO) {
            EventBatchSender(impressions, reporter.eventStore, adData.size).send()
        }
        // Failures for event types other than IMPRESSION are dropped without a report.
        if (result != null && eventType == EventType.IMPRESSION) {
            Analytics2.reportEvent(
                InAppSendEventError(
                    adData.adType,
                    adData.source,
                    adData.id,
                    adData.priority,
                    isNetworkAvailable,
                    result
                )
            )
        }
    }
}
