package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import com.norroria.welreza.client.android.base.view.BaseView;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.DocumentsViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.blank_generator.SuggestionViewModel;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Screen contract for the blank generator form. Getters read the current field values, and setters
 * push state back to the screen.
 */
public interface BlankGeneratorView extends BaseView {

    void setProgressVisible(boolean show);

    void setSubmitEnabled(boolean createEnabled);

    void setSaveEnabled(boolean createEnabled);

    void setSenderName(String getName);

    void setAutoFillVisible(boolean visible);

    /**
     * Takes the message text itself. showErrorResource is the variant that takes an int.
     */
    void showErrorMessage(String messageId);

    void showDatePicker();

    void setDate(LocalDate getLocalDate);

    void setDocumentsVisible(boolean b);

    void setRecipientEnabled(boolean b);

    void setAddressVisible(boolean b);

    void setPhoneEnabled(boolean b);

    void setEmailEnabled(boolean b);

    void setCheckboxChecked(boolean checked);

    void setPostalCodeEnabled(boolean postalCodeEnabled);

    String getPostalCode();

    void setPostalCode(String postalCode);

    void setRecipientName(String recipientName);

    int getSelectedDocumentType();

    boolean isFormValid();

    void hideKeyboard();

    void showAddress(String address);

    void showSuggestions(SuggestionViewModel suggestionViewModel);

    void setSelectedDocumentIndex(int index);

    void setMessageResource(int genericErrorMessage);

    void setTrackingNumber(String number);

    void setEmail(String getEmail);

    String getCity();

    void showSaveDialog();

    void clearFields();

    void showProgress();

    SuggestionViewModel getSelectedSuggestion();

    void showDocumentsDialog();

    void setPhone(String getPhone);

    String getName2();

    void setSuggestionsVisible(boolean b);

    /**
     * Returns a raw List, so this interface does not fix the element type and callers must cast.
     */
    List getAddressSuggestions();

    DocumentsViewModel getDocumentsViewModel();

    void showPermissionRationale();

    void hideProgress();

    void clearFocus();

    void setDoneEnabled(boolean b);

    void setHintVisible(boolean b);

    String getRecipientAddress();

    void setRecipientAddress(String autoFillAddress);

    int getDocumentType();

    String getBarcode();

    void finish();

    void setBarcode(String autoFillBarcode);

    void showMessage(String string);

    void showSuccessScreen();

    String getSenderAddress();

    void setSenderEnabled(boolean b);

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    void showAutoFillSuggestions(List suggestionVewModels);

    void setNameEnabled(boolean b);

    void setSubmitVisible(boolean create);

    void setClearVisible(boolean create);

    void showErrorResource(int genericErrorMessage);

    void dismissDialog();

    String getSenderPhone();

    void setAddressEnabled(boolean b);

    void setCityName(String cityName);

    void setRegionVisible(boolean b);

    void showDocuments(DocumentsViewModel documentsViewModel);

    void setInfoVisible(boolean visible);

    void setCheckboxVisible(boolean checkboxEnabled);

    String getRegion();

    void setEmailVisible(boolean b);

    void showSuggestionsWithTitle(List suggestionViewModels, String title);

    void setPhoneVisible(boolean b);

    void requestLocationPermission();

    void setDocumentNumber(String documentNumber);

    /**
     * Postal code validity is queried separately from isFormValid().
     */
    boolean isPostalCodeValid();

    String getDocumentNumber();

    void setSenderAddress(String senderAddress);
}
