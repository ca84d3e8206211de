/*
 * Maps a NameAutoFill to its view model, using the address as the raw value and the full name
 * joined with the postal code, in that order, as the combined value.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.utils.StringUtil;

public class AFSAddressMapper extends NameAutoFillMapper {

    @Override
    protected String getRawValue(NameAutoFill source) {
        return source.getAddress();
    }

    @Override
    protected String getCombinedValue(NameAutoFill source) {
        return StringUtil.join(source.getFullName(), source.getPostalCode());
    }
}
