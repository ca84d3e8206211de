package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo

/**
 * The install referrers of every store: Google Play through the fetcher, then GetApps, Galaxy
 * Store and RuStore through the source. Stores that give nothing are left out.
 */
@RestrictTo
internal class InstallReferrerRepository(
    private val playReferrer: InstallReferrerFetcher,
    private val storeReferrers: InstallReferrerSource,
) : SnapshotSource {
    override suspend fun loadAll(): List<Event3> = listOfNotNull(
        playReferrer.handleResult() as? Event3,
        storeReferrers.loadState(),
        storeReferrers.saveState(),
        storeReferrers.resetState(),
    )
}
