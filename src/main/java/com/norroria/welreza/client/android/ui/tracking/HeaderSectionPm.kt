package com.norroria.welreza.client.android.ui.tracking

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import me.soldavio.rxpm.PresentationModel
import ru.welreza.core.rxpm.ScreenPresentationModel

class HeaderSectionPm(
    isNeedAuthObservable: Observable<Boolean>
) : ScreenPresentationModel() {

    private val needAuthState = isNeedAuthObservable.n1(true) { it }
    private val refreshAction = PresentationModel.Action<Unit>()

    val authResultAction = S1(PresentationModel.Action<Boolean>()) { it.bindAuthChange() }
    val reloadAction = PresentationModel.Action<Unit>()
    val dismissAction = PresentationModel.Action<Unit>()
    val hideCommand = PresentationModel.Command<Unit>()
    val listLoadedAction = S1(PresentationModel.Action<List<FilterItemVm>>()) { it.bindListLoaded() }
    val retryAction = S1(PresentationModel.Action<Unit>()) { it.bindRetry() }

    val emptyState = PresentationModel.State(false)
    val searchModeState = PresentationModel.State(false)

    /** The filters chosen on the filter screen, by id. */
    val filtersSelectedAction = PresentationModel.Action<List<String>>()
    val clearCommand = PresentationModel.Command<Unit>()

    /** True when the search input takes focus, false when the search is closed. */
    val searchFocusAction = S1(PresentationModel.Action<Boolean>()) { it.bindSearchFocus() }
    val enterSearchAction = S1(PresentationModel.Action<Unit>()) { it.subscribe { setSearchMode(true) } }
    val exitSearchAction = S1(PresentationModel.Action<Unit>()) { it.subscribe { setSearchMode(false) } }

    val reloadCommand = reloadAction.observable.e1()
    val listCommand = PresentationModel.Command<List<FilterItemVm>>()
    val showCommand = PresentationModel.Command<Unit>()
    val authRequiredCommand = PresentationModel.Command<Unit>()
    /**
     * Each refresh is held back 300 ms. A retry that hits the auth branch never reaches
     * refreshAction, so it never gets here.
     */
    val refreshCommand = refreshAction.observable.delay(300L, TimeUnit.MILLISECONDS).e1()

    private fun Observable<List<FilterItemVm>>.bindListLoaded(): Disposable {
        return subscribe { onListLoaded(it) }
    }

    /**
     * Needing auth wins: the list is passed on only when auth isn't needed, and
     * authRequiredCommand goes out instead.
     */
    private fun onListLoaded(list: List<FilterItemVm>) {
        if (needAuthState.value) {
            U0(authRequiredCommand)
        } else {
            W0(emptyState, true)
            V0(listCommand, list)
        }
    }

    private fun Observable<Boolean>.bindAuthChange(): Disposable {
        return subscribe {
            // A false auth result is ignored. Only a true result takes either branch.
            if (it) {
                if (needAuthState.value) {
                    // When auth is still needed after a true result, reloadCommand is sent before
                    // authRequiredCommand.
                    U0(reloadCommand)
                    U0(authRequiredCommand)
                } else {
                    U0(showCommand)
                    U0(hideCommand)
                }
            }
        }
    }

    private fun Observable<Boolean>.bindSearchFocus(): Disposable {
        return subscribe {
            W0(searchModeState, it)
            if (it) U0(hideCommand)
        }
    }

    /**
     * Entering search focuses the input; leaving it clears the input and takes the focus away.
     */
    private fun setSearchMode(enabled: Boolean) {
        W0(searchModeState, enabled)
        U0(if (enabled) showCommand else clearCommand)
    }

    /**
     * A retry goes through the same auth check as a loaded list.
     */
    private fun Observable<Unit>.bindRetry(): Disposable {
        return subscribe {
            if (needAuthState.value) {
                U0(authRequiredCommand)
            } else {
                S0(refreshAction)
            }
        }
    }

    data class FilterItemVm(
        val filterId: String,
        val filterDescription: String? = null
    )
}
