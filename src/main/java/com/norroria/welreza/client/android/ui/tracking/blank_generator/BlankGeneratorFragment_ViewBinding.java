/*
 * Binds the blank generator form's views into fields of the fragment and routes their events to
 * its methods. Focus changes come from the barcode view, the issue-date view and the inner address
 * field, and editor actions come from every inner text field. Text edits come from each inner
 * field too: the barcode reports every change, and the rest report the settled text. Views that
 * carry listeners, and each TextWatcher, are also kept here because unbind must detach exactly
 * those objects. The constructor runs once against the inflated source view, and unbind, which may
 * run only once, nulls the fragment's bound fields and removes every listener added here.
 */
package com.norroria.welreza.client.android.ui.tracking.blank_generator;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressTextView;

import bindings.ViewFinder;

public class BlankGeneratorFragment_ViewBinding implements Unbinder {
  private BlankGeneratorFragment target;

  /**
   * The R.id.barcode view, kept only so unbind can clear the focus listener set on it.
   */
  private View barcodeFocusListenerView;

  /**
   * Each TextWatcher is stored because removeTextChangedListener only removes the same instance
   * that was added.
   */
  private TextWatcher barcodeTextWatcher;

  /**
   * The inner R.id.et_barcode text field, a different view from barcodeFocusListenerView.
   */
  private View barcodeEditText;

  private TextWatcher nameTextWatcher;

  private View nameEditText;

  private TextWatcher addressTextWatcher;

  private View addressEditText;

  private TextWatcher serialTextWatcher;

  private View serialEditText;

  private TextWatcher numberTextWatcher;

  private View numberEditText;

  /**
   * The R.id.issue_date view, kept so unbind can clear its focus listener.
   */
  private View issueDateFocusListenerView;

  private View issuerEditText;

  private TextWatcher issuerTextWatcher;

  private View docAddressEditText;

  private TextWatcher docAddressTextWatcher;

  /**
   * Every lookup here is a required one, so the source layout is expected to hold each id used
   * below, including the ones looked up again for the two view lists.
   */
  public BlankGeneratorFragment_ViewBinding(final BlankGeneratorFragment target, View source) {
    this.target = target;

    View view;
    target.mScrollContainer = ViewFinder.findRequiredViewAsType(source, R.id.input_container, "field 'mScrollContainer'", NestedScrollView.class);
    target.mMainContent = ViewFinder.findRequiredViewAsType(source, R.id.content, "field 'mMainContent'", LinearLayout.class);
    // The focus eater is bound as a plain View, with no type cast and no listener.
    target.mFocusEater = ViewFinder.findRequiredView(source, R.id.focus_eater, "field 'mFocusEater'");
    target.mSuggestions = ViewFinder.findRequiredViewAsType(source, R.id.suggestions, "field 'mSuggestions'", RecyclerView.class);
    // Looked up once as a plain View so the same object can be cast for mBarcodeView and can also
    // receive the focus listener.
    view = ViewFinder.findRequiredView(source, R.id.barcode, "field 'mBarcodeView' and method 'onBarcodeFocusChanged'");
    target.mBarcodeView = ViewFinder.castView(view, R.id.barcode, "field 'mBarcodeView'", ClearProgressInputView.class);
    barcodeFocusListenerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // Only the new focus state is forwarded; the view argument is dropped.
        target.onBarcodeFocusChanged(p1);
      }
    });
    target.mFullName = ViewFinder.findRequiredViewAsType(source, R.id.name, "field 'mFullName'", ClearProgressInputView.class);
    target.mUserAddress = ViewFinder.findRequiredViewAsType(source, R.id.address, "field 'mUserAddress'", ClearProgressInputView.class);
    // The document picker gets a field but no listener in this class.
    target.mDocumentPicker = ViewFinder.findRequiredViewAsType(source, R.id.document_picker, "field 'mDocumentPicker'", TextView.class);
    target.mSerial = ViewFinder.findRequiredViewAsType(source, R.id.serial, "field 'mSerial'", ClearProgressInputView.class);
    target.mNumber = ViewFinder.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", ClearProgressInputView.class);
    view = ViewFinder.findRequiredView(source, R.id.issue_date, "field 'mDocIssueDate' and method 'onDateFocusChanged'");
    // As with the barcode, the issue-date view is held both as a typed field and as the owner of
    // the focus listener.
    target.mDocIssueDate = ViewFinder.castView(view, R.id.issue_date, "field 'mDocIssueDate'", ClearProgressTextView.class);
    issueDateFocusListenerView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onDateFocusChanged(p1);
      }
    });
    target.mDocIssuer = ViewFinder.findRequiredViewAsType(source, R.id.issuer, "field 'mDocIssuer'", ClearProgressInputView.class);
    target.mRegistrationAddress = ViewFinder.findRequiredViewAsType(source, R.id.document_address, "field 'mRegistrationAddress'", ClearProgressInputView.class);
    // R.id.et_barcode is a separate id from the R.id.barcode view above. Editor actions and text
    // changes attach to this inner field, which is cast to TextView and would throw
    // ClassCastException if the layout put another view type there.
    view = ViewFinder.findRequiredView(source, R.id.et_barcode, "method 'onEditorAction' and method 'onBarcodeChanged'");
    barcodeEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // All seven inner text fields route editor actions to the same no-argument onEditorAction,
        // so the action id and key event are ignored. The returned boolean tells the TextView
        // whether the action was handled.
        return target.onEditorAction();
      }
    });
    // The watcher is created into a field before it is added, so unbind can hand the exact same
    // object to removeTextChangedListener.
    barcodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The barcode alone reacts in onTextChanged, with all four values. Typing 7 after 12 gives
        // text 127, start 2, before 0 and count 1.
        target.onBarcodeChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(barcodeTextWatcher);
    view = ViewFinder.findRequiredView(source, R.id.et_name, "method 'onEditorAction' and method 'onFullNameChanged'");
    nameEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction();
      }
    });
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // castParam passes the Editable on as a CharSequence, which Editable already implements,
        // and the name is reported only after the edit has been applied to the text.
        target.onFullNameChanged(ViewFinder.castParam(p0, "afterTextChanged", 0, "onFullNameChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    // The address field is the only inner field with three listeners: editor action, focus change
    // and text change.
    view = ViewFinder.findRequiredView(source, R.id.et_address, "method 'onEditorAction', method 'onAddressFocusChanged', and method 'onAddressChanged'");
    addressEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction();
      }
    });
    // This focus listener sits on the inner et_address field, whereas the barcode and issue-date
    // focus listeners sit on their outer views.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onAddressFocusChanged(p1);
      }
    });
    addressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onAddressChanged(ViewFinder.castParam(p0, "afterTextChanged", 0, "onAddressChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(addressTextWatcher);
    // The serial, number, issuer and document-address fields below follow the same pattern as the
    // name field: the shared editor action plus an afterTextChanged callback.
    view = ViewFinder.findRequiredView(source, R.id.et_serial, "method 'onEditorAction' and method 'onSerialChanged'");
    serialEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction();
      }
    });
    serialTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSerialChanged(ViewFinder.castParam(p0, "afterTextChanged", 0, "onSerialChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(serialTextWatcher);
    view = ViewFinder.findRequiredView(source, R.id.et_number, "method 'onEditorAction' and method 'onNumberChanged'");
    numberEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction();
      }
    });
    numberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onNumberChanged(ViewFinder.castParam(p0, "afterTextChanged", 0, "onNumberChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(numberTextWatcher);
    view = ViewFinder.findRequiredView(source, R.id.et_issuer, "method 'onEditorAction' and method 'onIssuerChanged'");
    issuerEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction();
      }
    });
    issuerTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onIssuerChanged(ViewFinder.castParam(p0, "afterTextChanged", 0, "onIssuerChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(issuerTextWatcher);
    view = ViewFinder.findRequiredView(source, R.id.et_doc_address, "method 'onEditorAction' and method 'onDocAddressChanged'");
    docAddressEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction();
      }
    });
    docAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onDocAddressChanged(ViewFinder.castParam(p0, "afterTextChanged", 0, "onDocAddressChanged", 0, CharSequence.class));
      }
    };
    ((TextView) view).addTextChangedListener(docAddressTextWatcher);
    // mViewList holds twelve views, found again by the same ids, in the order listed: the nine
    // input views bound above and the three category views.
    target.mViewList = ViewFinder.listOf(new View[] {
        ViewFinder.findRequiredView(source, R.id.barcode, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.name, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.address, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.document_picker, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.serial, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.number, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.issue_date, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.issuer, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.document_address, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.parcel_info_category, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.user_info_category, "field 'mViewList'"),
        ViewFinder.findRequiredView(source, R.id.user_document_category, "field 'mViewList'")
    });
    // notF22Oviews is a five-view subset of mViewList: the parcel and user info category views
    // plus the name, address and document-address inputs.
    target.notF22Oviews = ViewFinder.listOf(new View[] {
        ViewFinder.findRequiredView(source, R.id.parcel_info_category, "field 'notF22Oviews'"),
        ViewFinder.findRequiredView(source, R.id.name, "field 'notF22Oviews'"),
        ViewFinder.findRequiredView(source, R.id.address, "field 'notF22Oviews'"),
        ViewFinder.findRequiredView(source, R.id.document_address, "field 'notF22Oviews'"),
        ViewFinder.findRequiredView(source, R.id.user_info_category, "field 'notF22Oviews'")
    });
  }

  /**
   * Reads target into a local before nulling the field, so the null field marks the unbind as done
   * while the local still lets the fragment's fields be cleared.
   */
  @Override
  public void unbind() {
    BlankGeneratorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field leaves the fragment with no references to views from the unbound
    // layout.
    target.mScrollContainer = null;
    target.mMainContent = null;
    target.mFocusEater = null;
    target.mSuggestions = null;
    target.mBarcodeView = null;
    target.mFullName = null;
    target.mUserAddress = null;
    target.mDocumentPicker = null;
    target.mSerial = null;
    target.mNumber = null;
    target.mDocIssueDate = null;
    target.mDocIssuer = null;
    target.mRegistrationAddress = null;
    target.mViewList = null;
    target.notF22Oviews = null;

    // The anonymous listeners capture the constructor's final target parameter, not this field, so
    // they keep the fragment reachable until they are detached here.
    barcodeFocusListenerView.setOnFocusChangeListener(null);
    barcodeFocusListenerView = null;
    issueDateFocusListenerView.setOnFocusChangeListener(null);
    issueDateFocusListenerView = null;
    ((TextView) barcodeEditText).setOnEditorActionListener(null);
    ((TextView) barcodeEditText).removeTextChangedListener(barcodeTextWatcher);
    // The watcher reference is nulled only after removal, since removeTextChangedListener needs
    // the instance that was added.
    barcodeTextWatcher = null;
    barcodeEditText = null;
    ((TextView) nameEditText).setOnEditorActionListener(null);
    ((TextView) nameEditText).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameEditText = null;
    ((TextView) addressEditText).setOnEditorActionListener(null);
    // Address is the only inner field whose focus listener must also be cleared.
    addressEditText.setOnFocusChangeListener(null);
    ((TextView) addressEditText).removeTextChangedListener(addressTextWatcher);
    addressTextWatcher = null;
    addressEditText = null;
    ((TextView) serialEditText).setOnEditorActionListener(null);
    ((TextView) serialEditText).removeTextChangedListener(serialTextWatcher);
    serialTextWatcher = null;
    serialEditText = null;
    ((TextView) numberEditText).setOnEditorActionListener(null);
    ((TextView) numberEditText).removeTextChangedListener(numberTextWatcher);
    numberTextWatcher = null;
    numberEditText = null;
    ((TextView) issuerEditText).setOnEditorActionListener(null);
    ((TextView) issuerEditText).removeTextChangedListener(issuerTextWatcher);
    issuerTextWatcher = null;
    issuerEditText = null;
    ((TextView) docAddressEditText).setOnEditorActionListener(null);
    ((TextView) docAddressEditText).removeTextChangedListener(docAddressTextWatcher);
    docAddressTextWatcher = null;
    // After this line every view and watcher field is null, so the binding holds no reference to
    // the layout.
    docAddressEditText = null;
  }
}
