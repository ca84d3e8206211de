/*
 * Drives the header section as a presentation model: view actions come in, are checked against the
 * latest need-auth flag, and go out as commands and states. Loaded lists, retries and positive
 * auth results each either raise authRequiredCommand when auth is needed or pass on to the list,
 * refresh, show or hide commands. Search focus and the enter and exit actions keep searchModeState
 * in step with the show, hide and clear commands.
 */
package com.norroria.welreza.client.android.ui.tracking

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.PresentationModel
import ru.welreza.core.rxpm.ScreenPresentationModel

class HeaderSectionPm(
    isNeedAuthObservable: Observable<Boolean>
) : ScreenPresentationModel() {

    /**
     * Every handler below reads this synchronously through value, so each decision uses whatever
     * the auth observable last emitted.
     */
    private val needAuthState = isNeedAuthObservable.toState(true) { it }
    /**
     * Private so that only bindRetry can fire it; refreshCommand is built from it.
     */
    private val refreshAction = PresentationModel.Action<Unit>()

    val authResultAction = handledBy(PresentationModel.Action<Boolean>()) { it.bindAuthChange() }
    val reloadAction = PresentationModel.Action<Unit>()
    val dismissAction = PresentationModel.Action<Unit>()
    val hideCommand = PresentationModel.Command<Unit>()
    val listLoadedAction = handledBy(PresentationModel.Action<List<FilterItemVm>>()) { it.bindListLoaded() }
    val retryAction = handledBy(PresentationModel.Action<Unit>()) { it.bindRetry() }

    val emptyState = PresentationModel.State(false)
    val searchModeState = PresentationModel.State(false)

    /** The filters chosen on the filter screen, by id. */
    val filtersSelectedAction = PresentationModel.Action<List<String>>()
    val clearCommand = PresentationModel.Command<Unit>()

    /** True when the search input takes focus, false when the search is closed. */
    val searchFocusAction = handledBy(PresentationModel.Action<Boolean>()) { it.bindSearchFocus() }
    val enterSearchAction = handledBy(PresentationModel.Action<Unit>()) { it.subscribe { setSearchMode(true) } }
    val exitSearchAction = handledBy(PresentationModel.Action<Unit>()) { it.subscribe { setSearchMode(false) } }

    val reloadCommand = reloadAction.observable.toCommand()
    val listCommand = PresentationModel.Command<List<FilterItemVm>>()
    val showCommand = PresentationModel.Command<Unit>()
    val authRequiredCommand = PresentationModel.Command<Unit>()
    /**
     * Each refreshAction item reaches the view 300 ms later: a retry at t=0 with no auth needed
     * emits here at t=300 ms.
     */
    val refreshCommand = refreshAction.observable.delay(300L, TimeUnit.MILLISECONDS).toCommand()

    private fun Observable<List<FilterItemVm>>.bindListLoaded(): Disposable {
        return subscribe { onListLoaded(it) }
    }

    /**
     * When auth is needed the list is dropped and the view is sent to authorization; otherwise
     * emptyState is set and the list is forwarded.
     */
    private fun onListLoaded(list: List<FilterItemVm>) {
        if (needAuthState.value) {
            acceptUnit(authRequiredCommand)
        } else {
            acceptValue(emptyState, true)
            acceptValue(listCommand, list)
        }
    }

    private fun Observable<Boolean>.bindAuthChange(): Disposable {
        return subscribe {
            // Only a true result acts and false is ignored. If auth is still needed, the view is
            // told to reload and then to ask for auth; otherwise the header is shown and then
            // hidden, in that order.
            if (it) {
                if (needAuthState.value) {
                    acceptUnit(reloadCommand)
                    acceptUnit(authRequiredCommand)
                } else {
                    acceptUnit(showCommand)
                    acceptUnit(hideCommand)
                }
            }
        }
    }

    private fun Observable<Boolean>.bindSearchFocus(): Disposable {
        return subscribe {
            // Gaining focus sets search mode and hides the header; losing focus only clears search
            // mode.
            acceptValue(searchModeState, it)
            if (it) acceptUnit(hideCommand)
        }
    }

    /**
     * Entering search focuses the input; leaving it clears the input and takes the focus away.
     */
    private fun setSearchMode(enabled: Boolean) {
        acceptValue(searchModeState, enabled)
        // Shares searchModeState with bindSearchFocus, so whichever of the two fires last decides
        // the mode.
        acceptUnit(if (enabled) showCommand else clearCommand)
    }

    private fun Observable<Unit>.bindRetry(): Disposable {
        return subscribe {
            // Same gate as onListLoaded: without auth, a retry goes through refreshAction and its
            // 300 ms delay rather than straight to a command.
            if (needAuthState.value) {
                acceptUnit(authRequiredCommand)
            } else {
                acceptUnit(refreshAction)
            }
        }
    }

    /**
     * Item of the list passed from listLoadedAction to listCommand; the description may be null.
     */
    data class FilterItemVm(
        val filterId: String,
        val filterDescription: String? = null
    )
}
