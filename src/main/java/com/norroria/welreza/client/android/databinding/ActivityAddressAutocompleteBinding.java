/*
 * Binds the activity_address_autocomplete layout. inflate builds the tree, and bind resolves the
 * address input, banner, button, suggestion list, toolbar and an included address-types block,
 * throwing a NullPointerException that names the first id it cannot find. The included block is
 * wrapped in its own binding type rather than exposed as a bare view.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

public final class ActivityAddressAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputView addressInput;

  /**
   * Nested binding for the included layout found under R.id.addressTypesLayout, built inside bind
   * rather than held as a plain View.
   */
  @NonNull
  public final LayoutAddressTypesBinding addressTypesLayout;

  @NonNull
  public final BannerView infoBanner;

  @NonNull
  public final ButtonView readyButton;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAddressAutocompleteBinding(@NonNull LinearLayout rootView,
      @NonNull InputView addressInput, @NonNull LayoutAddressTypesBinding addressTypesLayout,
      @NonNull BannerView infoBanner, @NonNull ButtonView readyButton,
      @NonNull RecyclerView suggestionsList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressTypesLayout = addressTypesLayout;
    this.infoBanner = infoBanner;
    this.readyButton = readyButton;
    this.suggestionsList = suggestionsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAutocompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.addressInput;
      InputView addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      // The include is first found as a plain View, so the null check and the error message use
      // this id; only after that is it passed to LayoutAddressTypesBinding.bind.
      id = R.id.addressTypesLayout;
      View addressTypesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressTypesLayout == null) {
        break missingId;
      }
      // Any exception raised by the nested bind is not caught here, so it leaves this method
      // directly instead of going through the missing-id path below.
      LayoutAddressTypesBinding binding_addressTypesLayout = LayoutAddressTypesBinding.bind(addressTypesLayout);

      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.readyButton;
      ButtonView readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.suggestionsList;
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException after
      // all lookups succeed.
      return new ActivityAddressAutocompleteBinding((LinearLayout) rootView, addressInput,
          binding_addressTypesLayout, infoBanner, readyButton, suggestionsList, toolbar);
    }
    // Reports the id recorded by the last assignment before the break; for example,
    // R.id.readyButton if only the button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAddressAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate unattached, attach by hand if asked, then bind.
    View root = inflater.inflate(R.layout.activity_address_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
