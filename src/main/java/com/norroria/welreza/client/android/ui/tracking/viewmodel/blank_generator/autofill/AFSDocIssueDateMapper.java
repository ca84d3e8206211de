/*
 * Document auto-fill mapper for the issue-date field. Its raw value is the issue date, and its
 * combined value joins the document serial and then the issuer.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.utils.StringUtil;

public class AFSDocIssueDateMapper extends DocAutoFillMapper {

    @Override
    protected String getRawValue(DocAutoFill source) {
        return source.getDocumentIssueDate();
    }

    @Override
    protected String getCombinedValue(DocAutoFill source) {
        return StringUtil.join(source.getDocumentSerial(), source.getDocumentIssuer());
    }
}
