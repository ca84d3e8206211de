/*
 * Maps a DocumentType enum value to a freshly built DocumentsViewModel that describes that
 * document's form. map() dispatches through modelForType to one private builder per supported
 * type. Each builder reads localized titles and labels from the injected Resources, stamps a
 * distinct type code and sets which of the five fields are required. Builders share no mutable
 * state, so every call returns a new, independent model. Most types require all five fields; the
 * senate and parliament certificates relax only the serial, and the temporary certificate relaxes
 * serial, number and issue date.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator;

import android.content.res.Resources;

import com.norroria.welreza.client.android.R;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.blanks.DocumentType;
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.slots.Slot;

public class DocumentsViewModelMapper extends Mapper<DocumentType, DocumentsViewModel> {

    /**
     * Parsed once when the class loads. With the underscore-digit parser each underscore becomes a
     * digit slot and each dot stays a fixed character, giving ten slots shaped as two digits, dot,
     * two digits, dot, four digits.
     */
    private static final Slot[] DATE_SLOTS = new UnderscoreDigitSlotsParser().parseSlots("__.__.____");

    /**
     * Source of every title and label; builders call getString on it for each model, so strings
     * follow the configuration this Resources object holds at call time.
     */
    private final Resources resources;

    /**
     * Stored without checks, so a null Resources only fails later, when a builder first calls
     * getString.
     */
    public DocumentsViewModelMapper(Resources resources) {
        this.resources = resources;
    }

    /**
     * MILITARY_TICKET form, type code 3, with all five fields required.
     */
    private DocumentsViewModel militaryTicketModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_military_ticker);
        documentsViewModel.type = 3;

        // These strings are label text taken from resources, not user values; every builder reuses
        // the same serial, number, issue date, issuer and registration address labels and varies
        // only the title, code and flags.
        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        // Registration address is required in every builder, so no document kind can skip it.
        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * PARLIAMENT_CERTIFICATE form, type code 7. It matches the common layout except that the
     * serial is optional, the same as senateCertificateModel.
     */
    private DocumentsViewModel parliamentCertificateModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_parliament_cert);
        documentsViewModel.type = 7;

        documentsViewModel.serial = resources.getString(R.string.serial);
        // The only flag that differs from the fully required layout; changing it affects this
        // document kind alone.
        documentsViewModel.serialRequired = false;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * PASSPORT_FOREIGNER form, type code 8, with every field required.
     */
    private DocumentsViewModel foreignerPassportModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_passport_foreigner);
        documentsViewModel.type = 8;

        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * PASSPORT_RU form, type code 1, with every field required. passportUssrModel below differs
     * only in its title and code.
     */
    private DocumentsViewModel passportRuModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_passport_ru);
        // Codes come straight from these literals; reusing one across builders would make two
        // document kinds indistinguishable through getType.
        documentsViewModel.type = 1;

        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * PASSPORT_USSR form, type code 2, with every field required.
     */
    private DocumentsViewModel passportUssrModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_passport_ussr);
        documentsViewModel.type = 2;

        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * REFUGEE_CERTIFICATE form, type code 9, with every field required.
     */
    private DocumentsViewModel refugeeCertificateModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_refugee_cert);
        documentsViewModel.type = 9;

        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * RESIDENCY form, type code 10, with every field required.
     */
    private DocumentsViewModel residencyModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title =
                resources.getString(R.string.blank_document_residency);
        documentsViewModel.type = 10;

        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * PASSPORT_SAILOR form, type code 4, with every field required.
     */
    private DocumentsViewModel sailorPassportModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_passport_sailor);
        documentsViewModel.type = 4;

        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * SENATE_CERTIFICATE form, type code 6. Only the serial is optional; the other four fields
     * stay required.
     */
    private DocumentsViewModel senateCertificateModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_senate_cert);
        documentsViewModel.type = 6;

        documentsViewModel.serial = resources.getString(R.string.serial);
        // Same relaxation as the parliament certificate; the two builders otherwise differ only in
        // title and code.
        documentsViewModel.serialRequired = false;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * TEMPORARY_CERTIFICATE form, type code 5, the most relaxed layout: serial, number and issue
     * date are optional, and only issuer and registration address stay required.
     */
    private DocumentsViewModel temporaryCertificateModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title = resources.getString(R.string.blank_document_temporary_cert);
        documentsViewModel.type = 5;

        documentsViewModel.serial = resources.getString(R.string.serial);
        // This and the next two flags are false; they are the only optional number and issue-date
        // fields among all eleven builders.
        documentsViewModel.serialRequired = false;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = false;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = false;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        // Issuer stays required here, so every document kind demands an issuer.
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * TEMPORARY_RESIDENCE form, type code 11, with every field required.
     */
    private DocumentsViewModel temporaryResidenceModel() {
        final DocumentsViewModel documentsViewModel = new DocumentsViewModel();
        documentsViewModel.title =
                resources.getString(R.string.blank_document_temporary_residence);
        documentsViewModel.type = 11;

        documentsViewModel.serial = resources.getString(R.string.serial);
        documentsViewModel.serialRequired = true;

        documentsViewModel.number = resources.getString(R.string.number);
        documentsViewModel.numberRequired = true;

        documentsViewModel.issueDate = resources.getString(R.string.issue_date);
        documentsViewModel.issueDateRequired = true;

        documentsViewModel.issuer = resources.getString(R.string.issuer);
        documentsViewModel.issuerRequired = true;

        documentsViewModel.registrationAddress =
                resources.getString(R.string.registration_address);
        documentsViewModel.registrationAddressRequired = true;
        return documentsViewModel;
    }

    /**
     * Picks the builder for the enum constant. Every listed case returns directly, so control
     * reaches the throw only for a constant without a case here. A null type makes the switch
     * itself throw NullPointerException before any case is tried. Example: TEMPORARY_CERTIFICATE
     * goes to temporaryCertificateModel and yields a model with type 5 and serialRequired,
     * numberRequired and issueDateRequired all false.
     */
    private DocumentsViewModel modelForType(DocumentType type) {
        switch (type) {
            case PASSPORT_RU:
                return passportRuModel();

            case PASSPORT_USSR:
                return passportUssrModel();

            case MILITARY_TICKET:
                return militaryTicketModel();

            case PASSPORT_SAILOR:
                return sailorPassportModel();

            case TEMPORARY_CERTIFICATE:
                return temporaryCertificateModel();

            case SENATE_CERTIFICATE:
                return senateCertificateModel();

            case PARLIAMENT_CERTIFICATE:
                return parliamentCertificateModel();

            case PASSPORT_FOREIGNER:
                return foreignerPassportModel();

            case REFUGEE_CERTIFICATE:
                return refugeeCertificateModel();

            case RESIDENCY:
                return residencyModel();

            case TEMPORARY_RESIDENCE:
                return temporaryResidenceModel();
        }
        // Needed because the compiler cannot prove that the switch covers every constant; a
        // DocumentType value added without a matching case ends up here at runtime.
        throw new IllegalStateException("Unsupported document type");
    }

    /**
     * Adds nothing beyond modelForType, so callers get a new model per call and the same
     * exceptions for unsupported or null types.
     */
    @Override
    public DocumentsViewModel map(DocumentType source) {
        return modelForType(source);
    }
}
