/*
 * Copies a RecentAutoFillEntity's five document fields straight into a new DocAutoFill, with no
 * filtering, normalising or date conversion.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.DocumentType;
import ru.welreza.entities.ud.RecentAutoFillEntity;

public class DocRecentAutoFillEntityMapper extends Mapper<RecentAutoFillEntity, DocAutoFill> {
    @Override
    public DocAutoFill map2(RecentAutoFillEntity expected) {
        DocAutoFill model = new DocAutoFill();

        // Enum valueOf throws if the stored type is null or is not an exact constant name.
        model.setDocumentType(DocumentType.valueOf(expected.getDocumentType()));
        model.setDocumentSerial(expected.getDocumentSeries());
        model.setDocumentNumber(expected.getDocumentNumber());
        model.setDocumentIssueDate(expected.getDocumentIssueDate());
        model.setDocumentIssuer(expected.getDocumentIssuer());

        return model;
    }
}
