/*
 * Name auto-fill mapper whose raw value is the postal code and whose combined value joins the full
 * name and then the address.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.utils.StringUtil;

public class AFSPostalCodeMapper extends NameAutoFillMapper {

    @Override
    protected String getRawValue(NameAutoFill source) {
        return source.getPostalCode();
    }

    @Override
    protected String getCombinedValue(NameAutoFill source) {
        return StringUtil.join(source.getFullName(), source.getAddress());
    }
}
