/*
 * Combines a tracked item's detail, a local flag, a derived delivery type and an image into one
 * TrackedItemResult. buildResult wraps each value in a one-item observable and zips them, so the
 * returned stream emits exactly one result and then completes.
 */
package ru.welreza.android.domain.usecase.observables;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.model.Image;
import ru.welreza.android.domain.usecase.ti.TrackedItemArgs;
import ru.welreza.android.domain.usecase.ti.TrackedItemResult;
import ru.welreza.entities.ti.DeliveryType;
import ru.welreza.entities.ti.TrackedItemDelivery;
import ru.welreza.entities.ti.TrackedItemDetail;

public class GetTrackedItemObservable {

    private static boolean isNotEmpty(List list) {
        return !list.isEmpty();
    }

    private static Iterable<TrackedItemDelivery> asIterable(List<TrackedItemDelivery> list) {
        return list;
    }

    public Observable buildResult(TrackedItemDetail detail, TrackedItemArgs args, Image image, boolean local) {
        // The third source yields the type of the last delivery in the list. An empty list is
        // dropped by the filter, so last falls back to UNKNOWN. For deliveries typed [A, B] it
        // yields B, and for [] it yields UNKNOWN.
        return Observable.zip(Observable.just(detail),
                Observable.just(local), Observable.just(detail.getDeliveries())
                        .first(new ArrayList<TrackedItemDelivery>())
                        .filter(list -> isNotEmpty(list))
                        .toObservable()
                        .flatMapIterable(list -> asIterable(list))
                        .map(TrackedItemDelivery::getType)
                        .last(DeliveryType.UNKNOWN).toObservable(),
                Observable.just(image),
                new Function4<TrackedItemDetail, Boolean, DeliveryType, Image, TrackedItemResult>() {
                    @Override
                    public TrackedItemResult apply(TrackedItemDetail trackedItemDetail, Boolean aBoolean, DeliveryType deliveryType, Image image) {
                        return new TrackedItemResult(trackedItemDetail, aBoolean, deliveryType, image);
                    }
                });
    }

}
