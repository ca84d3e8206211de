/*
 * Name auto-fill mapper whose raw value is the full name and whose combined value joins the
 * address and then the postal code.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.utils.StringUtil;

public class AFSFullNameMapper extends NameAutoFillMapper {

    @Override
    protected String getRawValue(NameAutoFill source) {
        return source.getFullName();
    }

    @Override
    protected String getCombinedValue(NameAutoFill source) {
        return StringUtil.join(source.getAddress(), source.getPostalCode());
    }
}
