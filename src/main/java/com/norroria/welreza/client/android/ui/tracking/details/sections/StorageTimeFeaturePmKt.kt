/*
 * Lets a parent presentation model create the storage-time child from an item stream and attach it
 * to itself in one call.
 */
@file:JvmName("StorageTimeFeaturePmKt")

package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel

fun PresentationModel.attachStorageTimeFeature(itemStream: Observable<DetailedTrackedItemViewModel>): StorageTimeFeaturePm {
    return StorageTimeFeaturePm(itemStream).apply { attachToParent(this@attachStorageTimeFeature) }
}
