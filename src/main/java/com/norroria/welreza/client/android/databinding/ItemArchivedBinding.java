/*
 * Binds the item_archived layout: a LinearLayout root exposed both through getRoot and as
 * containerLayout, plus a BannerView and a ButtonWithProgressFrame found by ID. inflate builds the
 * layout and passes its top view to bind. bind stops at the first missing child and throws a
 * NullPointerException naming its ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;

public final class ItemArchivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Looked up under R.id.bvArchived, so the field name and the layout ID differ, and an error for
   * this view names bvArchived.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ButtonWithProgressFrame returnFromArchiveButton;

  private ItemArchivedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull BannerView bannerView,
      @NonNull ButtonWithProgressFrame returnFromArchiveButton) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.bannerView = bannerView;
    this.returnFromArchiveButton = returnFromArchiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind; parent must be non-null
    // when attachToParent is true, because the view is attached by hand.
    View root = inflater.inflate(R.layout.item_archived, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast rather than by lookup, since the search covers only views below the root; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.bvArchived;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.returnFromArchiveButton;
      ButtonWithProgressFrame returnFromArchiveButton = ViewBindings.findChildViewById(rootView, id);
      if (returnFromArchiveButton == null) {
        break missingId;
      }

      return new ItemArchivedBinding((LinearLayout) rootView, containerLayout, bannerView,
          returnFromArchiveButton);
    }
    // Reached only by a break. For example, if the banner is found but the button is not, id holds
    // R.id.returnFromArchiveButton and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
