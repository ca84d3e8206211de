/*
 * Converts an address-and-phone entity from the data layer into a DeliveryInfo domain object by
 * copying its two fields; it holds no mutable state, so one shared instance can serve every
 * caller.
 */
package ru.welreza.android.data.mapper.entity.ti;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ti.AddressToPhoneEntryEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ti.DeliveryInfo;
import ru.welreza.android.utils.Loggi;

@Singleton
public class AddressToPhoneEntityMapper extends
        Mapper<AddressToPhoneEntryEntity, DeliveryInfo> {
    private static final String LOG_TAG = Loggi.classNameAsTag(AddressToPhoneEntityMapper.class);

    @Inject
    public AddressToPhoneEntityMapper() {
    }

    @NonNull
    @Override
    public DeliveryInfo map(@NonNull AddressToPhoneEntryEntity addressToPhoneEntryEntity) {
        DeliveryInfo deliveryInfo = new DeliveryInfo();
        deliveryInfo.setAddress(addressToPhoneEntryEntity.getAddress());
        deliveryInfo.setPhone(addressToPhoneEntryEntity.getPhone());

        return deliveryInfo;
    }
}
