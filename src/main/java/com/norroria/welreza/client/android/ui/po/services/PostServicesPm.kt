/*
 * Drives a filter-selection screen: reloadAction fetches a filter list from one of two API calls
 * chosen by callMode, marks each entry checked, enabled and described, and publishes it in
 * loadedFilters. Toggle, clear and apply actions edit the list of selected codes and emit Mode
 * commands for the view. setFilters and clearAction put one list instance into both selectedCodes
 * and selectedFilters, so toggles that mutate it in place change both. Load and network errors
 * become dialogs carrying whether a reload failed, and the apply and reload chains resubscribe
 * through retry. setFilters must run before a reload for its codes and descriptions to be bound.
 */
package com.norroria.welreza.client.android.ui.po.services

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import me.soldavio.rxpm.skipWhileInProgress
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.provider.api.FiltersApiImpl
import ru.welreza.android.domain.model.po.FiltersModel
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.network.api.ConnectionException

class PostServicesPm(
    private val filterApi: FiltersApiImpl,
    private val networkHelper: NetworkHelper,
    private val callMode: CallMode,
    private val resources: Resources,
    private val hideBooking: Boolean
) : ScreenPresentationModel() {

    val modeCommand = Command<Mode>()
    val loadedFilters = State<List<FiltersModel.PostServicesFilterEntity>>()
    private val selectedCodes = State<ArrayList<String>>(ArrayList())
    private val selectedDescriptions = State<ArrayList<String>>(ArrayList())
    val selectedFilters = State<ArrayList<String>>(ArrayList())

    val inProgress = State(false)
    val emptyState = State(true)

    val toggleAction = Action<Pair<String, Boolean>>()
    val applyAction = Action<Unit>()
    val clearAction = Action<Unit>()
    val reloadAction = Action<Unit>()

    val dialogControl: DialogControl<Pair<String, Boolean>, Unit> = dialogControl()

    override fun onCreate() {
        super.onCreate()

        clearAction.observable
            .map {
                // Clearing keeps only disabled entries selected: with hideBooking true and
                // OPS_BOOKING loaded, the selection becomes just OPS_BOOKING; before any load it
                // becomes empty.
                loadedFilters.valueOrNull.orEmpty().filter { !it.isEnabled }
            }
            .subscribe { filters ->
                modeCommand.consumer.accept(Mode.FILTER_CLEARED)
                val selected = ArrayList(filters.map { it.filterId })
                selectedFilters.consumer.accept(selected)
                // The same list instance goes into both states, so later toggles also change
                // selectedCodes.
                selectedCodes.consumer.accept(selected)
            }
            .untilDestroy()

        applyAction.observable
            .map {
                // Throwing sends the error to showLoadError as a network dialog with isReload
                // false; retry then resubscribes so later taps still reach this chain.
                if (networkHelper.isOffline()) throw ConnectionException()
                Mode.FILTER_APPLIED
            }
            .doOnError { showLoadError(it, false) }
            .retry()
            .subscribe {
                modeCommand.consumer.accept(it)
            }
            .untilDestroy()

        reloadAction.observable
            .skipWhileInProgress(inProgress.observable)
            .doOnNext {
                if (networkHelper.isOffline())
                    // Offline on reload shows the mode-specific load message, not the network
                    // message used by apply.
                    throw ServiceListLoadException()
            }
            .flatMapSingle {
                val load: Single<FiltersModel> = when (callMode) {
                    CallMode.OFFICES_SERVICES -> filterApi.loadFilters()
                    CallMode.TRACKED_ITEMS_FILTER -> filterApi.loadAlternativeFilters()
                }

                // Progress is set true on subscribe and false on finish, which lets
                // skipWhileInProgress drop reload taps while a load runs.
                val progressConsumer = inProgress.consumer
                load
                    .doOnSubscribe { progressConsumer.accept(true) }
                    .doFinally { progressConsumer.accept(false) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { showLoadError(it, true) }
            .retry()
            .subscribe {
                loadedFilters.consumer.accept(it.filters)
                bindFilters(it)
            }
            .untilDestroy()

        toggleAction.observable
            .map {
                // The held list is changed in place and the same instance is emitted again.
                val currentFilters = selectedFilters.value
                when {
                    // Adding a code that is already present or removing one that is absent leaves
                    // the list unchanged.
                    it.second && !currentFilters.contains(it.first) ->
                        currentFilters.add(it.first)
                    !it.second && currentFilters.contains(it.first) ->
                        currentFilters.remove(it.first)
                }
                currentFilters
            }
            .subscribe {
                // When the last code is removed, FILTER_CLEARED is emitted before the empty list
                // is published.
                if (it.isEmpty())
                    modeCommand.consumer.accept(Mode.FILTER_CLEARED)
                selectedFilters.consumer.accept(it)
            }
            .untilDestroy()

        selectedFilters.observable
            .subscribe {
                emptyState.consumer.accept(it.size == 0)
            }
            .untilDestroy()
        // INIT is emitted only after every subscription above is in place.
        modeCommand.consumer.accept(Mode.INIT)
    }

    /**
     * Copies the inputs; the codes list is shared by selectedCodes and selectedFilters.
     */
    fun setFilters(filters: List<String>, filtersDescriptions: List<String>) {
        val selected = ArrayList(filters)
        selectedDescriptions.consumer.accept(ArrayList(filtersDescriptions))
        selectedCodes.consumer.accept(selected)
        selectedFilters.consumer.accept(selected)
    }

    private fun bindFilters(filters: FiltersModel) {
        val selected = selectedCodes.value
        val description = selectedDescriptions.value
        // Codes and descriptions are paired by position: codes A and B with descriptions x give A
        // to x and B to null, and a null later becomes an empty description.
        val descriptionsMap = selected.mapIndexed { i, code -> code to description.getOrNull(i) }.toMap()

        filters.filters.forEach {
            // An entry is checked if it was among the initial codes or is in the current
            // selection.
            it.isChecked = selectedCodes.value.contains(it.filterId) || selectedFilters.value.contains(it.filterId)
            // Enabled unless the code is OPS_BOOKING while hideBooking is true.
            it.isEnabled = it.filterId.takeUnless { code -> code == "OPS_BOOKING" && hideBooking } !=
                    null
            it.filterDescription = descriptionsMap[it.filterId] ?: ""
        }
    }

    private fun showLoadError(e: Throwable, isReload: Boolean) {
        val errorMessageRes = when (callMode) {
            CallMode.OFFICES_SERVICES ->
                R.string.error_could_not_load_post_services
            CallMode.TRACKED_ITEMS_FILTER ->
                R.string.error_could_not_load_filters_tracked_items
        }

        // Errors other than these two go to the common handler with no retry dialog.
        when (e) {
            is ServiceListLoadException -> dialogControl.show(
                resources.getString(errorMessageRes) to isReload
            )
            is ConnectionException -> dialogControl.show(
                resources.getString(
                    R.string.error_message_please_check_network_and_retry_again
                ) to isReload
            )
            else -> handleCommonErrorWithDefaults(e)
        }
    }

    class ServiceListLoadException : Throwable()

    enum class CallMode {
        TRACKED_ITEMS_FILTER,
        OFFICES_SERVICES
    }

    enum class Mode {
        INIT,
        FILTER_CLEARED,
        FILTER_APPLIED
    }
}
