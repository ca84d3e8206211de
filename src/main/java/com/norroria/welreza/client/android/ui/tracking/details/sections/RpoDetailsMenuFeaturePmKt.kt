/*
 * Builds an RpoDetailsMenuFeaturePm from the given renaming stream and settings repository, and
 * attaches it as a child of the receiving presentation model before returning it.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.repository.SettingsRepository

fun PresentationModel.attachRpoDetailsMenuFeaturePm(
    isRpoRenamingObservable: Observable<Boolean>,
    settingsRepository: SettingsRepository
): RpoDetailsMenuFeaturePm {
    return RpoDetailsMenuFeaturePm(
        isRpoRenamingObservable = isRpoRenamingObservable,
        settingsRepository = settingsRepository
    )
        .also { it.attachToParent(this) }
}
