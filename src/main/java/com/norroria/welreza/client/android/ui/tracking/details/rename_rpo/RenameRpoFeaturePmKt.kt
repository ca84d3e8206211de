/*
 * Builds a RenameRpoFeaturePm from the given source, use case and mapper, and attaches it to the
 * receiver presentation model with attachToParent.
 */
@file:JvmName("RenameRpoFeaturePmKt")

package com.norroria.welreza.client.android.ui.tracking.details.rename_rpo

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem

fun PresentationModel.attachRenameRpoFeaturePm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    updateTrackedItem: UpdateTrackedItem,
    detailedTrackedItemViewModelMapper: DetailedTrackedItemViewModelMapper
) =
    RenameRpoFeaturePm(itemObservable, updateTrackedItem, detailedTrackedItemViewModelMapper).also {
        // also returns the created child, so the caller can bind the view to its actions, states
        // and commands.
        it.attachToParent(this)
    }
