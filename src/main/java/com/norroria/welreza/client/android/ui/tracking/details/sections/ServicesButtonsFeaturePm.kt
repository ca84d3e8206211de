/*
 * Collects the inputs for the additional-service buttons of the details screen and turns them into
 * the list of button items plus the set of services those buttons stand for. Each input action
 * only writes its private state. A change in any of those four states rebuilds the list and the
 * set, which are published together. A submit then sends the set last published.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import com.norroria.welreza.client.android.ui.tracking.details.BlankGeneratorButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.ShelfLifeButtonViewHolderDelegate
import com.norroria.welreza.client.android.ui.tracking.details.additional.AdditionalServicesInfoScreen
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel

class ServicesButtonsFeaturePm : SugaredPresentationModel() {

    /**
     * IN
     */
    val shelfLifeClickAction = Action<ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData>()
    val blankGeneratorVisibleAction = Action<Boolean>()
    val hiddenAction = Action<Boolean>()
    val e22DataAction = Action<E22FeaturePm.Data>()
    val submitAction = Action<Unit>()

    /**
     * OUT
     */
    val serviceList = State<List<Any>>()

    /**
     * OUT
     */
    val submitCommand = Command<Set<AdditionalServicesInfoScreen.Service>>()

    /**
     * private
     */
    private val selectedServices =
        State<Set<AdditionalServicesInfoScreen.Service>>()
    /**
     * Kept as state so the list builder can read the latest value of every input whenever any one
     * of them changes.
     */
    private val shelfLifeData =
        State<ShelfLifeButtonViewHolderDelegate.ShelfLifeButtonData>()
    private val blankGeneratorVisible =
        State(false)
    private val hidden =
        State(false)
    private val e22Data =
        State<E22FeaturePm.Data?>()

    /**
     * SETUP
     */
    override fun performCreate() {
        super.performCreate()

        shelfLifeClickAction.observable.untilDestroy {
            shelfLifeData.acceptValue(it)
        }

        hiddenAction.observable.untilDestroy {
            hidden.acceptValue(it)
        }

        blankGeneratorVisibleAction.observable.untilDestroy {
            blankGeneratorVisible.acceptValue(it)
        }

        e22DataAction.observable.untilDestroy {
            e22Data.acceptValue(it)
        }

        val serviceListObservable: Observable<Pair<List<Any>, Set<AdditionalServicesInfoScreen.Service>>> =
            Observable.merge(
                shelfLifeData.observable,
                blankGeneratorVisible.observable,
                e22Data.observable,
                hidden.observable
            )
                .map<Pair<List<Any>, Set<AdditionalServicesInfoScreen.Service>>> {
                    // The emitted value is ignored; each rebuild reads the current value of all
                    // four states, so buttons come in a fixed order: shelf life, blank generator,
                    // then E22.
                    val mutableList = mutableListOf<Any>()
                    val selectedServices = mutableSetOf<AdditionalServicesInfoScreen.Service>()

                    // Hidden overrides every other input: both the list and the set come out
                    // empty.
                    if (hidden.value) {
                        return@map mutableList to selectedServices
                    }

                    // valueOrNull covers shelf-life data that has not arrived yet; the data then
                    // counts only when its own isVisible flag is set.
                    if (shelfLifeData.valueOrNull?.isVisible == true) {
                        mutableList += shelfLifeData.value
                        selectedServices += AdditionalServicesInfoScreen.Service.SHELF_LIFE
                    }

                    if (blankGeneratorVisible.value) {
                        mutableList += BlankGeneratorButtonViewHolderDelegate.BlankGeneratorButtonData()
                        selectedServices += AdditionalServicesInfoScreen.Service.BLANK_GENERATOR
                    }

                    // The E22 button is always enabled here, and its spinner follows the latest
                    // isProgress flag. Example: visible with isProgress true adds a progress
                    // button and adds E22 to the set.
                    if (e22Data.valueOrNull?.isVisible == true) {
                        mutableList += ServiceButtonDelegate.Data(
                            isEnabled = true,
                            isProgress = e22Data.valueOrNull?.isProgress == true,
                            service = ServiceButtonDelegate.Service.E22
                        )
                        selectedServices += AdditionalServicesInfoScreen.Service.E22
                    }

                    mutableList to selectedServices
                }
                .distinctUntilChanged()

        // List and set come from the same pair, so the selected set matches the buttons last
        // published.
        serviceListObservable.untilDestroy {
            serviceList.acceptValue(it.first)
            selectedServices.acceptValue(it.second)
        }

        // Submit only goes through while selectedServices.hasValue() holds. The command carries the set
        // built from the buttons last shown.
        submitAction
            .observable
            .filter {
                selectedServices.hasValue()
            }
            .untilDestroy {
                submitCommand.acceptValue(selectedServices.value)
            }
    }
}
