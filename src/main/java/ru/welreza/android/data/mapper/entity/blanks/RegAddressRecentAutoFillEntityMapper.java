/*
 * Copies the registration address from a RecentAutoFillEntity into a new RegAddressAutoFill
 * unchanged, so a null or empty address is carried over as it is.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import javax.inject.Singleton;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;
import ru.welreza.entities.ud.RecentAutoFillEntity;

@Singleton
public class RegAddressRecentAutoFillEntityMapper extends Mapper<RecentAutoFillEntity, RegAddressAutoFill> {
    @Override
    public RegAddressAutoFill map2(RecentAutoFillEntity expected) {
        RegAddressAutoFill model = new RegAddressAutoFill();

        model.setRegistrationAddress(expected.getRegistrationAddress());

        return model;
    }
}
