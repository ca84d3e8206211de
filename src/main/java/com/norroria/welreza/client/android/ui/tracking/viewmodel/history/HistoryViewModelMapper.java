/*
 * Turns a tracked item's detail into the list of history rows shown on screen, plus a storage-time
 * badge. map passes the history items through the inner ItemMapperHelper, or only the last item
 * when the list is empty. The helper keeps per-call state: reset clears it at the start of each
 * call, and updateState must run before each row's map to pick the row type. Several leading
 * type-one rows are then collapsed into one. Dates, names and titles come from
 * TrackedItemFormatter, and offices from PostOfficeViewModelMapper.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.history;

import android.content.res.Resources;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModelMapper;
import com.norroria.welreza.client.android.ui.shared.IntPair;
import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredIconTextViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.Predicate;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.OperationType;
import ru.welreza.entities.ti.StorageTimeStatus;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemHistory;

@PerActivity
public final class HistoryViewModelMapper extends Mapper<TrackedItemDetail, HistoryViewModels> {

    private final Resources resources;
    private final PostOfficeViewModelMapper postOfficeMapper;
    private final TrackedItemFormatter formatter;
    private final OmsPickerService pickerService;

    /**
     * A single helper instance is reused across calls, so its seenFinal flag and processed list
     * hold valid data only during one map call.
     */
    private final ItemMapperHelper helper = new ItemMapperHelper();

    public HistoryViewModelMapper(Resources resources,
                                  PostOfficeViewModelMapper postOfficeMapper,
                                  TrackedItemFormatter formatter,
                                  OmsPickerService pickerService) {
        this.resources = resources;
        this.postOfficeMapper = postOfficeMapper;
        this.formatter = formatter;
        this.pickerService = pickerService;
    }

    private static final Predicate<TrackedItemHistory> givingFilter = input -> {
        OperationType operationType = input.getOperationType();
        return OperationType.GIVING == operationType ||
                OperationType.TRYING == operationType && OperationStatus.WAITING_RECEPIENT_IN_OFFICE != input.getOperationStatus();
    };

    private static final Predicate<TrackedItemHistory> statusFilter = input -> OperationStatus.isArrived(input.getOperationStatus());

    private static final OperationType[] skippedTypes = new OperationType[]{
            OperationType.RETURNING,
            OperationType.SKIPPING,
            OperationType.DESTROYING,
            OperationType.LOSS_REGISTRATION,
    };


    @Override
    public HistoryViewModels map(TrackedItemDetail trackedItem) {
        HistoryViewModels trackedItems = new HistoryViewModels();

        // Pickup deliveries, and items whose partner pickup status is active, get an empty list
        // with no icon and skip all history mapping.
        if (trackedItem.isPickupDelivery()
                || pickerService.isStatusActive(trackedItem.getCurrentPartnerPickupDetail())) {
            return trackedItems;
        }

        final List<TrackedItemHistory> items = (List<TrackedItemHistory>) trackedItem.getHistoryItems();
        // This must run before the loop, because a seenFinal flag left over from a previous item
        // would make every row type three.
        helper.reset();

        if (!CollectionUtil.isEmpty(items)) {
            List<TrackedItemHistory> trackedHistory = items;

            for (TrackedItemHistory it : trackedHistory) {
                // Order matters here: the state set by updateState is what helper.map copies into
                // the row's type and uses to choose how the row is filled.
                helper.updateState(it.getOperationStatus());
                trackedItems.add(helper.map(it));
            }
        } else {
            // When there is no history list, only the last history item is shown, as a single row
            // typed by the same rules.
            if (trackedItem.getLastHistoryItem() != null) {
                helper.updateState(trackedItem.getLastHistoryItem().getOperationStatus());
                trackedItems.add(helper.map(trackedItem.getLastHistoryItem()));
            }
        }

        // Example: statuses future, future, arrived, arrived give types 1, 1, 2, 3. This branch
        // then returns three rows: one type-one row, followed by the type-two and type-three rows.
        // Type-one rows always form a prefix, because no row after the first non-future status is
        // type one.
        if (trackedItems.getTypeOneCount() > 1) {
            // Collapse the type-one items into a single leading item, the last one that has a date
            HistoryViewModels optimized = new HistoryViewModels();
            // This is the default used when no type-one row has a date; since type-one rows lead
            // the list, it is the first of them.
            HistoryViewModel item = trackedItems.get(0);
            for (HistoryViewModel historyItem : trackedItems) {
                if (historyItem.isTypeOne()) {
                    if (historyItem.getDate() != null) {
                        item = historyItem;
                    }
                } else {
                    optimized.add(historyItem);
                }
            }
            // Puts the chosen type-one row back at the front, ahead of all other rows, which keep
            // their original order.
            optimized.add(0, item);
            // The collapsed list gets the same storage icon.
            optimized.icon = helper.createIconText(trackedItem);
            return optimized;
        }

        trackedItems.icon = helper.createIconText(trackedItem);

        return trackedItems;
    }



    /**
     * Maps one history entry at a time; each row's type depends on the entries before it, as
     * tracked in seenFinal and state.
     */
    private class ItemMapperHelper extends Mapper<TrackedItemHistory, HistoryViewModel> {
        /**
         * Becomes true at the first status that is not a future one, and stays true until reset.
         */
        boolean seenFinal;
        /**
         * Holds the current row type, set by updateState and read by map. reset leaves it alone
         * because updateState always sets it before map runs.
         */
        int state;

        private List<TrackedItemHistory> processed;

        public void reset() {
            seenFinal = false;
            if (processed == null) {
                processed = new ArrayList<>();
            } else {
                processed.clear();
            }
        }

        /**
         * Uses the alert color for both text and stroke when storage time is expired or about to
         * expire, and light grayscale otherwise.
         */
        private IntPair resolveColors(String storageStatus) {
            StorageTimeStatus status = StorageTimeStatus.Companion.fromName(storageStatus);
            final boolean hasAlert =
                    status.equals(StorageTimeStatus.EXPIRED)
                            || status.equals(StorageTimeStatus.ABOUT_TO_EXPIRE);
            int textColor = hasAlert ? R.color.common_cabernet : R.color.grayscale_light;
            int strokeColor = hasAlert ? R.color.common_cabernet : R.color.grayscale_light;

            return new IntPair(
                    textColor,
                    strokeColor
            );
        }

        /**
         * Builds the badge from the storage status text, taking its colors from the storage time
         * status; returns null when there is no storage status.
         */
        ColoredIconTextViewModel createIconText(TrackedItemDetail item) {
            if (item.getStorageStatus() == null) return null;

            IntPair colors = resolveColors(item.getStorageTimeStatus());
            return new ColoredIconTextViewModel(item.getStorageStatus(),
                    colors.getSecond(),
                    colors.getFirst()
            );
        }


        @Override
        public HistoryViewModel map(TrackedItemHistory source) {
            final HistoryViewModel destination = new HistoryViewModel();
            destination.type = state;
            // Whatever the row type, giving operations are highlighted and entries with a final
            // status are marked important.
            destination.highlighted = source.isGiving();
            destination.important = source.isStatusFinal();

            switch (state) {
                case HistoryViewModel.HISTORY_ITEM_TYPE_1:
                    fillPlain(destination, source);
                    break;

                case HistoryViewModel.HISTORY_ITEM_TYPE_2:
                    fillDetails(destination, source);
                    break;

                // Covers type three, the only other value updateState sets.
                default:
                    fillWithDate(destination, source);
            }

            return destination;
        }

        /**
         * Example: statuses future, arrived, future give types 1, 2, 3, because a future status
         * after the first non-future one is type three, not type one.
         */
        public void updateState(OperationStatus status) {
            if (OperationStatus.isFuture(status) && !seenFinal) {
                state = HistoryViewModel.HISTORY_ITEM_TYPE_1;
                return;
            }

            if (!seenFinal) {
                seenFinal = true;
                state = HistoryViewModel.HISTORY_ITEM_TYPE_2;
            } else {
                state = HistoryViewModel.HISTORY_ITEM_TYPE_3;
            }
        }

        private void fillPlain(final HistoryViewModel destination, final TrackedItemHistory source) {
            // Type-one rows show a deadline instead of an operation date with an address, and they
            // get an empty title.
            destination.dateLocation = formatter.formatDeadline(source.getOperationDate());
            destination.title = "";
            destination.note = formatter.getLocalizedOperationName(source);
            if (source.getOperationDate() != null) {
                destination.date = source.getOperationDate().toString();
            }
        }

        private void fillWithDate(final HistoryViewModel destination, final TrackedItemHistory source) {
            destination.dateLocation = formatDate(source.getOperationDate(), source.getOperationAddress());
            destination.title = formatter.formatDayMonth(source.getOperationDate());

            destination.note = formatter.getLocalizedOperationName(source);
            // fillDetails then sets dateLocation and note again from the same inputs, and adds
            // date, image, status, description, caption, office and location.
            fillDetails(destination, source);
        }

        private void fillDetails(final HistoryViewModel destination, final TrackedItemHistory source) {
            if (source.getOperationDate() != null) {
                destination.date = source.getOperationDate().toString();
            }

            destination.dateLocation = formatDate(source.getOperationDate(), source.getOperationAddress());

            destination.imageName = source.getImageName();
            destination.status = source.getOperationStatus();
            destination.note = formatter.getLocalizedOperationName(source);
            // Runs after imageName, status and note are set, because the partly filled destination
            // is passed to the formatter.
            destination.description = formatter.buildHistoryTitle(source, destination);

            // Entries for an id assignment get no caption.
            if (!source.isIdAssignment()) {
                destination.caption = formatter.getHistoryText(source);
            }

            if (source.getOperationOffice() != null) {
                destination.postOffice = postOfficeMapper.map(source.getOperationOffice());
            }

            destination.setLocation(source.getOperationOfficeIndex());

            processed.add(source);
        }

        /**
         * Returns null when the date is null, even if an address is given. Otherwise it returns
         * the formatted date alone, or, with an address, the formatted date, a space, the
         * middle_dot string, a space and the address.
         */
        private String formatDate(final LocalDateTime dateTime, final String address) {
            String date = null;

            if (dateTime != null) {
                if (address != null) {
                    date = formatter.formatOperationDate(dateTime)
                            .concat(" ")
                            .concat(resources.getString(R.string.middle_dot))
                            .concat(" ")
                            .concat(address);
                } else {
                    date = formatter.formatOperationDate(dateTime);
                }
            }

            return date;
        }
    }
}
