/*
 * Builds a search row from a tracked item: the barcode upper-cased as primary text and the item
 * name as secondary text, with priority left at its default -1.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.ti.TrackedItem;

public class TrackedItemsMapper extends Mapper<TrackedItem, SearchViewModel> {

    @Override
    public SearchViewModel map(TrackedItem source) {
        final SearchViewModel searchViewModel = new SearchViewModel();
        searchViewModel.primaryMessage = source.getBarcode().toUpperCase();
        searchViewModel.secondaryMessage = source.getItemName();
        return searchViewModel;
    }
}
