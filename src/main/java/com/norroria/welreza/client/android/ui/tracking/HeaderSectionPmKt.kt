/*
 * Builds a HeaderSectionPm from the given need-auth stream, attaches it to the calling
 * presentation model as its parent and returns it.
 */
@file:JvmName("HeaderSectionPmKt")

package com.norroria.welreza.client.android.ui.tracking

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel

fun PresentationModel.createHeaderSectionPm(
    isNeedAuthObservable: Observable<Boolean>
): HeaderSectionPm {
    return HeaderSectionPm(
        isNeedAuthObservable = isNeedAuthObservable
    ).also {
        it.attachToParent(this)
    }
}
