/*
 * Turns a DocAutoFill domain object into a DocAutoFillViewModel, with one concrete subclass per
 * document field being auto-filled. Callers get a subclass from create with an option code and
 * then call map. map copies the shared document fields and a numeric document-type code itself,
 * and asks the subclass only for the raw and combined values through its two hooks. So all four
 * subclasses produce the same type, series, number, issuer and date for a given input, and differ
 * only in those two values.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.DocumentType;

public abstract class DocAutoFillMapper extends Mapper<DocAutoFill, DocAutoFillViewModel> {

    // Auto-fill option codes 4..7 select the document field being filled
    public static DocAutoFillMapper create(int type) {
        // Any code outside 4..7 throws, including the name codes 1..3 that NameAutoFillMapper
        // handles. For example, create(6) returns an issue-date mapper.
        switch (type) {
            case 4:
                return new AFSDocSerialMapper();
            case 5:
                return new AFSDocNumberMapper();
            case 6:
                return new AFSDocIssueDateMapper();
            case 7:
                return new AFSDocIssuerMapper();
            default:
                throw new IllegalArgumentException("Unsupported auto-fill type");
        }
    }

    /**
     * Converts the enum into the numeric code stored in the view model's type; for example,
     * RESIDENCY gives 10. A constant not listed here throws IllegalArgumentException, and a null
     * argument makes the enum switch throw NullPointerException.
     */
    private static int toDocumentTypeCode(DocumentType documentType) {
        switch (documentType) {
            case PASSPORT_RU:
                return 1;
            case PASSPORT_USSR:
                return 2;
            case MILITARY_TICKET:
                return 3;
            case PASSPORT_SAILOR:
                return 4;
            case TEMPORARY_CERTIFICATE:
                return 5;
            case SENATE_CERTIFICATE:
                return 6;
            case PARLIAMENT_CERTIFICATE:
                return 7;
            case PASSPORT_FOREIGNER:
                return 8;
            case REFUGEE_CERTIFICATE:
                return 9;
            case RESIDENCY:
                return 10;
            case TEMPORARY_RESIDENCE:
                return 11;
            default:
                throw new IllegalArgumentException("Unsupported document type");
        }
    }

    protected abstract String getRawValue(DocAutoFill source);

    protected abstract String getCombinedValue(DocAutoFill source);

    @Override
    public DocAutoFillViewModel map(DocAutoFill domainModel) {
        DocAutoFillViewModel model = new DocAutoFillViewModel();

        // The type code is computed first, so an unsupported document type throws before any view
        // model is returned.
        model.type = toDocumentTypeCode(domainModel.getDocumentType());
        model.series = domainModel.getDocumentSerial();
        model.number = domainModel.getDocumentNumber();
        model.issuer = domainModel.getDocumentIssuer();
        model.issueDate = domainModel.getDocumentIssueDate();
        model.rawValue = getRawValue(domainModel);
        model.combinedValue = getCombinedValue(domainModel);

        return model;
    }

}
