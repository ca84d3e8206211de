/*
 * Binds list_item_declaration_clarification, whose root is itself a BannerView, so the banner
 * field and getRoot return the same object. inflate builds the layout and passes the root to bind.
 * bind does no child lookups; it only checks the root and casts it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;

public final class ListItemDeclarationClarificationBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView banner;

  private ListItemDeclarationClarificationBinding(@NonNull BannerView rootView,
      @NonNull BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeclarationClarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_declaration_clarification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeclarationClarificationBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView". A non-null root that is
    // not a BannerView fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BannerView banner = (BannerView) rootView;

    return new ListItemDeclarationClarificationBinding((BannerView) rootView, banner);
  }
}
