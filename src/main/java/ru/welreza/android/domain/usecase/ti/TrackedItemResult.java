/*
 * Value holder with final public fields: the item detail, the local flag, the derived delivery
 * type (UNKNOWN when the item has no deliveries) and the barcode image, as zipped together by
 * GetTrackedItemObservable.
 */
package ru.welreza.android.domain.usecase.ti;

import ru.welreza.android.domain.model.Image;
import ru.welreza.entities.ti.DeliveryType;
import ru.welreza.entities.ti.TrackedItemDetail;

public final class TrackedItemResult {
    public final TrackedItemDetail detail;
    public final boolean local;
    public final DeliveryType deliveryType;
    public final Image image;

    public TrackedItemResult(TrackedItemDetail detail, boolean local, DeliveryType deliveryType, Image image) {
        this.detail = detail;
        this.local = local;
        this.deliveryType = deliveryType;
        this.image = image;
    }

}
