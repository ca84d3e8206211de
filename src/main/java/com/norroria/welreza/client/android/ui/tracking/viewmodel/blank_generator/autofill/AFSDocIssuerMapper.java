/*
 * Document auto-fill mapper for the issuer field. Its raw value is the issuer, and its combined
 * value joins the other document fields in the order serial, number, issue date.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.utils.StringUtil;

public class AFSDocIssuerMapper extends DocAutoFillMapper {

    @Override
    protected String getRawValue(DocAutoFill source) {
        return source.getDocumentIssuer();
    }

    @Override
    protected String getCombinedValue(DocAutoFill source) {
        return StringUtil.join(source.getDocumentSerial(), source.getDocumentNumber(),
                source.getDocumentIssueDate());
    }
}
