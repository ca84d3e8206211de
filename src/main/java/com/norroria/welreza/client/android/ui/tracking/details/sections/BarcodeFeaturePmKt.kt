/*
 * Creates a BarcodeFeaturePm and attaches it to the receiving presentation model as a child, so
 * the caller gets back a model that is already attached.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.helper.ClipboardHelper
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.barcodeFeaturePm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    clipboardHelper: ClipboardHelper,
    settingsRepository: SettingsRepository
) = BarcodeFeaturePm(itemObservable, clipboardHelper, settingsRepository).also {
    it.attachToParent(this)
}
