/*
 * Binds the fragment_blank_generator layout, a NestedScrollView wrapping a form built from
 * InputView fields for name, address, barcode and document details, together with TextView
 * headers, a banner, a suggestions list and a download button. inflate inflates the layout
 * detached, optionally attaches it, and passes the root to bind. bind checks eighteen children by
 * id in a fixed sequence and throws a NullPointerException naming the first absent one. scrollView
 * is not looked up; it is taken from the root itself. Only a fully resolved tree reaches the
 * private constructor, so no returned field is null.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

public final class FragmentBlankGeneratorBinding implements ViewBinding {
  /**
   * Same object as scrollView; both are the inflated root.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final InputView address;

  @NonNull
  public final InputView barcode;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final InputView documentAddress;

  @NonNull
  public final InputView documentPicker;

  @NonNull
  public final ButtonView downloadButton;

  /**
   * Typed only as View; bind requires no subclass for it and checks only that it is present.
   */
  @NonNull
  public final View focusEater;

  @NonNull
  public final TextView infoHandling;

  @NonNull
  public final BannerView inputBanner;

  /**
   * Not a child lookup: bind assigns the root here, so scrollView and getRoot() are the same
   * instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final InputView issueDate;

  @NonNull
  public final InputView issuer;

  @NonNull
  public final InputView name;

  @NonNull
  public final InputView number;

  @NonNull
  public final TextView parcelInfoCategory;

  @NonNull
  public final InputView serial;

  @NonNull
  public final RecyclerView suggestions;

  @NonNull
  public final TextView userDocumentCategory;

  @NonNull
  public final TextView userInfoCategory;

  /**
   * Nine InputView and four TextView arguments share types, so swapping two of them at the call in
   * bind would still compile but would wire the wrong views to the fields.
   */
  private FragmentBlankGeneratorBinding(@NonNull NestedScrollView rootView,
      @NonNull InputView address, @NonNull InputView barcode, @NonNull LinearLayout content,
      @NonNull InputView documentAddress, @NonNull InputView documentPicker,
      @NonNull ButtonView downloadButton, @NonNull View focusEater, @NonNull TextView infoHandling,
      @NonNull BannerView inputBanner, @NonNull NestedScrollView scrollView,
      @NonNull InputView issueDate, @NonNull InputView issuer, @NonNull InputView name,
      @NonNull InputView number, @NonNull TextView parcelInfoCategory, @NonNull InputView serial,
      @NonNull RecyclerView suggestions, @NonNull TextView userDocumentCategory,
      @NonNull TextView userInfoCategory) {
    this.rootView = rootView;
    this.address = address;
    this.barcode = barcode;
    this.content = content;
    this.documentAddress = documentAddress;
    this.documentPicker = documentPicker;
    this.downloadButton = downloadButton;
    this.focusEater = focusEater;
    this.infoHandling = infoHandling;
    this.inputBanner = inputBanner;
    this.scrollView = scrollView;
    this.issueDate = issueDate;
    this.issuer = issuer;
    this.name = name;
    this.number = number;
    this.parcelInfoCategory = parcelInfoCategory;
    this.serial = serial;
    this.suggestions = suggestions;
    this.userDocumentCategory = userDocumentCategory;
    this.userInfoCategory = userInfoCategory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is neither attached nor sized by a parent.
   */
  @NonNull
  public static FragmentBlankGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses the parent for layout params; attaching is
    // handled by the flag below, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_blank_generator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankGeneratorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first lookup, so if address is missing the message names address even when
      // later views are also missing.
      id = R.id.address;
      InputView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.barcode;
      InputView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.document_address;
      InputView documentAddress = ViewBindings.findChildViewById(rootView, id);
      if (documentAddress == null) {
        break missingId;
      }

      id = R.id.document_picker;
      InputView documentPicker = ViewBindings.findChildViewById(rootView, id);
      if (documentPicker == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ButtonView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      // focus_eater is bound as a bare View; only its presence is checked.
      id = R.id.focus_eater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.infoHandling;
      TextView infoHandling = ViewBindings.findChildViewById(rootView, id);
      if (infoHandling == null) {
        break missingId;
      }

      id = R.id.inputBanner;
      BannerView inputBanner = ViewBindings.findChildViewById(rootView, id);
      if (inputBanner == null) {
        break missingId;
      }

      // No lookup and no break: the root is cast directly, so a root that is not a
      // NestedScrollView throws ClassCastException, and only after the first nine lookups have
      // passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.issue_date;
      InputView issueDate = ViewBindings.findChildViewById(rootView, id);
      if (issueDate == null) {
        break missingId;
      }

      id = R.id.issuer;
      InputView issuer = ViewBindings.findChildViewById(rootView, id);
      if (issuer == null) {
        break missingId;
      }

      id = R.id.name;
      InputView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      InputView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.parcel_info_category;
      TextView parcelInfoCategory = ViewBindings.findChildViewById(rootView, id);
      if (parcelInfoCategory == null) {
        break missingId;
      }

      id = R.id.serial;
      InputView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      // suggestions is bound as a plain RecyclerView; this binding sets no adapter or layout
      // manager on it.
      id = R.id.suggestions;
      RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.user_document_category;
      TextView userDocumentCategory = ViewBindings.findChildViewById(rootView, id);
      if (userDocumentCategory == null) {
        break missingId;
      }

      id = R.id.user_info_category;
      TextView userInfoCategory = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCategory == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument and is also passed a second time as
      // scrollView.
      return new FragmentBlankGeneratorBinding((NestedScrollView) rootView, address, barcode, content,
          documentAddress, documentPicker, downloadButton, focusEater, infoHandling, inputBanner,
          scrollView, issueDate, issuer, name, number, parcelInfoCategory, serial, suggestions,
          userDocumentCategory, userInfoCategory);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching; a
    // missing suggestions list gives a name ending in id/suggestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
