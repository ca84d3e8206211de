/*
 * Gives typed access to the additional services info screen: a LinearLayout holding a toolbar,
 * three EmptyView info blocks and an activation button. The inflate overloads create the screen
 * layout and call bind. bind resolves the five children by id in order and throws, naming the
 * first absent one. Otherwise the constructor stores them together with the root.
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

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.EmptyView;

public final class ScreenAdditionalServicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView blankGeneratorInfo;

  @NonNull
  public final ButtonView e22Activate;

  @NonNull
  public final EmptyView e22Info;

  @NonNull
  public final EmptyView shelfLifeInfo;

  @NonNull
  public final Toolbar toolbar;

  /**
   * All arguments come from bind after every lookup succeeded; none is checked again here.
   */
  private ScreenAdditionalServicesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView blankGeneratorInfo, @NonNull ButtonView e22Activate,
      @NonNull EmptyView e22Info, @NonNull EmptyView shelfLifeInfo, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blankGeneratorInfo = blankGeneratorInfo;
    this.e22Activate = e22Activate;
    this.e22Info = e22Info;
    this.shelfLifeInfo = shelfLifeInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAdditionalServicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container; the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAdditionalServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_additional_services_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAdditionalServicesInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order blankGeneratorInfo, e22Activate, e22Info, shelfLifeInfo, toolbar;
      // the first null stops the search.
      id = R.id.blankGeneratorInfo;
      EmptyView blankGeneratorInfo = ViewBindings.findChildViewById(rootView, id);
      if (blankGeneratorInfo == null) {
        break missingId;
      }

      id = R.id.e22Activate;
      ButtonView e22Activate = ViewBindings.findChildViewById(rootView, id);
      if (e22Activate == null) {
        break missingId;
      }

      id = R.id.e22Info;
      EmptyView e22Info = ViewBindings.findChildViewById(rootView, id);
      if (e22Info == null) {
        break missingId;
      }

      id = R.id.shelfLifeInfo;
      EmptyView shelfLifeInfo = ViewBindings.findChildViewById(rootView, id);
      if (shelfLifeInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all five lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new ScreenAdditionalServicesInfoBinding((LinearLayout) rootView, blankGeneratorInfo,
          e22Activate, e22Info, shelfLifeInfo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
