/*
 * Turns a preview entity into a plain TrackedItem. The shared fields are copied through the base
 * class, then the short description and the preview partner delivery and pickup are added.
 */
package ru.welreza.android.data.mapper.entity.ti;

import javax.inject.Singleton;

import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemPreviewEntity;

@Singleton
public class TrackedItemPreviewEntityMapper extends BaseTrackedItemEntityMapper<TrackedItemPreviewEntity, TrackedItem> {

    @Override
    public TrackedItem map(TrackedItemPreviewEntity from) {
        TrackedItem result = copyCommonFields(from, new TrackedItem());
        result.setShortDescription(from.getShortDescription());
        result.setCurrentPartnerDeliveryPreview(from.getCurrentPartnerDeliveryPreview());

        // The preview pickup goes into the alternative-delivery property, the same target the
        // detail mapper fills from its pickup field.
        result.setPartnerDeliveryAlt(from.getCurrentPartnerPickupPreview());
        return result;
    }
}
