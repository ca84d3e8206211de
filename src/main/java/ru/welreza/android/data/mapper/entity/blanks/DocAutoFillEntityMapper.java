/*
 * Turns an AutoFillEntity's identifier/value field list into a DocAutoFill, setting one property
 * per recognised identifier. Fields are walked in list order, so a repeated identifier keeps its
 * last value, and unrecognised identifiers are ignored.
 */
package ru.welreza.android.data.mapper.entity.blanks;

import android.text.TextUtils;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.DocumentType;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.android.utils.StringUtil;
import ru.welreza.entities.ud.AutoFillEntity;
import ru.welreza.entities.ud.FieldEntity;

public class DocAutoFillEntityMapper extends Mapper<AutoFillEntity, DocAutoFill> {
    @Override
    public DocAutoFill map2(AutoFillEntity expected) {
        DocAutoFill model = new DocAutoFill();
        if (!CollectionUtil.isEmpty(expected.getFields())) {

            for (FieldEntity fieldEntity : expected.getFields()) {
                String identifier = fieldEntity.getIdentifier();
                String value = fieldEntity.getValue();
                // TextUtils.isEmpty is true for null or zero length. The skip also keeps a null
                // identifier out of the string switch, which would throw NullPointerException.
                if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(value)) {
                    continue;
                }
                switch (identifier) {
                    case "document-type":
                        // Enum valueOf throws IllegalArgumentException unless the text matches a
                        // constant name exactly, and that ends the whole mapping.
                        model.setDocumentType(DocumentType.valueOf(value));
                        break;
                    case "document-series":
                        model.setDocumentSerial(StringUtil.normalize(value));
                        break;
                    case "document-number":
                        model.setDocumentNumber(value);
                        break;
                    case "document-issue-date":
                        // Rewrites the date from year-month-day with dashes to day.month.year with
                        // dots.
                        model.setDocumentIssueDate(value != null ? DateTimeUtils.convertDateFormat(value, "yyyy-MM-dd", "dd.MM.yyyy") : "");
                        break;
                    case "document-issuer":
                        model.setDocumentIssuer(value);
                        break;
                }
            }
        }
        return model;
    }
}
