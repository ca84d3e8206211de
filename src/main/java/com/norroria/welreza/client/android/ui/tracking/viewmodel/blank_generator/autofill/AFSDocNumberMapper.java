/*
 * Document auto-fill mapper for the number field. Its raw value is the number, and its combined
 * value joins serial, issue date and issuer in that order.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.utils.StringUtil;

public class AFSDocNumberMapper extends DocAutoFillMapper {

    @Override
    protected String getRawValue(DocAutoFill source) {
        return source.getDocumentNumber();
    }

    @Override
    protected String getCombinedValue(DocAutoFill source) {
        return StringUtil.join(source.getDocumentSerial(), source.getDocumentIssueDate(), source.getDocumentIssuer());
    }
}
