/*
 * Orders tracked items by the operation date of their last history entry, newest first. Items with
 * no last history entry, or no date on it, go ahead of the rest. Ties are broken by create date,
 * also newest first.
 */
package ru.welreza.android.domain.usecase.fb;

import java.util.Comparator;

import org.joda.time.LocalDateTime;

import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemHistory;

public final class DeliveredTrackedItemComparator implements Comparator<TrackedItem> {

    /**
     * Two present dates compare in reverse. If left is day 2 and right is day 1,
     * right.compareTo(left) is negative and left sorts first. Two null dates give 0.
     */
    private static int compareNullableDates(LocalDateTime left, LocalDateTime right) {
        // Nulls placed the first
        if (null == left ^ null == right) {
            // Exactly one side is null here: a null left returns -1 and sorts first, and a null
            // right returns 1.
            return null == right ? 1 : -1;
        }
        if (null == right) {
            return 0;
        }
        return right.compareTo(left);
    }

    @Override
    public int compare(TrackedItem left, TrackedItem right) {
        // Compare last operation date.
        TrackedItemHistory leftHistory = left.getLastHistoryItem();
        TrackedItemHistory rightHistory = right.getLastHistoryItem();
        int nullComparisonResult = compareNullableDates(
                leftHistory == null ? null : leftHistory.getOperationDate(),
                rightHistory == null ? null : rightHistory.getOperationDate()
        );
        // Zero covers both equal dates and two missing dates; both fall through to the create
        // date.
        if (nullComparisonResult != 0) {
            return nullComparisonResult;
        }

        // Compare create date
        return right.getCreateDate().compareTo(left.getCreateDate());
    }
}
