/*
 * Turns domain TrackedItem objects into DeliveredTrackedItemViewModel rows, with
 * TrackedItemFormatter building the text fields. map2 converts one item. mapList runs the base
 * Mapper's list conversion and copies the result into a DeliveredTrackedItemViewModels, so the
 * caller gets a list it can parcel. One mapper is shared per activity scope.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;

import java.util.Collection;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.ti.TrackedItem;

@PerActivity
public class DeliveredTrackedItemViewModelMapper extends Mapper<TrackedItem, DeliveredTrackedItemViewModel> {

    private final TrackedItemFormatter formatter;

    public DeliveredTrackedItemViewModelMapper(TrackedItemFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public DeliveredTrackedItemViewModel map2(TrackedItem trackedItem) {
        DeliveredTrackedItemViewModel viewModel = new DeliveredTrackedItemViewModel();
        String trackingNumber = trackedItem.getBarcode();
        viewModel.trackingNumber = trackingNumber;
        viewModel.dateText = formatter.pickNonEmpty(trackedItem.getTitle(),
                trackedItem.getItemName());
        viewModel.typeName = formatter.normalizeBarcode(trackingNumber);
        viewModel.statusText = formatter.formatPeriod(trackedItem.getFirstHistoryItem(),
                trackedItem.getLastHistoryItem());
        // delivered copies the has-common-rate flag, while hasSignature is true whenever a common
        // rate object is present.
        viewModel.delivered = trackedItem.getHasCommonRateValue();
        viewModel.hasSignature = trackedItem.getCommonRate() != null;
        return viewModel;
    }

    @Override
    public DeliveredTrackedItemViewModels mapList(Collection<TrackedItem> other) {
        DeliveredTrackedItemViewModels viewModels = new DeliveredTrackedItemViewModels();
        viewModels.addAll(super.mapList(other));
        return viewModels;
    }
}
