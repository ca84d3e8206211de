/*
 * Loads regions through the repository and turns them into a form: a search input, one cell per
 * region and an empty-result cell. onCreate starts the load, and each success runs updateData,
 * which builds the fields and starts collecting the search text. updateListVisibility then shows
 * only the cells matching the query, refreshes once and emits to timeFlow. Tapping a region saves
 * its code as temp data and opens the payment screen.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.AddressLengthRangeValidator
import ru.welreza.payments.base.domain.SearchFormatter
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.gosposhlina.zags.Region
import ru.welreza.payments.entities.gosposhlina.zags.ZagsTempData
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository

class ZagsRegionViewModel(
    private val zagsRepository: ZagsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    private var searchQuery = ""
    /**
     * Maps each region code to its cell id: a numeric code is its own id ("77" gives 77), any
     * other code gets a generated id, and getOrPut keeps the id stable across repeated updateData
     * calls.
     */
    private val regionIds = mutableMapOf<String, Int>()
    /**
     * Re-emitted with the current time after fields are added and after each visibility change.
     */
    val timeFlow = MutableStateFlow(System.currentTimeMillis())

    private fun onRegionClick(item: Any?) {
        // The cell passes its data, which is the region code, not the name.
        val regionName = item as String
        zagsRepository.saveTempData(
            ZagsTempData(regionCode = regionName)
        )
        navigation().postValue(ZagsRegionFragmentDirections.toZagsPaymentFragment())
    }

    private fun updateData(data: List<Region>) {
        // Text of the search field; the clear icon resets it, and the collector below reacts to
        // every change.
        val searchData = MutableLiveData<String?>("")

        // Regions 77 and 78 are listed first, the rest sorted by name
        val region77 = data.firstOrNull { it.code.toIntOrNull() == 77 }
        val region78 = data.firstOrNull { it.code.toIntOrNull() == 78 }
        // For codes 50, 78 and 77, the order becomes 77, 78, then 50 and any others by name.
        val filteredData = data.filter { it != region77 && it != region78 }.sortedBy { it.name }
        val resultData = listOfNotNull(region77, region78) + filteredData


        viewModelScope.launch {
            timeFlow.emit(System.currentTimeMillis())
        }
        addField(
            InputFieldValue(
                id = R.id.ps_uid_tax_search,
                text = searchData,
                inputType = "text",
                title = context.getString(R.string.ps_zags_search),
                formatter = SearchFormatter(),
                validator = AddressLengthRangeValidator(0, 64, true),
                onIconClickAction = {
                    searchData.value = ""
                }
            )
        )
        addFields(
            resultData.map {
                // Each cell's id must match regionIds, because updateListVisibility finds visible
                // cells by that id.
                CellFieldValue(
                    id = regionIds.getOrPut(it.code) { it.code.toIntOrNull() ?: View.generateViewId() },
                    title = it.name,
                    endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_navigation_chevron_right,
                    endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                    action = ::onRegionClick,
                    data = it.code
                )
            }
        )
        addField(
            CellFieldValue(R.id.ps_uid_tax_empty_search_result, context.getString(R.string.ps_zags_search_empty))
        )
        // Shown only when the repository returned no regions at all.
        setVisibility(R.id.ps_uid_tax_empty_search_result, data.isEmpty())

        viewModelScope.launch {
            searchData.asFlow().collectLatest { entered ->
                val query = entered.orEmpty()
                // Queries under three characters show the full list; "ab" shows everything, "abc"
                // keeps names containing it, ignoring case.
                if (query.length < 3) {
                    updateListVisibility(query, resultData)
                } else {
                    updateListVisibility(query, resultData.filter {
                        it.name.lowercase().contains(query.lowercase())
                    })
                }
            }
        }
    }

    private fun updateListVisibility(query: String, data: List<Region>) {
        viewModelScope.launch(Dispatchers.Main) {
            // An unchanged query is skipped, so the first empty emission leaves the initial
            // visibility as it is.
            if (searchQuery != query) {
                searchQuery = query
                (primaryFields[R.id.ps_uid_tax_search] as? InputFieldValue)?.let {
                    val updated = it.copy(
                        endDrawableRes = if (query.isEmpty()) 0 else ru.welreza.mobileapp.design.R.drawable.ic24_action_close
                    )
                    if (updated != it) {
                        primaryFields[R.id.ps_uid_tax_search] = updated
                    }
                }
                // The keys are copied before the loop. Only the search field and cells whose
                // region is in data stay visible, so this loop also hides the empty-result cell.
                primaryFields.keys.toList().forEach { key ->
                    val visible = key == R.id.ps_uid_tax_search ||
                            data.firstOrNull {
                                regionIds[it.code] == key
                            } != null
                    setVisibilityWithoutUpdate(key, visible)
                }
                // Overrides the hidden state the loop gave this cell, showing it when nothing
                // matches.
                setVisibilityWithoutUpdate(R.id.ps_uid_tax_empty_search_result, data.isEmpty())
                // One refresh after all the changes made without update.
                update()
                timeFlow.emit(System.currentTimeMillis())
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        processNetworkCall(
            { zagsRepository.observeRegions() },
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                updateData(it as List<Region>)
            },
            onError = {
                showServiceUnavailableDialog {
                    // Closes the screen from the dialog when regions could not be loaded.
                    navigateBack().value = true
                }
            },
        )
    }
}
