/*
 * Presentation model for the rating banner on the item details screen. It keeps the latest tracked
 * item and a visibility flag pushed in through visibleAction, and combines them into the banner's
 * data. A banner tap becomes one of two rating commands, chosen by whether delivery was returned.
 * Once the model is created, both commands report the same timed analytics event.
 */
package com.norroria.welreza.client.android.ui.tracking.details.rating

import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager

class RatingSectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    private val analyticsManager: AnalyticsManager
) : SugaredPresentationModel() {

    /**
     * Each tap reads the current item state at that moment, so the command reflects the latest
     * item received.
     */
    val ratingBarClickAction = handledBy(Action<Unit>()) { clicks ->
        clicks.subscribe {
            // A returned delivery sends the positive command and any other item sends the negative
            // one; both carry rating 0 and the item's barcode.
            if (itemState.value.deliveryReturned) {
                acceptValue(
                    positiveRatingCommand,
                    RatingValues(
                        rating = 0,
                        barcode = itemState.value.barcode,
                    )
                )
            } else {
                acceptValue(
                    negativeRatingCommand,
                    RatingValues(
                        rating = 0,
                        barcode = itemState.value.barcode,
                    )
                )
            }
        }
    }

    val negativeRatingCommand = Command<RatingValues>()

    val positiveRatingCommand = Command<RatingValues>()

    private val itemState = itemObservable.toState { it }

    val visibleAction = Action<Boolean>()

    private val visibleState = visibleAction.observable.toState {
        it
    }

    /**
     * The merge recomputes on a change to either source, and the filter drops visibility updates
     * that arrive before any item. For example, visible true, fragile true and no item name gives
     * isVisible true; with no visibility pushed yet, valueOrNull is null and the banner stays
     * hidden.
     */
    val dataState =
        Observable.merge(itemState.observable, visibleState.observable)
            .filter { itemState.hasValue() }
            .map {
                val trackedItem = itemState.value
                RatingDelegate.Data(
                    isVisible = visibleState.valueOrNull == true
                            && trackedItem.isFragile
                            && !trackedItem.hasItemName()
                )
            }
            .toState { it }

    override fun performCreate() {
        super.performCreate()
        bindCommands()
    }

    /**
     * Each subscription is tied to the model's lifetime through untilDestroy, and both commands
     * send identical analytics arguments.
     */
    private fun bindCommands() {
        untilDestroy(positiveRatingCommand.observable) {
            analyticsManager.reportTimedEvent(
                "Экран деталей РПО",
                "рейтинг",
                "тап"
            )
        }

        untilDestroy(negativeRatingCommand.observable) {
            analyticsManager.reportTimedEvent(
                "Экран деталей РПО",
                "рейтинг",
                "тап"
            )
        }
    }

    data class RatingValues(
        var rating: Int,
        var barcode: String
    )
}
