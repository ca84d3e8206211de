/*
 * Contract for blank forms. It lists blanks and templates, reads, saves, enables and clears
 * autofill data, toggles whether blanks are visible, and creates or shares a PDF from PdfArgs at
 * an output Uri. Autofill data to save is passed as a single AutoFillBundle holding the name,
 * registration address and document parts. Every operation returns an Observable.
 */
package ru.welreza.android.domain.repository;

import android.net.Uri;

import io.reactivex.Observable;

import ru.welreza.android.domain.model.blanks.DocAutoFill;
import ru.welreza.android.domain.model.blanks.NameAutoFill;
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill;
import ru.welreza.android.domain.usecase.blanks.PdfArgs;

public interface BlanksRepository {

    Observable getBlanks();

    Observable<String> getBlankTemplates();

    Observable<String> getAutoFill();

    Observable saveAutoFill(AutoFillBundle autoFillBundle);

    Observable setAutoFillEnabled(boolean isAutoFillEnabled);

    Observable clearAutoFill();

    Observable setBlanksVisible(boolean isBlanksVisible);

    Observable createPdf(PdfArgs pdfArgs, Uri outputUri);

    Observable sharePdf(PdfArgs pdfArgs, Uri outputUri);

    /**
     * Immutable holder that groups the three autofill parts for saveAutoFill; its fields are final
     * and package-visible, and other code reads them through the getters.
     */
    class AutoFillBundle {
        final NameAutoFill nameAutoFill;
        final RegAddressAutoFill regAddressAutoFill;
        final DocAutoFill docAutoFill;

        /**
         * Takes name, then document, then address, which differs from the field order; because the
         * three types are distinct, mixed-up arguments do not compile.
         */
        public AutoFillBundle(NameAutoFill nameAutoFill, DocAutoFill docAutoFill, RegAddressAutoFill regAddressAutoFill) {
            this.nameAutoFill = nameAutoFill;
            this.docAutoFill = docAutoFill;
            this.regAddressAutoFill = regAddressAutoFill;
        }

        public DocAutoFill getDocAutoFill() {
            return docAutoFill;
        }

        public NameAutoFill getNameAutoFill() {
            return nameAutoFill;
        }

        public RegAddressAutoFill getRegAddressAutoFill() {
            return regAddressAutoFill;
        }
    }
}
