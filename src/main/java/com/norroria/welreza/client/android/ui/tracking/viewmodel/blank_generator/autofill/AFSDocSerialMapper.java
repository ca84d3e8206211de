/*
 * Document auto-fill mapper for the serial field. Its raw value is the serial, and its combined
 * value joins number, issue date and issuer in that order.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.utils.StringUtil;

public class AFSDocSerialMapper extends DocAutoFillMapper {

    @Override
    protected String getRawValue(DocAutoFill source) {
        return source.getDocumentSerial();
    }

    @Override
    protected String getCombinedValue(DocAutoFill source) {
        return StringUtil.join(source.getDocumentNumber(), source.getDocumentIssueDate(),
                source.getDocumentIssuer());
    }
}
