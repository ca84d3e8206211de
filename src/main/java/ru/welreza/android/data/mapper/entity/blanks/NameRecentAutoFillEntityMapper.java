/*
 * Copies the full name, address and postal code from a RecentAutoFillEntity into a new
 * NameAutoFill as they are, without the identifier lookup that the field-list mapper needs.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.entities.ud.RecentAutoFillEntity;

public class NameRecentAutoFillEntityMapper extends Mapper<RecentAutoFillEntity, NameAutoFill> {
    @Override
    public NameAutoFill map2(RecentAutoFillEntity expected) {
        NameAutoFill model = new NameAutoFill();

        model.setFullName(expected.getFullName());
        model.setAddress(expected.getAddress());
        model.setPostalCode(expected.getPostalCode());

        return model;
    }
}
