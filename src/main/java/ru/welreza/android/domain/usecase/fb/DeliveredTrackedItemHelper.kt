/*
 * Supplies RxJava pieces for delivered tracked items: a predicate that keeps delivered items, and
 * a function that sorts a list with the injected comparator.
 */
package ru.welreza.android.domain.usecase.fb

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import javax.inject.Singleton
import ru.welreza.entities.ti.TrackedItem

@Singleton
class DeliveredTrackedItemHelper(
    private val mTrackedItemComparator: DeliveredTrackedItemComparator
) {

    val predicate = Predicate<TrackedItem> { isDelivered(it) }

    val function = Function<List<TrackedItem>, List<TrackedItem>> {
        it.sortedWith(mTrackedItemComparator)
    }

    /**
     * An item counts as delivered when either rating field is set, so both being null means not
     * delivered.
     */
    private fun isDelivered(item: TrackedItem): Boolean = item.commonRate != null || item.commonRatingLight != null
}
