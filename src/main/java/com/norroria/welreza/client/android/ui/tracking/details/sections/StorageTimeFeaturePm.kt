/*
 * Builds the single state that drives the storage-time section from a stream of tracked items.
 * Each incoming item is stored, and a visibility flag is derived from it, while expand and
 * collapse actions write their own flags. Whenever any of these changes, a new Data is built from
 * the latest values and published to dataState, once an item has arrived.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.entities.ti.StorageTimeStatus

class StorageTimeFeaturePm(private val itemStream: Observable<DetailedTrackedItemViewModel>) :
    SugaredPresentationModel() {

    val expandAction = Action<Boolean>()
    val collapseAction = Action<Boolean>()

    val dataState = State<StorageTimeDelegate.Data>()

    private val collapsedState = State(false)
    private val expandedState = State(true)
    private val visibleState = State(false)
    private val itemState = State<DetailedTrackedItemViewModel>()

    override fun performCreate() {
        super.performCreate()
        untilDestroy(itemStream) { acceptValue(itemState, it) }

        untilDestroy(itemState.observable.map { it.hasStorageTime() }) { acceptValue(visibleState, it) }

        untilDestroy(expandAction.observable) { acceptValue(expandedState, it) }
        untilDestroy(collapseAction.observable) { acceptValue(collapsedState, it) }
        // The filter guards the read of itemState.value before the first item arrives. Because
        // expandedState starts true, the first Data flag stays false until expandAction sends
        // false for an item that has storage time. Consecutive equal Data values are dropped.
        untilDestroy(
            Observable.merge(visibleState.observable, itemState.observable, expandedState.observable, collapsedState.observable)
                .filter { itemState.hasValue() }
                .map { StorageTimeDelegate.Data(!expandedState.value && visibleState.value, itemState.value, collapsedState.value) }
                .distinctUntilChanged()
        ) { acceptValue(dataState, it) }
    }

    /**
     * A status of UNKNOWN or a missing end date hides the section.
     */
    private fun DetailedTrackedItemViewModel.hasStorageTime(): Boolean {
        return storageTimeStatus != StorageTimeStatus.UNKNOWN && storageEndDate != null
    }
}
