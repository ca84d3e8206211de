/*
 * Turns a TrackedItem into a DeliveryInfoViewModel. It copies the barcode and fills the date text
 * through TrackedItemFormatter. When the item has deliveries, it builds a kind mask from them and
 * one DeliveryViewModel per delivery, with the cost formatted by CurrencyFormatter. Instances come
 * from DeliveryInfoViewModelMapper_Factory.
 */
package com.norroria.welreza.client.android.ui.delivery.viewmodel;

import android.content.res.Resources;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.shared.viewmodel.CurrencyFormatter;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.TrackedItemFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.ti.DeliveryType;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemDelivery;

/**
 * Helper class that transforms TrackedItem into the DeliveryInfoViewModel that holds
 * delivery card presentation state.
 */
@PerActivity
public final class DeliveryInfoViewModelMapper extends Mapper<TrackedItem, DeliveryInfoViewModel> {

    private final TrackedItemFormatter trackedItemFormatter;
    private final Resources resources;
    private final CurrencyFormatter currencyFormatter;

    public DeliveryInfoViewModelMapper(TrackedItemFormatter trackedItemFormatter,
                                       CurrencyFormatter moneyFormatter,
                                       Resources resources) {
        this.trackedItemFormatter = trackedItemFormatter;
        this.resources = resources;
        // The constructor parameter is named moneyFormatter but is stored as currencyFormatter.
        // Callers pass it second, between the tracked-item formatter and Resources.
        this.currencyFormatter = moneyFormatter;
    }

    @Override
    public DeliveryInfoViewModel map(final TrackedItem trackedItem) {
        DeliveryInfoViewModel viewModel = new DeliveryInfoViewModel();

        viewModel.setBarcode(trackedItem.getBarcode());
        // The formatter receives the item's title and item name, and its result is stored as
        // formattedDate.
        viewModel.setFormattedDate(trackedItemFormatter.pickNonEmpty(trackedItem.getTitle(),
                trackedItem.getItemName()));

        List<TrackedItemDelivery> deliveries = trackedItem.getDeliveries();
        // With null deliveries, neither deliveryCase nor deliveries is set, and both stay null. An
        // empty list gives mask 0 and an empty deliveries list.
        if (deliveries != null) {
            // The mask is computed over the whole list before the per-delivery models are built.
            viewModel.setDeliveryCase(new DeliveryCaseViewModel(getDeliveryTypeMask(deliveries)));
            List<DeliveryViewModel> viewModels = new ArrayList<>();
            for (TrackedItemDelivery trackedItemDelivery : deliveries) {
                DeliveryViewModel deliveryViewModel = new DeliveryViewModel();
                deliveryViewModel.setDelivery(trackedItemDelivery);

                // A missing cost is replaced by zero, so the currency formatter always gets a
                // number.
                BigDecimal cost = trackedItemDelivery.getCost() != null
                        ? trackedItemDelivery.getCost()
                        : BigDecimal.ZERO;
                deliveryViewModel.setPayer(currencyFormatter.format(cost));

                viewModels.add(deliveryViewModel);
            }

            // setDeliveries copies viewModels, so the local list is not shared with the model.
            viewModel.setDeliveries(viewModels);
        }
        return viewModel;
    }

    // Bit mask of the offered delivery kinds: 1 courier, 2 postman, 4 pochtomat.
    private static int getDeliveryTypeMask(List<TrackedItemDelivery> deliveries) {
        // HYPER_PARTNER also sets bit 1. Repeats do not change the mask: [COURIER, POSTMAN,
        // COURIER] gives 1 | 2 | 1 = 3. Any other type, including null, leaves the mask as it is.
        int mask = 0;

        for (TrackedItemDelivery trackedItemDelivery : deliveries) {
            DeliveryType deliveryType = trackedItemDelivery.getType();

            if ((deliveryType == DeliveryType.COURIER)
                    || (deliveryType == DeliveryType.HYPER_PARTNER)) {
                mask |= 1;

            } else if (deliveryType == DeliveryType.POSTMAN) {
                mask |= 2;

            } else if (deliveryType == DeliveryType.POCHTOMAT) {
                mask |= 4;
            }
        }

        return mask;
    }

    private @interface Case {
    }
}
