package ru.welreza.android.domain.usecase.ti;

import java.math.BigInteger;
import java.util.Comparator;

import org.joda.time.LocalDateTime;

import ru.welreza.android.domain.helper.TimeHelper;
import ru.welreza.entities.po.PostOfficeKt;
import ru.welreza.entities.ti.CustomsPaymentStatus;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.OperationType;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemHistory;

/**
 * Items that both have a sort order weight set are ordered by that weight, descending.
 * Otherwise items are ordered by priority group (lower groups first), then inside a group
 * by operation date (newest first, missing dates first) and finally by create date (newest first).
 * <p>Items without history or untrackable ones (group 7) are ordered by create date only.</p>
 */

public final class TrackedItemComparator implements Comparator<TrackedItem> {

    /**
     * Used only to check whether an item's storage period has expired.
     */
    private final TimeHelper timeHelper;

    public TrackedItemComparator(TimeHelper timeHelper) {
        this.timeHelper = timeHelper;
    }

    @Override
    public int compare(TrackedItem lhs, TrackedItem rhs) {
        BigInteger sortLhs = lhs.getSortOrderWeight();
        BigInteger sortRhs = rhs.getSortOrderWeight();
        // A weight of null or MINUS_ONE counts as unset. Both items need a weight before the
        // weight alone decides the order.
        if (sortLhs != null
                && sortLhs.compareTo(TrackedItem.MINUS_ONE) != 0
                && sortRhs != null
                && sortRhs.compareTo(TrackedItem.MINUS_ONE) != 0) {
            // The operands are swapped, so the larger weight comes first.
            return sortRhs.compareTo(sortLhs);
        }

        int group1 = getPriorityGroup(lhs);
        int group2 = getPriorityGroup(rhs);

        // Groups range from 0 to 8, so subtracting them cannot overflow. The lower group sorts
        // first.
        return group1 == group2
                ? compareByPriority(lhs, rhs, group1) : group1 - group2;
    }

    /**
     * A missing date sorts before a present one. Otherwise the newer date comes first: a 2020 date
     * vs a 2021 date gives 1, so the 2021 item leads.
     */
    private int compareNullableDates(LocalDateTime date1, LocalDateTime date2) {
        boolean isOneNull = date1 == null ^ date2 == null;
        if (isOneNull) {
            return date2 == null ? 1 : -1;
        }
        if (date2 == null) {
            return 0;
        }
        return date2.compareTo(date1);
    }

    /**
     * Comparing of priority groups
     *
     * @param group priority number
     */
    private int compareByPriority(TrackedItem lhs, TrackedItem rhs, int group) {
        switch (group) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8: {
                // Groups 0–6 only arise when the last history item exists.
                int result = compareNullableDates(getSortDate(lhs), getSortDate(rhs));
                if (result != 0) {
                    return result;
                }
                break;
            }
            case 7:
                break;
            default:
                throw new IllegalArgumentException("Unknown type " + group);
        }
        // A missing create date is replaced by the epoch, so such items sort after every dated
        // one. Comparing rhs to lhs puts the newest first.
        LocalDateTime rhsCreateDate = rhs.getCreateDate();
        LocalDateTime createDate1 =
                rhsCreateDate == null ? new LocalDateTime(0L) : rhsCreateDate;
        LocalDateTime lhsCreateDate = lhs.getCreateDate();
        LocalDateTime createDate2 =
                lhsCreateDate == null ? new LocalDateTime(0L) : lhsCreateDate;
        return createDate1.compareTo(createDate2);
    }

    /**
     * Get item sort date. Item createDate has been used for untrackable item
     */
    private LocalDateTime getSortDate(TrackedItem item) {
        // For untrackable items the create date stands in for the operation date.
        TrackedItemHistory lastHistoryItem = item.getLastHistoryItem();
        return item.getUntrackable()
                ? item.getCreateDate()
                : lastHistoryItem == null ? null : lastHistoryItem.getOperationDate();
    }

    /**
     * Archived and handed over items get group 8, items without history or untrackable ones group 7,
     * items with an assigned id group 3. The rest depend on the last operation status and on whether
     * customs payment is still awaited while storage has not expired.
     */
    private int getPriorityGroup(TrackedItem item) {
        // Archive status is checked before history, so an archived item without history gets group
        // 8, not 7.
        if (item.getForcedArchived() || item.isArchived()) {
            return 8;
        }

        TrackedItemHistory lastHistoryItem = item.getLastHistoryItem();
        if (lastHistoryItem == null || item.getUntrackable()) {
            return 7;
        }

        OperationType operationType = lastHistoryItem.getOperationType();

        if (OperationType.GIVING.equals(operationType)) {
            return 8;
        }
        if (OperationType.ID_ASSIGNMENT.equals(operationType)) {
            return 3;
        }

        OperationStatus operationStatus = lastHistoryItem.getOperationStatus();
        // With no status, pending customs gives 2, otherwise 6.
        if (operationStatus == null) {
            if (isCustomsPaymentPending(item) && isIndexMissingOrInvalid(item)) {
                return 2;
            }
            return 6;
        }

        // Each pending-customs group is exactly 4 below its counterpart: 0/4, 1/5, 2/6.
        switch (operationStatus) {
            case ARRIVED:
                // ARRIVED outside a PPS office falls through and gets the same 0/4 groups as the
                // statuses listed below.
                if (PostOfficeKt.isPps(lastHistoryItem.getOperationOffice())) {
                    return isCustomsPaymentPending(item) && isIndexMissingOrInvalid(item)
                            ? 1
                            : 5;
                }
                break;
            case ARRIVED_IN_PARCELS_CENTER:
            case DELIVERED_TO_PO:
            case COURIER_ORDERED:
            case POSTMAN_ORDERED:
            case POCHTOMAT_ORDERED:
                break;
            default:
                return isCustomsPaymentPending(item) && isIndexMissingOrInvalid(item)
                        ? 2
                        : 6;
        }

        return (isCustomsPaymentPending(item) && isIndexMissingOrInvalid(item))
                ? 0
                : 4;
    }

    private boolean isCustomsPaymentPending(TrackedItem item) {
        CustomsPaymentStatus status = item.getCustomsPaymentStatus();
        // Only these two statuses count as pending. Null and every other status do not.
        return status == CustomsPaymentStatus.NEED_PAYMENT
                || status == CustomsPaymentStatus.NOT_CONFIRMED;
    }

    private boolean isIndexMissingOrInvalid(TrackedItem item) {
        // True when there is no end storage date or when storage has not yet expired.
        return item.getEndStorageDate() == null
                || !timeHelper.isTimeExpired(item.getEndStorageDate());
    }
}
