/*
 * Creates a SizeAndWeightBlockPm from the foreign-package flag stream and attaches it to the
 * receiving PresentationModel as a child.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.domain.provider.StringProvider

fun PresentationModel.attachSizeAndWeightBlock(
    isForeignPackageObservable: Observable<Boolean>,
    stringProvider: StringProvider
) = SizeAndWeightBlockPm(isForeignPackageObservable, stringProvider)
    .apply { attachToParent(this@attachSizeAndWeightBlock) }
