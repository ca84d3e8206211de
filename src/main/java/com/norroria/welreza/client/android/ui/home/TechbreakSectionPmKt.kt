/*
 * Builds a TechbreakSectionPm and attaches it to the receiving presentation model as a child.
 */
package com.norroria.welreza.client.android.ui.home

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.repository.TechbreakRepository

fun PresentationModel.createTechbreakSectionPm(
    techbreakRepository: TechbreakRepository,
    onRefreshObservable: Observable<Unit>
): TechbreakSectionPm {
    // apply attaches the new model before returning it, so callers always get an already attached
    // child.
    return TechbreakSectionPm(techbreakRepository, onRefreshObservable)
        .apply { attachToParent(this@createTechbreakSectionPm) }
}
