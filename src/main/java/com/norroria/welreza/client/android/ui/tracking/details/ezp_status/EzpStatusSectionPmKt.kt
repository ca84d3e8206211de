/*
 * Supplies a factory extension that builds an EzpStatusSectionPm and attaches it to the receiving
 * presentation model as its child.
 */
@file:JvmName("EzpStatusSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking.details.ezp_status

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider

/**
 * The attachment runs inside also, so the returned model is already attached when the caller gets
 * it.
 */
fun PresentationModel.create(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    stringProvider: StringProvider
) =
    EzpStatusSectionPm(itemObservable, stringProvider)
        .also { it.attachToParent(this) }
