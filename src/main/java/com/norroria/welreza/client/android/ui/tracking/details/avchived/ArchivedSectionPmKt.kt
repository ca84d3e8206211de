/*
 * Creates an ArchivedSectionPm and attaches it to the receiver presentation model, so the child
 * follows the parent's lifecycle.
 */
package com.norroria.welreza.client.android.ui.tracking.details.avchived

import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.ArchiveRepository
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel

/**
 * Returns the attached child so the caller can bind its states, actions and commands.
 */
internal fun PresentationModel.attachArchivedSectionPm(
        itemObservable: Observable<DetailedTrackedItemViewModel>,
        archiveRepository: ArchiveRepository,
        stringProvider: StringProvider,
): ArchivedSectionPm =
        ArchivedSectionPm(
                itemObservable,
                archiveRepository,
                stringProvider,
        ).also { it.attachToParent(this) }
