/*
 * Builds an E22FeaturePm from an item stream and API, attaches it as a child of the receiving
 * presentation model, and returns it.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.api.e22.E22Api
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

fun PresentationModel.attach(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    e22Api: E22Api
) = E22FeaturePm(itemObservable, e22Api).also { it.attachToParent(this) }
