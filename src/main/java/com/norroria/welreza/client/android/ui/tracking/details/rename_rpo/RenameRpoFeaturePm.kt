/*
 * Drives renaming of a tracked item. The view sends typed text, focus, save and submit actions,
 * and gets back states and commands. The latest typed text is kept in hintState. When nameState is
 * rebuilt, that text takes priority over the item's own name. nameState is rebuilt only when
 * itemObservable emits an item, not on typing or focus changes. Saving sends the barcode and the
 * typed text to UpdateTrackedItem. Submit instead puts back the item's current name. Both paths
 * end with nameUpdatedCommand and resetCommand.
 */
package com.norroria.welreza.client.android.ui.tracking.details.rename_rpo

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModelMapper
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItemArgs
import ru.welreza.entities.ti.TrackedItemDetail

class RenameRpoFeaturePm(
    private val itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val updateTrackedItem: UpdateTrackedItem,
    private val detailedTrackedItemViewModelMapper: DetailedTrackedItemViewModelMapper
) : SugaredPresentationModel() {

    val textChangedAction = Action<String>()
    val nameChangeAction = Action<Unit>()
    val focusAction = Action<Boolean>()
    val submitAction = Action<Unit>()

    val nameState = State<RPONameData>()
    val focusedState = State(false)

    val resetCommand = Command<Unit>()
    val focusCommand = Command<Unit>()
    val errorCommand = Command<Throwable>()
    val nameUpdatedCommand = Command<DetailedTrackedItemViewModel>()

    private val itemState = State<DetailedTrackedItemViewModel>()
    private val hintState = State<String>()
    private val needRestoreFocusState = State(false)

    override fun onCreate() {
        super.onCreate()
        itemObservable.subscribeFunction { itemState.accept(it) }

        // Holds the typed text, which is later used as the name to save and to show.
        textChangedAction.observable.subscribeFunction { hintState.accept(it) }

        // Gaining focus marks that the next rebuilt row should restore focus. Losing focus fires
        // focusCommand.
        focusAction.observable.subscribeFunction { hasFocus ->
            focusedState.accept(hasFocus)
            if (hasFocus) {
                needRestoreFocusState.accept(true)
            } else {
                focusCommand.accept()
            }
        }

        // Save requests arriving before any item are dropped, because the step below reads
        // itemState.value.
        nameChangeAction.observable
            .filter { itemState.hasValue() }
            .flatMap {
                val trackingCode = itemState.value.barcode
                val name = hintState.value
                // Only the name is updated; the other arguments are null.
                updateTrackedItem.setArgs(UpdateTrackedItemArgs(trackingCode, name, null, null, null, null))
                    .createObservable()
            }
            .doOnError { errorCommand.accept(it) }
            .map { item -> detailedTrackedItemViewModelMapper.map(item as TrackedItemDetail) }
            .retry()
            .subscribeFunction { item ->
                needRestoreFocusState.accept(false)
                nameUpdatedCommand.accept(item)
                resetCommand.accept()
            }


        submitAction.observable
            .subscribeFunction {
                // Discards the edit by putting the item's stored name back and emitting the
                // unchanged item.
                needRestoreFocusState.accept(false)
                hintState.accept(itemState.value.itemName)
                nameUpdatedCommand.accept(itemState.value)
                resetCommand.accept()
            }

        // For example, if the user typed "Gift" and focused the field, the next item builds
        // RPONameData("Gift", statusCode, true). The item's statusCode fills the hint slot.
        itemState.observable
            .map {
                val itemName = hintState.valueOrNull ?: itemState.value.itemName
                val itemStatus = itemState.value.statusCode
                val needRestoreFocus = needRestoreFocusState.value
                RPONameData(itemName, itemStatus, needRestoreFocus)
            }
            .subscribeFunction { viewModel ->
                nameState.accept(viewModel)
            }
    }

}
