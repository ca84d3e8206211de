/*
 * Contract through which the blank-generation form is read and driven. Getters return the current
 * field texts, the document selection and the chosen suggestion, and setters change the form. Most
 * form fields (barcode, name, address, serial, number, issuer, issue date, document address) have
 * calls to set their text, active state, visibility, hint or clear button. The remaining methods
 * show errors, toasts, dialogs and pickers, or leave the screen.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SuggestionViewModel;

import java.util.List;

import org.joda.time.LocalDate;

public interface BlankGeneratorView extends BaseView {

    void setNumberActive(boolean isActive);

    void setAddressFocused(boolean isFocused);

    void setSerialActive(boolean isActive);

    void setNumberHint(String hint);

    void setAddressActive(boolean isActive);

    /**
     * Writes the text into the address field without calling back the presenter.
     */
    void setAddressText(String text);

    void showIncorrectDateFormatError();

    void showIssueDatePicker(LocalDate date);

    void setDocumentAddressActive(boolean isActive);

    void setNameClearVisible(boolean isVisible);

    void setSuggestionListVisible(boolean isVisible);

    void setIssuerClearVisible(boolean isVisible);

    void setDocumentAddressClearVisible(boolean isVisible);

    void setIssuerActive(boolean isActive);

    void setPostalCodeEnabled(boolean postalCodeEnabled);

    String getNumberText();

    void setNameText(String text);

    void setNumberText(String text);

    /**
     * Works with an index; getDocumentType and setDocumentType use an int type value instead.
     */
    int getSelectedDocumentIndex();

    boolean hasActiveInput();

    void showDownloadStartingToast();

    void setIssuerText(String text);

    void showSuggestions(SuggestionViewModel suggestionViewModel);

    void setSelectedDocumentIndex(int index);

    void showMessageDialog(int messageRes);

    void setDocumentAddressHint(String hint);

    void setIssueDateText(String text);

    String getSerialText();

    void openSignIn();

    void clearIssueDateError();

    void showRecentDataInsertedToast();

    SuggestionViewModel getSelectedSuggestion();

    /**
     * Paired with unlockTrackingFields.
     */
    void lockTrackingFields();

    void setIssuerHint(String hint);

    String getBarcodeText();

    void setIssueDateVisible(boolean isVisible);

    /**
     * Raw List, like the argument of setDocuments; this interface does not fix the element type.
     */
    List getDocuments();

    DocumentsViewModel getDocumentsViewModel();

    void deactivateInput();

    void unlockTrackingFields();

    void clearFocus();

    void setNumberClearVisible(boolean isVisible);

    void setSerialClearVisible(boolean isVisible);

    String getAddressText();

    void setSerialHint(String hint);

    int getDocumentType();

    String getDocumentAddressText();

    void finish();

    void setIssueDateHint(String hint);

    /**
     * initialPath is passed as the picker's starting location.
     */
    void openPdfPicker(String initialPath);

    void showIncorrectDateError();

    String getNameText();

    void setDocumentPickerLocked(boolean isLocked);

    void setDocuments(List documents);

    void setTrackingNumberErrorVisible(boolean isVisible);

    void setAddressClearVisible(boolean isVisible);

    void setBarcodeActive(boolean isActive);

    void setDocumentType(int type);

    void showDownloadAfterConnectionToast();

    /**
     * Separate from getBarcodeText, so an implementation may return different values from the two
     * calls.
     */
    String getBarcodeArgument();

    void setNameActive(boolean isActive);

    void setDocumentAddressText(String text);

    void setIssuerVisible(boolean isVisible);

    void showDocuments(DocumentsViewModel documentsViewModel);

    void setSerialVisible(boolean isVisible);

    void setNumberVisible(boolean isVisible);

    String getIssueDateText();

    void setDocumentAddressVisible(boolean isVisible);

    /**
     * Takes a raw list of missing parts together with a postal code string.
     */
    void showMissingAddressParts(List missingParts, String postalCode);

    void setIssueDateClearVisible(boolean isVisible);

    void scrollToIssuer();

    void setSerialText(String text);

    /**
     * Postal code validity is queried separately from hasActiveInput().
     */
    boolean isPostalCodeValid();

    String getIssuerText();

    void setBarcodeText(String text);
}
