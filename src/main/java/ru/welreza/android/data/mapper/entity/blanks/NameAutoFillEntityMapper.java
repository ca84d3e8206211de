/*
 * Maps an AutoFillEntity's field list to a NameAutoFill, taking the postal code, address and full
 * name by identifier in list order. A repeated identifier keeps its last value, and other
 * identifiers are ignored.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import android.text.TextUtils;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.entities.ud.AutoFillEntity;
import ru.welreza.entities.ud.FieldEntity;

public class NameAutoFillEntityMapper extends Mapper<AutoFillEntity, NameAutoFill> {
    @Override
    public NameAutoFill map2(AutoFillEntity expected) {
        NameAutoFill model = new NameAutoFill();
        if (!CollectionUtil.isEmpty(expected.getFields())) {
            for (FieldEntity fieldEntity : expected.getFields()) {
                String identifier = fieldEntity.getIdentifier();
                String value = fieldEntity.getValue();
                // Only the identifier is checked, so null or empty values still reach the setters
                // and can overwrite an earlier value. Skipping an empty identifier also keeps null
                // out of the string switch.
                if (TextUtils.isEmpty(identifier)) {
                    continue;
                }
                switch (identifier) {
                    case "postal-code":
                        model.setPostalCode(value);
                        break;
                    case "address":
                        model.setAddress(value);
                        break;
                    case "name":
                        model.setFullName(value);
                        break;
                }
            }
        }
        return model;
    }
}
