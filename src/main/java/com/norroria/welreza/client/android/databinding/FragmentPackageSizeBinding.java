/*
 * Binds the fragment_package_size layout to typed views for its three InputView fields, apply
 * button, info banner, toolbar and header. inflate builds the LinearLayout tree and passes it to
 * bind, which checks the seven children in field order and passes them to the private constructor;
 * getRoot returns the root. When a child is absent, bind stops at it and throws a
 * NullPointerException carrying its resource name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

public final class FragmentPackageSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView applyButton;

  /**
   * A LinearLayout found beneath the root, separate from the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final InputView heightInput;

  @NonNull
  public final BannerView infoBanner;

  @NonNull
  public final InputView lengthInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final InputView widthInput;

  private FragmentPackageSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView applyButton, @NonNull LinearLayout header,
      @NonNull InputView heightInput, @NonNull BannerView infoBanner,
      @NonNull InputView lengthInput, @NonNull Toolbar toolbar, @NonNull InputView widthInput) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.header = header;
    this.heightInput = heightInput;
    this.infoBanner = infoBanner;
    this.lengthInput = lengthInput;
    this.toolbar = toolbar;
    this.widthInput = widthInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPackageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so parent only supplies layout parameters; the root is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_package_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPackageSizeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break hands the failing id to the error
    // message.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.applyButton;
      ButtonView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heightInput;
      InputView heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.lengthInput;
      InputView lengthInput = ViewBindings.findChildViewById(rootView, id);
      if (lengthInput == null) {
        break missingId;
      }

      // The lookup is scoped to rootView, so only this layout's tree is searched for the toolbar
      // id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.widthInput;
      InputView widthInput = ViewBindings.findChildViewById(rootView, id);
      if (widthInput == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout, the type getRoot returns.
      return new FragmentPackageSizeBinding((LinearLayout) rootView, applyButton, header,
          heightInput, infoBanner, lengthInput, toolbar, widthInput);
    }
    // Maps the id to a name of the form package:id/entry; for example, a missing widthInput ends
    // the message with id/widthInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
