/*
 * Moves parcels, keyed by barcode, into and out of the server archive through ArchiveApi.
 * Restoring also feeds each returned item's sort weight and status group to UpdateTrackedItem, one
 * update per item, and gathers the results into lists.
 */
package ru.welreza.android.data.repository

import io.reactivex.Observable
import io.reactivex.Single
import ru.welreza.android.data.provider.api.ArchiveApi
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItemArgs
import ru.welreza.android.logger.Logger

class ArchiveRepositoryImpl(
    private val api: ArchiveApi,
    private val updateTrackedItem: UpdateTrackedItem
) : ArchiveRepository {

    override fun archiveParcels(barcodes: List<String>): Single<List<String>> {
        Logger.info { "archive items" }
        // The archived barcodes are taken from the keys of the response map, in that map's
        // iteration order.
        return api.moveToArchive(ArrayList(barcodes)).map { it.keys.toList() }
    }

    override fun observeArchive(barcodeList: List<String>?): Observable<List<Any>> {
        // A null list is handled as an empty one, so the request is still sent.
        val barcodes = barcodeList.orEmpty()
        Logger.info { "restore items" }
        // Captured before the request so buffer(size) can emit all updates as one list. An empty
        // list still needs a buffer size of at least one, since buffer(0) throws.
        val size = maxOf(barcodes.size, 1)
        return api.restoreFromArchive(ArrayList(barcodes))
            .flatMapObservable {
                // Each map entry becomes a Pair, whose key is passed as the first
                // UpdateTrackedItemArgs value and whose value supplies the weight and status
                // group.
                Observable.fromIterable(it.toList())
            }
            .flatMap {
                val value = it.second
                updateTrackedItem.setArgs(
                    UpdateTrackedItemArgs(
                        it.first,
                        null,
                        value.sortOrderWeight,
                        value.statusGroup,
                        false,
                        ""
                    )
                ).createObservable()
            }
            .buffer(size)
    }
}
