/*
 * Returns the document types a form may offer: only PASSPORT_RU when passportOnly is set,
 * otherwise every DocumentType value in declaration order.
 */
package ru.welreza.android.domain.usecase.blanks;

import java.util.Arrays;
import java.util.List;

import ru.welreza.android.domain.model.blanks.DocumentType;
import ru.welreza.android.domain.usecase.base.Executable;

public class GetDocumentTypes
        implements Executable<List<DocumentType>> {

    /**
     * Defaults to false, so a new instance lists all types until setPassportOnly(true) is called.
     */
    private boolean passportOnly = false;

    @Override
    public List<DocumentType> execute() {
        if (passportOnly) {
            return Arrays.asList(DocumentType.PASSPORT_RU);
        } else {
            return Arrays.asList(DocumentType.values());
        }
    }

    public void setPassportOnly(boolean passportOnly) {
        this.passportOnly = passportOnly;
    }
}
