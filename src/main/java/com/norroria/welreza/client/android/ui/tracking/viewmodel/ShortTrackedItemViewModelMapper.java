/*
 * Turns domain TrackedItem objects into ShortTrackedItemViewModel rows. Mapping a single item
 * copies the barcode and given flag and asks the injected TrackedItemFormatter for the title,
 * icon, status text and content description. Mapping a collection lets the base Mapper process the
 * items and wraps its result in a ShortTrackedItemViewModels list.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norroria.welreza.client.android.di.scope.PerActivity;

import java.util.Collection;

import javax.inject.Inject;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ti.TrackedItem;

@PerActivity
public final class ShortTrackedItemViewModelMapper extends Mapper<TrackedItem, ShortTrackedItemViewModel> {

    @NonNull
    private final TrackedItemFormatter mTrackedItemFormatter;

    @Inject
    public ShortTrackedItemViewModelMapper(@NonNull TrackedItemFormatter trackedItemFormatter) {
        mTrackedItemFormatter = trackedItemFormatter;
    }

    @NonNull
    @Override
    public ShortTrackedItemViewModel map(@NonNull TrackedItem item) {
        ShortTrackedItemViewModel viewModel = new ShortTrackedItemViewModel();
        String barcode = item.getBarcode();
        viewModel.mBarcode = barcode;
        viewModel.mGiven = item.isGiven();
        // The title is built from the barcode, the item name and the arrival flag together.
        viewModel.mTitle = mTrackedItemFormatter.createTitle(barcode,
                item.getItemName(),
                item.isArrived());
        // The last history item drives both the icon and the status description, and
        // getLastHistoryItem is called once for each.
        viewModel.mIcon = mTrackedItemFormatter.createIcon(item.getLastHistoryItem());
        viewModel.mStatusDescription = mTrackedItemFormatter.createStatusDescription(
                item.getLastHistoryItem(),
                item.isArrived());
        // This value may be null; the view model then falls back to an empty string and a
        // transparent color.
        viewModel.mContentDescription = mTrackedItemFormatter.createContentDescription(
                item.getDeliveries(),
                item.getForPayment(),
                item.isAutoAdded());
        return viewModel;
    }

    @NonNull
    @Override
    public ShortTrackedItemViewModels map(@Nullable Collection<TrackedItem> from) {
        // Narrows the return type to ShortTrackedItemViewModels, so the result can be put into a
        // Parcel as a single list.
        return new ShortTrackedItemViewModels(super.map(from));
    }
}
