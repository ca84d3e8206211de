/*
 * Converts a delivery entity into a TrackedItemDelivery domain object. Scalar fields are copied
 * directly, the list of successful deliveries is converted through an injected address-to-phone
 * mapper, and the delivery type string is turned into a DeliveryType constant, falling back to
 * UNKNOWN when it does not match.
 */
package ru.welreza.android.data.mapper.entity.ti;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ti.AddressToPhoneEntryEntity;
import ru.welreza.android.data.entity.ti.TrackedItemDeliveryEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ti.DeliveryInfo;
import ru.welreza.android.domain.model.ti.DeliveryType;
import ru.welreza.android.domain.model.ti.TrackedItemDelivery;
import ru.welreza.android.utils.Loggi;

@Singleton
public class TrackedItemDeliveryEntityMapper extends
        Mapper<TrackedItemDeliveryEntity, TrackedItemDelivery> {
    private static final String LOG_TAG = Loggi.classNameAsTag(TrackedItemDeliveryEntityMapper.class);

    /**
     * Converts each successful-delivery entry; held as the Mapper abstraction, so any mapper of
     * that pair of types can be injected.
     */
    @NonNull
    private final Mapper<AddressToPhoneEntryEntity, DeliveryInfo> mAddressToPhoneEntryEntityMapper;

    @Inject
    public TrackedItemDeliveryEntityMapper(@NonNull Mapper<AddressToPhoneEntryEntity, DeliveryInfo>
                                               addressToPhoneEntryEntityMapper) {
        mAddressToPhoneEntryEntityMapper = addressToPhoneEntryEntityMapper;
    }

    @NonNull
    @Override
    public TrackedItemDelivery map(@NonNull TrackedItemDeliveryEntity trackedItemDeliveryEntity) {
        TrackedItemDelivery EntityDelivery = new TrackedItemDelivery();
        EntityDelivery.setZoneDescription(trackedItemDeliveryEntity.getZoneDescription());
        EntityDelivery.setCost(trackedItemDeliveryEntity.getCost());
        EntityDelivery.setDurationDescription(trackedItemDeliveryEntity.getDurationDescription());
        // Delegates the whole list to mapList of the injected mapper, passing whatever list the
        // entity holds.
        EntityDelivery.setSuccessfulDeliveries(
                mAddressToPhoneEntryEntityMapper.mapList(trackedItemDeliveryEntity.getSuccessfulDeliveries()));
        EntityDelivery.setContactPhoneNumber(trackedItemDeliveryEntity.getContactPhoneNumber());

        // Default kept when valueOf throws: valueOf is exact and case-sensitive, so a lowercase
        // spelling of a constant name raises IllegalArgumentException, and a null type raises
        // NullPointerException; both are logged and the delivery is still returned with UNKNOWN.
        DeliveryType deliveryType = DeliveryType.UNKNOWN;
        try {
            deliveryType = DeliveryType.valueOf(trackedItemDeliveryEntity.getType());
        } catch (IllegalArgumentException | NullPointerException e) {
            Loggi.e(LOG_TAG, e.getMessage(), e);
        }
        EntityDelivery.setType(deliveryType);

        return EntityDelivery;
    }
}
