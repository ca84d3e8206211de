/*
 * Extracts the registration address from an AutoFillEntity's field list into a RegAddressAutoFill.
 * It is the only identifier read, and if it appears more than once, the last occurrence wins.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import android.text.TextUtils;

import javax.inject.Singleton;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.entities.ud.AutoFillEntity;
import ru.welreza.entities.ud.FieldEntity;

@Singleton
public class RegAddressAutoFillEntityMapper extends Mapper<AutoFillEntity, RegAddressAutoFill> {
    @Override
    public RegAddressAutoFill map2(AutoFillEntity expected) {
        RegAddressAutoFill model = new RegAddressAutoFill();
        if (!CollectionUtil.isEmpty(expected.getFields())) {
            for (FieldEntity fieldEntity : expected.getFields()) {
                String identifier = fieldEntity.getIdentifier();
                String value = fieldEntity.getValue();
                // Empty identifiers are skipped so that a null cannot reach the string switch. The
                // value is not checked and may be null or empty.
                if (TextUtils.isEmpty(identifier)) {
                    continue;
                }
                switch (identifier) {
                    case "registration-address":
                        model.setRegistrationAddress(value);
                        break;
                }
            }
        }
        return model;
    }
}
