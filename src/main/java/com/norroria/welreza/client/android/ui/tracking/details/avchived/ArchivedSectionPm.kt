/*
 * Builds the state for the archived section of a tracked item's details screen and runs the
 * return-from-archive request. Items and progress are mapped together into ArchivedDelegate.Data.
 * Archive actions call the repository while progress is on. Each repository emission becomes a
 * close-screen command, and errors go to errorCommand.
 */
package com.norroria.welreza.client.android.ui.tracking.details.avchived

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.ArchiveRepository
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.rxpm.ScreenPresentationModel

class ArchivedSectionPm(
        itemObservable: Observable<DetailedTrackedItemViewModel>,
        private val archiveRepository: ArchiveRepository,
        private val stringProvider: StringProvider,
) : ScreenPresentationModel() {

    private val detailsState = itemObservable.toState { passThrough(it) }

    private val progressState = PresentationModel.State(false)
    val archiveAction = PresentationModel.Action<List<String>>()
    val closeAction = PresentationModel.Action<Unit>()

    /**
     * Emits once both sources have a value; progress starts at false, so the first item already
     * yields Data.
     */
    val archivedItemState = Observable.combineLatest(
            detailsState.observable,
            progressState.observable,
            BiFunction { item: DetailedTrackedItemViewModel, _: Boolean -> item }
    ).toState { mapToData(it) }

    val closeScreenCommand = archiveAction.observable
            .filter { !progressState.value }
            .flatMap {
                archiveRepository.observeArchive(it)!!
                        .doOnSubscribe { progressState.consumer.accept(true) }
                        .doFinally { progressState.consumer.accept(false) }
            }
            .doOnError(::showError)
            .retry()
            .toCommand { ignoreResult(it) }

    val errorCommand = PresentationModel.Command<Throwable>()

    private fun passThrough(viewModel: DetailedTrackedItemViewModel) = viewModel

    private fun showError(throwable: Throwable) {
        errorCommand.accept(throwable)
    }

    private fun ignoreResult(result: Any?) {
        /// ignore
    }

    private fun mapToData(trackedItem: DetailedTrackedItemViewModel): ArchivedDelegate.Data {
        // The first history entry counts as the latest; with no history it is not highlighted.
        val latestBarcode = trackedItem.historyViewModels.firstOrNull()
        val isLatestHighlighted = latestBarcode?.isHighlighted == true
        val forcedArchivedTimeString = trackedItem.trackedItemDetail?.forcedArchivedDate
                ?.let { DateTimeUtils.formatLocal(it, "dd.MM.yyyy") } ?: ""
        val lastDeliveryMarkText = forcedArchivedTimeString
        // No forced-archive date gives an empty time string, which counts as ready.
        val isReadyToReceive = lastDeliveryMarkText?.isEmpty() == true
        // isVisible is true only for an archived item whose status is not ready and that has a
        // forced-archive date.
        val archiveCondition = trackedItem.isArchived &&
                !trackedItem.isEzpStatusReady &&
                forcedArchivedTimeString.isNotEmpty()

        val title = stringProvider.getFormattedString(
            R.string.tracking_items_return_move_title,
            trackedItem.getPostalMark(),
            forcedArchivedTimeString
            )

        // Body text appears only when the latest entry is not highlighted and a date exists; with
        // no date the body is null.
        val message = if (!isLatestHighlighted && !isReadyToReceive) {
            stringProvider.getString(R.string.tracking_items_return_move_text)
        } else {
            null
        }

        // isProgress is read when the mapping runs; the mapping runs again whenever progress
        // changes.
        return ArchivedDelegate.Data(
            isVisible = archiveCondition,
            title = title,
            bodyText = message,
            isProgress = progressState.value,
        )
    }
}
