/*
 * Drives a form screen that fills in a printable PDF blank from a tracking number, personal
 * fields, an address and identity-document fields. Each field callback records an active field
 * code and a selected index on the view, then starts one RxJava suggestion lookup. Before
 * replacing its subscription, each lookup disposes the previous one. Results are posted through
 * withView into the view's shared SuggestionViewModel. On completion or error a lookup usually
 * falls back to searchForCurrentField, which may start address validation or a cached tracked-item
 * search. Submitting validates the barcode and date, opens a PDF picker, and the chosen Uri starts
 * the download and saves the entered values as recent auto-fill data.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import android.net.Uri;
import android.text.TextUtils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.AddressSuggestionMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SearchViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SuggestionViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.TrackedItemsMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.DocAutoFillViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.NameAutoFillViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.autofill.RegAddressAutoFillMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.helper.FileHelper;
import ru.welreza.android.domain.model.blanks.DocumentType;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.blanks.DownloadPdfBlank;
import ru.welreza.android.domain.usecase.blanks.GetDocAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.GetDocumentTypes;
import ru.welreza.android.domain.usecase.blanks.GetNamedAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.GetRecentAutoFill;
import ru.welreza.android.domain.usecase.blanks.GetRegAddressAutoFillSuggestions;
import ru.welreza.android.domain.usecase.blanks.LoadAutoFill;
import ru.welreza.android.domain.usecase.blanks.PdfArgs;
import ru.welreza.android.domain.usecase.blanks.SaveRecentAutoFill;
import ru.welreza.android.domain.usecase.ti.SearchCachedTrackedItems;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.logger.Logger;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.android.utils.LocaleUtils;
import ru.welreza.entities.sendpackage.AddressPartKt;
import ru.welreza.entities.sendpackage.AddressSuggestionResponse;
import ru.welreza.entities.sendpackage.AddressType;
import ru.welreza.entities.sendpackage.AddressValidationResponse;
import ru.welreza.entities.sendpackage.ValidationStatus;

public class BlankGeneratorPresenter extends BasePresenterImpl<BlankGeneratorView> {

    /**
     * Every lookup disposable starts as an EmptyDisposable, so the dispose-then-replace step in
     * each request method has a non-null target even before its first subscription.
     */
    private Disposable addressSuggestionsDisposable = new EmptyDisposable();
    private Disposable trackedItemsDisposable = new EmptyDisposable();
    private Disposable nameAutoFillDisposable = new EmptyDisposable();
    private Disposable docAutoFillDisposable = new EmptyDisposable();
    private Disposable regAddressAutoFillDisposable = new EmptyDisposable();
    private Disposable addressByIndexDisposable = new EmptyDisposable();
    /**
     * Written by setCityAddress, by bindNameAutoFill and by applyCurrentDocuments after an address
     * validation. It is read into the PDF postal code, stripped as a prefix from the address text,
     * and stored in the recent auto-fill args. It starts empty, so stripCityPrefix leaves the
     * address unchanged until it is set.
     */
    private String addressIndex = "";
    /**
     * Holds the latest getAddressByIndex response and stays null until one arrives.
     * applyCurrentDocuments copies its input index into addressIndex when a document model is
     * shown.
     */
    private AddressValidationResponse addressValidationResponse;
    /**
     * Set by setCompactMode. It also decides whether submit checks registration first, whether
     * tracking fields are locked, and which PDF fields are filled.
     */
    private boolean compactMode;
    private Disposable userInfoDisposable = new EmptyDisposable();
    /**
     * Created in onPermissionResult for request code 0 and shown again by restoreViewState; it is
     * null until the first code-0 result.
     */
    private SuggestionViewModel suggestionViewModel;
    /**
     * Only setSearchEnabledValue writes this flag, and only restoreViewState reads it, to restore
     * focus on the address field.
     */
    private boolean searchEnabled = false;
    private final DownloadPdfBlank downloadPdfBlank;
    private final LoadAutoFill loadAutoFill;
    private final GetRecentAutoFill getRecentAutoFill;
    private final SaveRecentAutoFill saveRecentAutoFill;
    private final GetDocAutoFillSuggestions getDocAutoFillSuggestions;
    private final GetDocumentTypes getDocumentTypes;
    private final GetNamedAutoFillSuggestions getNamedAutoFillSuggestions;
    private final GetRegAddressAutoFillSuggestions getRegAddressAutoFillSuggestions;
    private final SearchCachedTrackedItems searchCachedTrackedItems;
    private final ValidateBarcode validateBarcode;
    private final DocumentsViewModelMapper documentsViewModelMapper;
    private final AddressSuggestionMapper addressSuggestionMapper;
    private final TrackedItemsMapper trackedItemsMapper;
    /**
     * Raw maps from the view's field code to a mapper, read with Integer keys. applyRecentAutoFill
     * uses keys 1 and 4; the result handlers use the current view.getDocumentType(). Each map
     * needs an entry for every code that can be active when results arrive, because the looked-up
     * mapper is cast and called without a null check.
     */
    private final Map nameAutoFillMappers;
    private final Map docAutoFillMappers;
    private final RegAddressAutoFillMapper regAddressAutoFillMapper;
    private final ConnectivityHelper connectivityHelper;
    private GetUserInfo getUserInfo;
    private FileHelper fileHelper;
    private AddressRepository addressRepository;

    public BlankGeneratorPresenter(ConnectivityHelper connectivityHelper, DownloadPdfBlank downloadPdfBlank, GetDocumentTypes getDocumentTypes, LoadAutoFill loadAutoFill, GetRecentAutoFill getRecentAutoFill, SaveRecentAutoFill saveRecentAutoFill, GetNamedAutoFillSuggestions getNamedAutoFillSuggestions, GetDocAutoFillSuggestions getDocAutoFillSuggestions, GetRegAddressAutoFillSuggestions getRegAddressAutoFillSuggestions, SearchCachedTrackedItems searchCachedTrackedItems, ValidateBarcode validateBarcode, DocumentsViewModelMapper documentsViewModelMapper, AddressSuggestionMapper addressSuggestionMapper, TrackedItemsMapper trackedItemsMapper, Map nameAutoFillMappers, Map docAutoFillMappers, RegAddressAutoFillMapper regAddressAutoFillMapper, GetUserInfo getUserInfo, FileHelper fileHelper, AddressRepository addressRepository) {
        this.connectivityHelper = connectivityHelper;
        this.downloadPdfBlank = downloadPdfBlank;
        this.loadAutoFill = loadAutoFill;
        this.getRecentAutoFill = getRecentAutoFill;
        this.saveRecentAutoFill = saveRecentAutoFill;
        this.getDocAutoFillSuggestions = getDocAutoFillSuggestions;
        this.getDocumentTypes = getDocumentTypes;
        this.getNamedAutoFillSuggestions = getNamedAutoFillSuggestions;
        this.getRegAddressAutoFillSuggestions = getRegAddressAutoFillSuggestions;
        this.searchCachedTrackedItems = searchCachedTrackedItems;
        this.validateBarcode = validateBarcode;
        this.documentsViewModelMapper = documentsViewModelMapper;
        this.addressSuggestionMapper = addressSuggestionMapper;
        this.trackedItemsMapper = trackedItemsMapper;
        this.nameAutoFillMappers = nameAutoFillMappers;
        this.docAutoFillMappers = docAutoFillMappers;
        this.regAddressAutoFillMapper = regAddressAutoFillMapper;
        this.getUserInfo = getUserInfo;
        this.fileHelper = fileHelper;
        this.addressRepository = addressRepository;
    }

    public void setPrintButtonEnabled(boolean enabled) {
        withView(view -> view.setIssueDateClearVisible(!enabled));
    }

    private SaveRecentAutoFill.Args buildSaveRecentArgs(BlankGeneratorView view) {
        SaveRecentAutoFill.Args args = new SaveRecentAutoFill.Args();
        DocumentsViewModel docAutoFill = view.getDocumentsViewModel();
        if (docAutoFill == null) {
            return args;
        }
        args.setSurname(view.getNameText());
        args.setDocNumber(view.getAddressText());
        args.setDocIssuer(addressIndex);
        args.setDocType(toDocumentType(docAutoFill.getType()));
        args.setDocSeries(docAutoFill.isSerialRequired() ? view.getSerialText() : null);
        args.setDocIssueDate(docAutoFill.isNumberRequired() ? view.getNumberText() : null);
        args.setFirstName(docAutoFill.isIssueDateRequired() ? view.getIssueDateText() : null);
        args.setPatronymic(docAutoFill.isIssuerRequired() ? view.getIssuerText() : null);
        args.setAddress(docAutoFill.isRegistrationAddressRequired() ? view.getDocumentAddressText() : null);
        return args;
    }

    /**
     * With no document model selected, an empty PdfArgs is returned. In compact mode only the
     * barcode text, the four gated document values and printable=true are set. Outside compact
     * mode the name, the address with its region prefix removed, the postal code, the document
     * type string and the registration address are added. For example, addressIndex "R" with
     * address text "R, Main St 5" puts "Main St 5" into the args.
     */
    private PdfArgs buildPdfArgs(BlankGeneratorView view) {
        PdfArgs pdfArgs = new PdfArgs();
        DocumentsViewModel docAutoFill = view.getDocumentsViewModel();
        if (docAutoFill == null) {
            return pdfArgs;
        }
        pdfArgs.setSurname(view.getBarcodeText());
        if (!this.compactMode) {
            pdfArgs.setFirstName(view.getNameText());
            pdfArgs.setPatronymic(stripCityPrefix(view.getAddressText(), this.addressIndex));
            pdfArgs.setPostalCode(this.addressIndex);
            pdfArgs.setDocumentIssueDate(toDocumentType(docAutoFill.getType()).toString());
            pdfArgs.setPhone(docAutoFill.isRegistrationAddressRequired() ? view.getDocumentAddressText() : null);
        }
        pdfArgs.setDocumentSeries(docAutoFill.isSerialRequired() ? view.getSerialText() : null);
        pdfArgs.setDocumentNumber(docAutoFill.isNumberRequired() ? view.getNumberText() : null);
        pdfArgs.setAddress(docAutoFill.isIssueDateRequired() ? view.getIssueDateText() : null);
        pdfArgs.setDocumentIssuer(docAutoFill.isIssuerRequired() ? view.getIssuerText() : null);
        pdfArgs.setPrintable(this.compactMode);
        return pdfArgs;
    }

    void setCityAddress(final String cityAddress) {
        withView(view -> setCityAndClear(cityAddress, view));
    }

    /**
     * Reached from handleAddressValidation when an address is valid for delivery with no missing
     * parts, so addressIndex then holds the response's input index.
     */
    private void setCityAndClear(String cityAddress, BlankGeneratorView view) {
        view.deactivateInput();
        addressIndex = cityAddress;
    }

    void onAddressTextChanged(final CharSequence text, final boolean isDone) {
        withView(view -> updateAddressText(text, isDone, view));
    }

    /**
     * The clear control follows whether the text is empty. On done, the view is switched to field
     * code 2 with selected index 3 and a named auto-fill for code 2 is requested. When that lookup
     * completes, searchForCurrentField reads the address text (code 2) and, because the index is
     * 3, validates it once it is longer than two characters.
     */
    private void updateAddressText(CharSequence text, boolean isDone, BlankGeneratorView view) {
        view.setAddressClearVisible(!text.toString().isEmpty());
        if (isDone) {
            view.setDocumentType(2);
            view.setSelectedDocumentIndex(3);
            requestNamedAutoFill(text.toString(), 2, this.compactMode);
        }
    }

    /**
     * Reached only from onUserInfoLoaded when the user is not registered, so this opens sign-in
     * instead of the PDF picker.
     */
    private void refreshView() {
        withView(BlankGeneratorView::openSignIn);
    }

    private void openFileUri(Uri fileUri) {
        withView(view -> openFileAndFinish(fileUri, view));
    }

    /**
     * performDownload builds its args from the view's current field values, so it runs before
     * view.finish(). The toast reflects connectivity at this moment only; the download use case is
     * subscribed either way.
     */
    private void openFileAndFinish(Uri fileUri, BlankGeneratorView view) {
        downloadPdfAsync(fileUri);
        updateConnectivityView(view);
        view.finish();
    }

    private void updateConnectivityView(BlankGeneratorView view) {
        if (this.connectivityHelper.isConnected()) {
            view.showDownloadStartingToast();
        } else {
            view.showDownloadAfterConnectionToast();
        }
    }

    private void downloadPdfAsync(Uri fileUri) {
        withView(view -> performDownload(fileUri, view));
    }

    /**
     * Both subscriptions are fire-and-forget: their Disposables are not kept, so onPause and
     * onResume never cancel them. Success only logs. Both error handlers end in
     * handleCommonErrors(error, false), so either failure is reported the same way.
     */
    private void performDownload(Uri fileUri, BlankGeneratorView view) {
        this.downloadPdfBlank.setArgs(new DownloadPdfBlank.Args(buildPdfArgs(view), fileUri)).createObservable().subscribe(result -> Logger.debug(() -> "EmptyResult" + result), error -> handleAutoFillError((Throwable) error));
        this.saveRecentAutoFill.setArgs(buildSaveRecentArgs(view)).createObservable().subscribe(result -> Logger.debug(() -> "EmptyResult" + result), error -> handleDownloadError((Throwable) error));
    }

    private void handleAutoFillError(Throwable error) {
        handleCommonErrors(error, false);
    }

    private void handleDownloadError(Throwable error) {
        handleCommonErrors(error, false);
    }

    /**
     * Before the base resume, this cancels pending name, document, tracked-item and
     * address-validation lookups. The registration-address and address-by-index lookups are not
     * cancelled here, and user info is cancelled in onPause instead.
     */
    @Override
    public void onResume() {
        this.nameAutoFillDisposable.dispose();
        this.docAutoFillDisposable.dispose();
        this.trackedItemsDisposable.dispose();
        this.addressSuggestionsDisposable.dispose();
        super.onResume();
    }

    /**
     * Only one user-info subscription is live at a time. firstElement().toSingle() takes just the
     * first emitted UserInfo; an empty source becomes a NoSuchElementException and goes to
     * handleCommonErrors like any other error.
     */
    private void subscribeUserInfo(Consumer<UserInfo> consumer) {
        this.userInfoDisposable.dispose();
        this.userInfoDisposable = this.getUserInfo.createObservable().firstElement().toSingle().subscribe(consumer, error -> handleCommonErrors(error, false));
    }

    private void refreshSuggestionsView() {
        withView(view -> refreshSearchSuggestions(view));
    }

    private void refreshSearchSuggestions(BlankGeneratorView view) {
        searchForCurrentField(view);
    }

    private void checkUserInfo() {
        subscribeUserInfo(info -> onUserInfoLoaded(info));
    }

    /**
     * Used on the compact-mode submit path: a registered user gets the PDF picker, anyone else
     * gets sign-in.
     */
    private void onUserInfoLoaded(UserInfo info) {
        if (info.isRegistered()) {
            loadUserInfo();
        } else {
            refreshView();
        }
    }

    /**
     * Fills the registration address from a chosen suggestion and drops input and focus, as the
     * other auto-fill selections do.
     */
    void setRegistrationAddress(final String address) {
        withView(view -> {
            view.setDocumentAddressText(address);
            view.deactivateInput();
            view.clearFocus();
        });
    }

    void onFocusChanged(final boolean hasFocus) {
        withView(view -> applyFocusState(hasFocus, view));
    }

    /**
     * The barcode is checked only when focus is lost. The boolean result is ignored here; only the
     * error indicator changes.
     */
    private void applyFocusState(boolean hasFocus, BlankGeneratorView view) {
        if (!hasFocus) {
            validateBarcodeField(view);
        }
    }

    public void onCityClearedAction() {
        withView(api -> clearCityIfNotDigital(api));
    }

    /**
     * Outside compact mode this clears the barcode text; in compact mode the barcode is kept.
     */
    private void clearCityIfNotDigital(BlankGeneratorView view) {
        if (!this.compactMode) {
            view.setBarcodeText(null);
        }
    }

    public void onClearSearch() {
        withView(BlankGeneratorView::unlockTrackingFields);
    }

    void onSubmit() {
        withView(view -> submitIfValid(view));
    }

    /**
     * Both field checks must pass before anything else happens. In compact mode registration is
     * checked first, so an unregistered user is sent to sign-in. Otherwise the PDF picker opens
     * directly.
     */
    private void submitIfValid(BlankGeneratorView view) {
        if (!validateAllFields(view)) {
            return;
        }
        if (this.compactMode) {
            checkUserInfo();
        } else {
            loadUserInfo();
        }
    }

    public void refreshUserInfo() {
        subscribeUserInfo(info -> onUserInfoRefreshed(info));
    }

    /**
     * Unlike onUserInfoLoaded, an unregistered result does nothing here, so no sign-in screen is
     * reopened.
     */
    private void onUserInfoRefreshed(UserInfo info) {
        if (info.isRegistered()) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        withView(view -> showFileDetails(view));
    }

    /**
     * The default file name for the picker comes from fileHelper applied to the barcode text; the
     * chosen Uri comes back through onFileSelectedValue.
     */
    private void showFileDetails(BlankGeneratorView view) {
        view.openPdfPicker(this.fileHelper.getFileNameFromPath(view.getBarcodeText()));
    }

    public void setDateFieldValue(LocalDate date) {
        withView(view -> {
            // A null date is ignored. Otherwise the date is written in the same "dd.MM.YYYY"
            // pattern that validateDateField and parseDate expect, using the Russian locale.
            if (date != null) {
                view.setIssueDateText(DateTimeUtils.formatLocal(date, "dd.MM.YYYY", LocaleUtils.getRussianLocale()));
            }
        });
    }

    void onDateChangedValue(boolean isDone) {
        withView(view -> applyDateChange(isDone, view));
    }

    void onAddressInputChanged(final CharSequence text) {
        withView(view -> handleTextReset(text, view));
    }

    /**
     * Switches to field code 0. With non-empty text it clears the name, document and
     * registration-address lists but keeps the current search list. It then selects index 2, so
     * searchForCurrentField reads the barcode text and runs a tracked-item search. Empty text only
     * changes the field code.
     */
    private void handleTextReset(CharSequence text, BlankGeneratorView view) {
        view.setDocumentType(0);
        if (!text.toString().isEmpty()) {
            requestAutoFillUpdate(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), view.getSelectedSuggestion().getSearchSuggestions());
            view.setSelectedDocumentIndex(2);
            searchForCurrentField(view);
        }
    }

    /**
     * The date check runs first and, when it fails, stops here with its error shown. Then, on
     * done, the date is parsed from the region field, and the fields are cleared.
     */
    private void applyDateChange(boolean isDone, BlankGeneratorView view) {
        if (!validateDateField(view)) {
            return;
        } else if (isDone) {
            // parseDate returns today's date for empty text. Non-empty text reaches this line only
            // after validateDateField's format and parse checks, so parsing here succeeds.
            view.showIssueDatePicker(parseDate(view.getIssueDateText()));
        }
        // Reached after a successful check whether or not isDone is set, so a previously shown
        // date error is removed in both cases.
        view.clearIssueDateError();
    }

    /**
     * new LocalDate() is the current date in the default time zone, so an empty field opens the
     * picker on today.
     */
    private LocalDate parseDate(String date) {
        if (date.isEmpty()) {
            return new LocalDate();
        }
        return DateTimeUtils.parseLocalDate(date, "dd.MM.YYYY");
    }

    void applyDocAutoFill(final DocAutoFillViewModel autoFill) {
        withView(view -> applyDocAutoFillSelection(autoFill, view));
    }

    /**
     * Fills the document fields from the chosen suggestion, then drops input and focus so the
     * suggestion list is not reopened for the filled value.
     */
    private void applyDocAutoFillSelection(DocAutoFillViewModel autoFill, BlankGeneratorView view) {
        bindDocAutoFill(view, autoFill);
        view.deactivateInput();
        view.clearFocus();
    }

    public void onDocumentSelectedValue(DocumentsViewModel document) {
        withView(view -> applyDocumentsSelection(document, view));
    }

    private void applyDocumentsSelection(DocumentsViewModel document, BlankGeneratorView view) {
        applyDocumentsModel(view, document);
    }

    // Shows the chosen document type unless it is already the current one.
    private void applyDocumentsModel(BlankGeneratorView view, DocumentsViewModel document) {
        DocumentsViewModel current = view.getDocumentsViewModel();
        // Re-selecting the model already shown returns early, so series, number and the other
        // document fields are not cleared. Any other choice binds new hints and then clears all
        // five dependent fields.
        if (current != null && current.equals(document)) {
            return;
        }
        view.showDocuments(document);
        bindDocumentsModel(view, document);
        clearDependentFields(view);
    }

    /**
     * Empties all four suggestion lists, then runs the address or tracked-item search for the
     * active field again.
     */
    private void onSuggestionsCleared(BlankGeneratorView view) {
        clearSuggestions(view);
        searchForCurrentField(view);
    }

    void searchAddressValue(final SearchViewModel address, final int fieldId) {
        withView(view -> searchAddress(address, fieldId, view));
    }

    private void searchAddress(SearchViewModel address, int fieldId, BlankGeneratorView view) {
        // The active field's text is saved before it is overwritten with the suggestion, because
        // the lookup below depends on whether the field was empty before the selection.
        String documentField = getActiveFieldText(view);
        setActiveFieldText(view, address.primaryMessage);
        // Index 2 is the tracked-item search, so selecting a search result there only ends input.
        if (view.getSelectedDocumentIndex() == 2) {
            view.deactivateInput();
            return;
        }
        // For index 3 or 8 with non-empty previous text, the suggestion is resolved to a full
        // address. The result is observed on the main thread and handled by
        // handleAddressValidation with the caller's fieldId. Empty previous text, or any other
        // index, starts nothing.
        if (!TextUtils.isEmpty(documentField) && (view.getSelectedDocumentIndex() == 3 || view.getSelectedDocumentIndex() == 8)) {
            this.addressByIndexDisposable.dispose();
            this.addressByIndexDisposable = this.addressRepository.getAddressByIndex(address.primaryMessage, address.priority, false, AddressType.REGULAR).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> onAddressValidated(fieldId, response), error -> handleValidationError(error));
        }
    }

    private void handleValidationError(Throwable error) {
        handleCommonErrors(error, false);
    }

    private void onAddressValidated(int fieldId, AddressValidationResponse response) {
        handleAddressValidation(response, fieldId);
    }

    public void onFileSelectedValue(Uri fileUri) {
        // Entry point from the PDF picker; everything after this goes through openFileUri to the
        // download, the toast and finish().
        Logger.debug(() -> "fileUri: " + fileUri);
        openFileUri(fileUri);
    }

    void onIssueDateChangedValue(CharSequence text, boolean isDone) {
        withView(view -> onIssueDateChanged(text, isDone, view));
    }

    private void onIssueDateChanged(CharSequence text, boolean isDone, BlankGeneratorView view) {
        // Shows or hides the registration address input depending on whether the text is empty. On
        // done, and only with a document model selected, the view switches to code 8 and index 8
        // and registration-address suggestions are requested. When that completes,
        // searchForCurrentField validates the registration address text if it is longer than two
        // characters.
        view.setDocumentAddressVisible(!text.toString().isEmpty());
        if (isDone && view.getDocumentsViewModel() != null) {
            view.setDocumentType(8);
            view.setSelectedDocumentIndex(8);
            requestRegAddressAutoFill(text);
        }
    }

    void onNameQueryChangedValue(final CharSequence text) {
        withView(view -> {
            view.setDocumentType(1);
            view.setSelectedDocumentIndex(1);
            view.setNameClearVisible(!text.toString().isEmpty());
        });
        // This request is made outside withView, so it is started even when no view is attached;
        // compactMode is passed as the isBlank argument.
        requestNamedAutoFill(text.toString(), 1, this.compactMode);
    }

    void onLastNameChangedValue(final CharSequence text) {
        withView(view -> onDocumentNumberChanged(text, view));
    }

    void onAddressFieldFocusLostValue() {
        withView(view -> applyCurrentDocuments(view));
    }

    /**
     * Re-applies the current model's hints and visibility. When an address validation has arrived,
     * its input index replaces addressIndex, even if a name auto-fill set it earlier.
     */
    private void applyCurrentDocuments(BlankGeneratorView view) {
        if (view.getDocumentsViewModel() != null) {
            bindDocumentsModel(view, view.getDocumentsViewModel());
            if (addressValidationResponse != null) {
                addressIndex = addressValidationResponse.getInputIndex();
            }
        }
    }

    void onCityQueryChangedValue(final CharSequence query) {
        withView(view -> onDocumentSeriesChanged(query, view));
    }

    void selectNameAutoFillValue(final NameAutoFillViewModel autoFill) {
        withView(view -> applyNameAutoFill(autoFill, view));
    }

    private void applyNameAutoFill(NameAutoFillViewModel autoFill, BlankGeneratorView view) {
        bindNameAutoFill(view, autoFill);
        view.deactivateInput();
        view.clearFocus();
    }

    void onStreetChangedValue(final CharSequence text) {
        withView(view -> onStreetFieldChanged(text, view));
    }

    private void onStreetFieldChanged(CharSequence text, BlankGeneratorView view) {
        // Ignored until a document model is selected. After that the view uses code 4 and index 5,
        // and document auto-fill is requested for that code.
        if (view.getDocumentsViewModel() == null) {
            return;
        }
        view.setSerialClearVisible(!text.toString().isEmpty());
        view.setDocumentType(4);
        view.setSelectedDocumentIndex(5);
        requestDocAutoFill(text.toString(), 4, view.getDocumentsViewModel());
    }

    @Override
    public void onPause() {
        // Only the user-info lookup is cancelled on pause; the field lookups are cancelled in
        // onResume instead.
        this.userInfoDisposable.dispose();
        super.onPause();
    }

    void setSearchEnabledValue(final boolean enabled) {
        this.searchEnabled = enabled;
    }

    /**
     * getDocumentTypes is configured here and read synchronously in loadDocumentTypes. To affect
     * the document list, this must be called before onPermissionResult runs with request code 0.
     */
    public void setCompactMode(boolean enabled) {
        this.compactMode = enabled;
        this.getDocumentTypes.setPassportOnly(enabled);
    }

    @Override
    public void onPermissionResult(BlankGeneratorView view, int requestCode) {
        super.onPermissionResult(view, requestCode);
        // Request code 0 builds the form from scratch. It copies the barcode argument, shows a
        // fresh SuggestionViewModel, loads document types with the first one selected, and starts
        // the auto-fill loads. Compact mode then locks the tracking fields; otherwise the view
        // scrolls to the issuer. Any other code re-applies state already held by the view.
        if (requestCode == 0) {
            view.setBarcodeText(view.getBarcodeArgument());
            view.clearFocus();
            this.suggestionViewModel = new SuggestionViewModel();
            view.showSuggestions(this.suggestionViewModel);
            loadDocumentTypes(view);
            loadAutoFillData();
            if (this.compactMode) {
                view.lockTrackingFields();
            } else {
                view.scrollToIssuer();
            }
        } else {
            restoreViewState(view);
        }
    }

    /**
     * Puts back the document list and the shown document with its hints, the saved suggestions and
     * the address focus. Only when the view reports a valid postal code are the suggestion list
     * and the active field's input shown again.
     */
    private void restoreViewState(BlankGeneratorView view) {
        List docAutoFills = view.getDocuments();
        if (docAutoFills != null) {
            view.setDocuments(docAutoFills);
        }
        DocumentsViewModel documentsViewModel = view.getDocumentsViewModel();
        if (documentsViewModel != null) {
            view.showDocuments(documentsViewModel);
            bindDocumentsModel(view, documentsViewModel);
        }
        view.showSuggestions(this.suggestionViewModel);
        view.setAddressFocused(this.searchEnabled);
        boolean postalCodeEnabled = view.isPostalCodeValid();
        view.setPostalCodeEnabled(postalCodeEnabled);
        view.setSuggestionListVisible(postalCodeEnabled);
        if (postalCodeEnabled) {
            view.setDocumentType(view.getDocumentType());
            showFieldVisibility(view);
        }
    }

    private void showFieldVisibility(BlankGeneratorView view) {
        int documentType = view.getDocumentType();
        // Re-activates the input for the stored field code using the same code table as
        // getActiveFieldText. Code 0 activates the barcode only at index 2; codes 3 and 6 and
        // unknown codes change nothing, and code 5 calls setIssuerVisible.
        switch (documentType) {
            case 0:
                if (view.getSelectedDocumentIndex() == 2) {
                    view.setBarcodeActive(true);
                    return;
                }
                return;
            case 1:
                view.setNameActive(true);
                return;
            case 2:
                view.setAddressActive(true);
                return;
            case 4:
                view.setSerialActive(true);
                return;
            case 5:
                view.setIssuerVisible(true);
                return;
            case 7:
                view.setIssuerActive(true);
                return;
            case 8:
                view.setDocumentAddressActive(true);
                return;
            default:
                return;
        }
    }

    /**
     * Called whenever a different document model is applied, so values typed for the previous
     * document type are not kept under the new one's hints.
     */
    private void clearDependentFields(BlankGeneratorView view) {
        view.setSerialText(null);
        view.setNumberText(null);
        view.setIssueDateText(null);
        view.setIssuerText(null);
        view.setDocumentAddressText(null);
    }

    /**
     * Hints and visibility come straight from the model's fields and required flags. Outside
     * compact mode the registration address clear control is also set and the view scrolls to the
     * issuer. Compact mode locks the tracking fields instead.
     */
    private void bindDocumentsModel(BlankGeneratorView view, DocumentsViewModel viewModel) {
        view.setSerialHint(viewModel.getSerial());
        view.setSerialVisible(viewModel.isSerialRequired());
        view.setNumberHint(viewModel.getNumber());
        view.setNumberVisible(viewModel.isNumberRequired());
        view.setIssueDateHint(viewModel.getIssueDate());
        view.setIssueDateVisible(viewModel.isIssueDateRequired());
        view.setIssuerHint(viewModel.getIssuer());
        view.setIssuerClearVisible(viewModel.isIssuerRequired());
        view.setDocumentAddressHint(viewModel.getRegistrationAddress());
        if (!this.compactMode) {
            view.setDocumentAddressClearVisible(viewModel.isRegistrationAddressRequired());
            view.scrollToIssuer();
            return;
        }
        view.lockTrackingFields();
    }

    private void onDocumentNumberChanged(CharSequence query, BlankGeneratorView view) {
        // Ignored until a document model is selected; the number field then uses code 5 and index
        // 6.
        if (view.getDocumentsViewModel() == null) {
            return;
        }
        view.setNumberClearVisible(!query.toString().isEmpty());
        view.setDocumentType(5);
        view.setSelectedDocumentIndex(6);
        requestDocAutoFill(query.toString(), 5, view.getDocumentsViewModel());
    }

    private void onDocumentSeriesChanged(CharSequence query, BlankGeneratorView view) {
        // Ignored until a document model is selected; the issuer field then uses code 7 and index
        // 7.
        if (view.getDocumentsViewModel() == null) {
            return;
        }
        view.setNumberActive(!query.toString().isEmpty());
        view.setDocumentType(7);
        view.setSelectedDocumentIndex(7);
        requestDocAutoFill(query.toString(), 7, view.getDocumentsViewModel());
    }

    private void loadDocumentTypes(BlankGeneratorView view) {
        // The use case runs synchronously on the calling thread. The mapped list must not be
        // empty, because get(0) picks the first entry as the initial document. On the first run no
        // model is shown yet, so applyDocumentsModel always shows it and clears the dependent
        // fields.
        List<DocumentsViewModel> documentTypes = this.documentsViewModelMapper.mapList(this.getDocumentTypes.execute());
        view.setDocuments(documentTypes);
        applyDocumentsModel(view, documentTypes.get(0));
        view.setDocumentPickerLocked(this.compactMode);
    }

    private void loadAutoFillData() {
        // Both subscriptions are fire-and-forget and their Disposables are not stored. A
        // successful auto-fill load only logs, while the recent auto-fill result is applied
        // through postRecentAutoFill.
        this.loadAutoFill.setArgs(new LoadAutoFill.Args(this.compactMode)).createObservable().subscribe(result -> Logger.debug(() -> "EmptyResult" + result), error -> handleAutoFillLoadError((Throwable) error));
        this.getRecentAutoFill.createObservable().subscribe(result -> postRecentAutoFill(result), error -> handleRecentAutoFillError(error));
    }

    private void handleAutoFillLoadError(Throwable error) {
        handleCommonErrors(error, false);
    }

    private void handleRecentAutoFillError(Throwable error) {
        handleCommonErrors(error, false);
    }

    private void postRecentAutoFill(GetRecentAutoFill.Result result) {
        withView(view -> applyRecentAutoFill(result, view));
    }

    private void applyRecentAutoFill(GetRecentAutoFill.Result result, BlankGeneratorView view) {
        // The recent values are applied only when result.isValid() returns false. The name and
        // document parts go through the mappers stored under field codes 1 and 4.
        if (!result.isValid()) {
            bindNameAutoFill(view, ((NameAutoFillMapper) this.nameAutoFillMappers.get(1)).map(result.getNameAutoFill()));
            bindDocAutoFill(view, ((DocAutoFillMapper) this.docAutoFillMappers.get(4)).map(result.getDocAutoFill()));
            view.setDocumentAddressText(result.getRegAddressAutoFill().getAddress());
            // The registration address input is hidden only when the address is non-null and
            // empty. For example, "" hides it, while null or "Main St" keep it visible.
            view.setDocumentAddressVisible(!(result.getRegAddressAutoFill().getAddress() != null && result.getRegAddressAutoFill().getAddress().isEmpty()));
            // Rebinding the current model after the document auto-fill restores hints and
            // visibility for whichever document bindDocAutoFill switched to.
            if (view.getDocumentsViewModel() != null) {
                bindDocumentsModel(view, view.getDocumentsViewModel());
            }
            view.showRecentDataInsertedToast();
        }
    }

    private void bindNameAutoFill(BlankGeneratorView view, NameAutoFillViewModel viewModel) {
        view.setNameText(viewModel.getSurname());
        // The clear control is hidden only for a non-null empty surname; a null surname leaves it
        // visible.
        view.setNameClearVisible(!(viewModel.getSurname() != null && viewModel.getSurname().isEmpty()));
        view.setAddressText(viewModel.getName());
        // The patronymic is not shown in any field; it is kept in addressIndex, where buildPdfArgs
        // and buildSaveRecentArgs read it.
        this.addressIndex = viewModel.getPatronymic();
    }

    private void bindDocAutoFill(BlankGeneratorView view, DocAutoFillViewModel viewModel) {
        // Switches the shown document to the first list entry whose type equals the auto-fill's
        // type. If nothing matches, or the list is null, the shown document stays as it is.
        List<DocumentsViewModel> list = view.getDocuments();
        if (list != null) {
            for (DocumentsViewModel document : list) {
                if (document.getType() == viewModel.getType()) {
                    view.showDocuments(document);
                    break;
                }
            }
        }
        view.setSerialText(viewModel.getSeries());
        view.setNumberText(viewModel.getNumber());
        view.setIssueDateText(viewModel.getIssueDate());
        view.setIssuerText(viewModel.getIssuer());
        // Series, number, issue date and issuer must be non-null here, because isEmpty() is called
        // on each of them.
        view.setSerialClearVisible(!viewModel.getSeries().isEmpty());
        view.setNumberClearVisible(!viewModel.getNumber().isEmpty());
        view.setIssueDateClearVisible(!viewModel.getIssueDate().isEmpty());
        view.setNumberActive(!viewModel.getIssuer().isEmpty());
    }

    private void refreshSearchField(BlankGeneratorView view) {
        searchForCurrentField(view);
    }

    // Returns the text of the field that currently has focus.
    private String getActiveFieldText(BlankGeneratorView view) {
        String text = "";
        // Codes used by the callbacks: 0 barcode (index 2 only), 1 name, 2 address, 4 series, 5
        // number, 6 issue date, 7 issuer, 8 registration address. Code 3, code 0 at any other
        // index, and unknown codes give "", which searchForCurrentField treats as nothing to
        // search.
        switch (view.getDocumentType()) {
            case 0:
                if (view.getSelectedDocumentIndex() != 2) {
                    return text;
                }
                return view.getBarcodeText();
            case 1:
                return view.getNameText();
            case 2:
                return view.getAddressText();
            case 4:
                return view.getSerialText();
            case 5:
                return view.getNumberText();
            case 6:
                return view.getIssueDateText();
            case 7:
                return view.getIssuerText();
            case 8:
                return view.getDocumentAddressText();
            default:
                return text;
        }
    }

    private void setActiveFieldText(BlankGeneratorView view, String text) {
        // Writes a chosen suggestion into the field for the current code, using the same table as
        // getActiveFieldText. Code 0 at any index other than 2, code 3 and unknown codes drop the
        // text.
        switch (view.getDocumentType()) {
            case 0:
                if (view.getSelectedDocumentIndex() == 2) {
                    view.setBarcodeText(text);
                    return;
                }
                return;
            case 1:
                view.setNameText(text);
                return;
            case 2:
                view.setAddressText(text);
                return;
            case 4:
                view.setSerialText(text);
                return;
            case 5:
                view.setNumberText(text);
                return;
            case 6:
                view.setIssueDateText(text);
                return;
            case 7:
                view.setIssuerText(text);
                return;
            case 8:
                view.setDocumentAddressText(text);
                return;
            default:
                return;
        }
    }

    /**
     * Empties all four lists, including search results, unlike the name-result path, which keeps
     * the current search list.
     */
    private void clearSuggestions(BlankGeneratorView view) {
        requestAutoFillUpdate(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    /**
     * Changes the view's selected SuggestionViewModel in place and shows it again. All four lists
     * are replaced on every call, so callers that want to keep a list pass the current one back
     * in, as applyAddressSuggestions does. Without an attached view nothing changes.
     */
    private void requestAutoFillUpdate(final List nameSuggestions, final List docSuggestions, final List regAddressSuggestions, final List searchSuggestions) {
        withView(view -> {
            SuggestionViewModel currentSuggestion = view.getSelectedSuggestion();
            currentSuggestion.setNameSuggestions(nameSuggestions);
            currentSuggestion.setDocSuggestions(docSuggestions);
            currentSuggestion.setRegAddressSuggestions(regAddressSuggestions);
            currentSuggestion.setSearchSuggestions(searchSuggestions);
            view.showSuggestions(currentSuggestion);
        });
    }

    private void searchForCurrentField(BlankGeneratorView view) {
        String text = getActiveFieldText(view);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int docType = view.getSelectedDocumentIndex();
        // Index 3 or 8 starts address validation once the text is longer than two characters. For
        // example, "Le" does nothing and "Len" validates. Index 2 searches cached tracked items
        // with the barcode text; any other index starts nothing.
        if ((docType == 3 || docType == 8) && text.length() > 2) {
            validateAddress(text);
        }
        if (docType == 2) {
            requestTrackedItems(text);
        }
    }

    private void handleAddressValidation(AddressValidationResponse response, int orderNumber) {
        // The response is stored first, so a later focus loss on the address field can copy its
        // input index even when none of the branches below uses it.
        this.addressValidationResponse = response;
        List missingParts = AddressPartKt.copyOrEmpty(response.getMissingParts());
        boolean validForDelivery = response.getValidationStatus() == ValidationStatus.VALID_FOR_DELIVERY;
        // Valid with missing parts shows those parts with the input index. Valid with nothing
        // missing stores the input index through setCityAddress. NEEDS_CORRECTION with nothing
        // missing, or any result for fieldId 1, shows the unavailable-address message. Every other
        // case validates the full address again, which updates the search suggestions.
        if (validForDelivery && !missingParts.isEmpty()) {
            withView(view -> view.showMissingAddressParts(missingParts, response.getInputIndex()));
        } else if (validForDelivery && missingParts.isEmpty()) {
            setCityAddress(response.getInputIndex());
        } else if (response.getValidationStatus() == ValidationStatus.NEEDS_CORRECTION && (missingParts.isEmpty() || orderNumber == 1)) {
            withView(view -> view.showMessageDialog(R.string.send_package_unavailable_address));
        } else {
            validateAddress(response.getFullAddress());
        }
    }

    private void requestDocAutoFill(String query, int orderNumber, DocumentsViewModel viewModel) {
        // A null model skips the request without touching the previous subscription.
        if (viewModel == null) {
            return;
        }
        this.docAutoFillDisposable.dispose();
        // The field code is normalised and the document type converted before subscribing; a model
        // type outside 1 to 11 throws here. Completion falls through to searchForCurrentField for
        // the active field.
        this.docAutoFillDisposable = this.getDocAutoFillSuggestions.setArgs(new GetDocAutoFillSuggestions.Args(query, normalizeFieldType(orderNumber), toDocumentType(viewModel.getType()), this.compactMode)).createObservable().subscribe(list -> postDocAutoFillResults((List) list), error -> handleDocAutoFillError((Throwable) error), () -> onDocAutoFillComplete());
    }

    private void postDocAutoFillResults(List list) {
        withView(view -> applyDocAutoFillResults(list, view));
    }

    private void applyDocAutoFillResults(List results, BlankGeneratorView view) {
        // Non-empty results replace the document list, mapped by the mapper for the current field
        // code, and empty the other three lists. Empty results clear all four lists and may
        // deactivate the address input.
        if (!CollectionUtil.isEmpty(results)) {
            requestAutoFillUpdate(Collections.emptyList(), ((DocAutoFillMapper) this.docAutoFillMappers.get(view.getDocumentType())).mapList(results), Collections.emptyList(), Collections.emptyList());
            hideSuggestionPanel(view);
            return;
        }
        clearSuggestions(view);
        hideEmptyState(view);
    }

    private void hideEmptyState(BlankGeneratorView view) {
        // Only acts when the view has no active input. It deactivates the address input for code 2
        // and the registration address input for code 8; other codes are left as they are.
        if (!view.hasActiveInput()) {
            int documentType = view.getDocumentType();
            if (documentType != 2) {
                if (documentType == 8) {
                    view.setDocumentAddressActive(false);
                    return;
                }
                return;
            }
            view.setAddressActive(false);
        }
    }

    private void handleDocAutoFillError(Throwable error) {
        // Clears the suggestions and re-runs the field search before the common error handling
        // reports the error.
        withView(view -> onSuggestionsCleared(view));
        handleCommonErrors(error, false);
    }

    private void onDocAutoFillComplete() {
        withView(view -> refreshSearchField(view));
    }

    private void requestRegAddressAutoFill(CharSequence query) {
        this.regAddressAutoFillDisposable.dispose();
        // Only one registration-address lookup is live at a time. Completion re-runs the active
        // field's search through refreshSuggestionsView.
        this.regAddressAutoFillDisposable = this.getRegAddressAutoFillSuggestions.setQuery(query.toString()).createObservable().subscribe(list -> postRegAddressSuggestions((List) list), error -> handleRegAddressError((Throwable) error), () -> refreshSuggestionsView());
    }

    private void postRegAddressSuggestions(List list) {
        withView(view -> applyRegAddressSuggestions(list, view));
    }

    private void applyRegAddressSuggestions(List results, BlankGeneratorView view) {
        // Non-empty results fill only the registration-address list. Empty results clear all four
        // lists and may deactivate the registration address input.
        if (!CollectionUtil.isEmpty(results)) {
            requestAutoFillUpdate(Collections.emptyList(), Collections.emptyList(), this.regAddressAutoFillMapper.mapList(results), Collections.emptyList());
            hideSuggestionPanel(view);
            return;
        }
        clearSuggestions(view);
        hideEmptyState(view);
    }

    private void handleRegAddressError(Throwable error) {
        // Same recovery as the document path: clear the suggestions, search again for the active
        // field, then report the error.
        withView(view -> resetSuggestions(view));
        handleCommonErrors(error, false);
    }

    private void resetSuggestions(BlankGeneratorView view) {
        requestAutoFillUpdate(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        searchForCurrentField(view);
    }

    private void requestTrackedItems(String query) {
        this.trackedItemsDisposable.dispose();
        // The true flag is passed with the query to the cached search. Results and errors have no
        // completion step, so no follow-up search is started from here.
        this.trackedItemsDisposable = this.searchCachedTrackedItems.setArgs(new SearchCachedTrackedItems.Args(query, true)).createObservable().subscribe(result -> postTrackedItemsResult(result), error -> handleTrackedItemsError(error));
    }

    private void postTrackedItemsResult(SearchCachedTrackedItems.Result result) {
        withView(view -> applyTrackedItemsResult(result, view));
    }

    private void applyTrackedItemsResult(SearchCachedTrackedItems.Result result, BlankGeneratorView view) {
        // Tracked-item results replace only the search list; the name, document and
        // registration-address lists are emptied.
        requestAutoFillUpdate(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), this.trackedItemsMapper.mapList(result.getItems()));
    }

    private void handleTrackedItemsError(Throwable error) {
        withView(view -> clearSuggestions(view));
        handleCommonErrors(error, false);
    }

    private void requestNamedAutoFill(String query, int orderNumber, boolean isBlank) {
        this.nameAutoFillDisposable.dispose();
        // Only the latest name lookup delivers results. Completion re-runs searchForCurrentField,
        // which for the address field at index 3 starts address validation.
        this.nameAutoFillDisposable = this.getNamedAutoFillSuggestions.setArgs(new GetNamedAutoFillSuggestions.Args(query, normalizeFieldType(orderNumber), isBlank)).createObservable().subscribe(list -> postNameAutoFillResults((List) list), error -> handleNameAutoFillError((Throwable) error), () -> onRequestComplete());
    }

    private void postNameAutoFillResults(List list) {
        withView(view -> applyNameAutoFillResults(list, view));
    }

    private void applyNameAutoFillResults(List results, BlankGeneratorView view) {
        // Non-empty results go into the name list, mapped by the mapper for the current field
        // code. Empty results keep the current search list so a tracked-item or address result
        // already shown stays visible.
        if (!CollectionUtil.isEmpty(results)) {
            requestAutoFillUpdate(((NameAutoFillMapper) this.nameAutoFillMappers.get(view.getDocumentType())).mapList(results), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
            hideSuggestionPanel(view);
            return;
        }
        requestAutoFillUpdate(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), view.getSelectedSuggestion().getSearchSuggestions());
        hideEmptyState(view);
    }

    private void handleNameAutoFillError(Throwable error) {
        // Clears all lists and searches again for the active field, then reports the error.
        withView(view -> resetNameSuggestions(view));
        handleCommonErrors(error, false);
    }

    private void resetNameSuggestions(BlankGeneratorView view) {
        requestAutoFillUpdate(Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        searchForCurrentField(view);
    }

    private void onRequestComplete() {
        withView(view -> refreshSearchAfterDone(view));
    }

    private void refreshSearchAfterDone(BlankGeneratorView view) {
        searchForCurrentField(view);
    }

    private boolean validateBarcodeField(BlankGeneratorView view) {
        String barcode = view.getBarcodeText();
        // An empty barcode counts as valid and leaves the error indicator as it is.
        if (barcode.isEmpty()) {
            return true;
        }
        ValidateBarcode.Result validationResult = this.validateBarcode.createUseCase(barcode).execute();
        // true ^ x is the negation of x, so the barcode is invalid unless both the format and the
        // check digit pass. For example, a correct format with a wrong check digit shows the error
        // and returns false.
        boolean invalid = true ^ (validationResult.isFormatValid() && validationResult.isCheckDigitValid());
        view.setTrackingNumberErrorVisible(invalid);
        return !invalid;
    }

    private boolean validateDateField(BlankGeneratorView view) {
        String date = view.getIssueDateText();
        if (date.isEmpty()) {
            return true;
        }
        // The dots in this pattern are regex wildcards, so any single character is accepted as a
        // separator at this step; isValidDate then decides by parsing.
        if (!date.matches("[0-9]{2}.[0-9]{2}.[0-9]{4}")) {
            view.showIncorrectDateFormatError();
            return false;
        } else if (!isValidDate(date)) {
            view.showIncorrectDateError();
            return false;
        } else {
            return true;
        }
    }

    private boolean isValidDate(String date) {
        try {
            // Any exception from parsing counts as an invalid date; the parsed value is discarded.
            DateTimeUtils.parseLocalDate(date, "dd.MM.YYYY");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Runs both checks so that each field shows its own error.
    private boolean validateAllFields(BlankGeneratorView view) {
        boolean dateValid = validateDateField(view);
        // The single & evaluates both operands, so the barcode error is shown even when the date
        // check has already failed.
        return validateBarcodeField(view) & dateValid;
    }

    private void validateAddress(String address) {
        this.addressSuggestionsDisposable.dispose();
        // Only the latest validation delivers results, observed on the main thread. The mapped
        // suggestions replace only the search list.
        this.addressSuggestionsDisposable = this.addressRepository.validateAddress(address, AddressType.REGULAR, false).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> postAddressSuggestions(result), error -> handleAddressSuggestionError(error));
    }

    private void postAddressSuggestions(AddressSuggestionResponse response) {
        withView(view -> applyAddressSuggestions(response, view));
    }

    private void applyAddressSuggestions(AddressSuggestionResponse response, BlankGeneratorView view) {
        // The name, document and registration-address lists are passed back unchanged, so only the
        // search list is replaced with the validated address suggestions.
        requestAutoFillUpdate(view.getSelectedSuggestion().getNameSuggestions(), view.getSelectedSuggestion().getDocSuggestions(), view.getSelectedSuggestion().getRegAddressSuggestions(), this.addressSuggestionMapper.map(response));
        hideSuggestionPanel(view);
    }

    private void handleAddressSuggestionError(Throwable error) {
        withView(view -> clearAddressSuggestions(view));
        handleCommonErrors(error, false);
    }

    /**
     * On a validation error only the search list is emptied; the other lists stay as they are.
     */
    private void clearAddressSuggestions(BlankGeneratorView view) {
        requestAutoFillUpdate(view.getSelectedSuggestion().getNameSuggestions(), view.getSelectedSuggestion().getDocSuggestions(), view.getSelectedSuggestion().getRegAddressSuggestions(), Collections.emptyList());
    }

    private void hideSuggestionPanel(BlankGeneratorView view) {
        // Only acts when the view has no active input. The input deactivated depends on the field
        // code: 1 name, 2 address, 4 series, 5 issuer visibility, 7 issuer, 8 registration
        // address. Codes 0, 3, 6 and unknown codes change nothing.
        if (!view.hasActiveInput()) {
            int documentType = view.getDocumentType();
            if (documentType != 1) {
                if (documentType != 2) {
                    if (documentType != 4) {
                        if (documentType != 5) {
                            if (documentType != 7) {
                                if (documentType == 8) {
                                    view.setDocumentAddressActive(false);
                                    return;
                                }
                                return;
                            }
                            view.setIssuerActive(false);
                            return;
                        }
                        view.setIssuerVisible(false);
                        return;
                    }
                    view.setSerialActive(false);
                    return;
                }
                view.setAddressActive(false);
                return;
            }
            view.setNameActive(false);
        }
    }

    // Removes a leading "<region>, " from the address.
    private String stripCityPrefix(String address, String region) {
        // A null or empty region returns the address unchanged. Otherwise the prefix is removed
        // only when it starts the address. For example, region "R" turns "R, Main St" into "Main
        // St", while "Main St, R" is returned as is.
        if (!(region == null || region.isEmpty())) {
            String prefix = region + ", ";
            if (address.indexOf(prefix) == 0) {
                return address.replaceFirst(prefix, "");
            }
        }
        return address;
    }

    private static DocumentType toDocumentType(int index) {
        // Maps the document model's integer type to the domain enum for types 1 to 11. Any other
        // value throws IllegalArgumentException synchronously to buildPdfArgs, buildSaveRecentArgs
        // or requestDocAutoFill.
        switch (index) {
            case 1:
                return DocumentType.PASSPORT_RU;
            case 2:
                return DocumentType.PASSPORT_USSR;
            case 3:
                return DocumentType.MILITARY_TICKET;
            case 4:
                return DocumentType.PASSPORT_SAILOR;
            case 5:
                return DocumentType.TEMPORARY_CERTIFICATE;
            case 6:
                return DocumentType.SENATE_CERTIFICATE;
            case 7:
                return DocumentType.PARLIAMENT_CERTIFICATE;
            case 8:
                return DocumentType.PASSPORT_FOREIGNER;
            case 9:
                return DocumentType.REFUGEE_CERTIFICATE;
            case 10:
                return DocumentType.RESIDENCY;
            case 11:
                return DocumentType.TEMPORARY_RESIDENCE;
            default:
                throw new IllegalArgumentException("Unsupported document type");
        }
    }

    // Field ids outside 1..8 fall back to 0.
    private static int normalizeFieldType(int orderNumber) {
        // Values 1 to 8 pass through unchanged, so the field codes the callers use (1, 2, 4, 5 and
        // 7) reach the use cases as they are; 9 becomes 0.
        switch (orderNumber) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            case 8:
                return 8;
            default:
                return 0;
        }
    }
}
