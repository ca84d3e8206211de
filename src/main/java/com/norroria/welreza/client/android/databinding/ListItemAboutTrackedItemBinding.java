/*
 * Binds the list_item_about_tracked_item layout, a LinearLayout root, to typed fields. The fields
 * are a text view, a BannerView, a divider and a return button. The inflate overloads create the
 * tree detached, optionally add it to a parent, and hand it to bind. bind checks the four children
 * in field order and throws a NullPointerException naming the first one missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norroria.welreza.client.android.R;
import ru.welreza.mobileapp.widget.BannerView;

/**
 * The footer about a tracked item: its description, the archive banner and its return button.
 */
public final class ListItemAboutTrackedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView aboutParcel;

  @NonNull
  public final BannerView banner;

  /**
   * The divider is held as a plain View, so any view type placed under this id will bind.
   */
  @NonNull
  public final View divider1;

  /**
   * Typed as View rather than a button class, so the layout may use any clickable view under this
   * id without breaking the binding.
   */
  @NonNull
  public final View returnFromArchiveButton;

  private ListItemAboutTrackedItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView aboutParcel, @NonNull BannerView banner, @NonNull View divider1, @NonNull View returnFromArchiveButton) {
    this.rootView = rootView;
    this.aboutParcel = aboutParcel;
    this.banner = banner;
    this.divider1 = divider1;
    this.returnFromArchiveButton = returnFromArchiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAboutTrackedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAboutTrackedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root equal to the LinearLayout that bind casts. Attaching
    // is done below when the flag asks for it.
    View root = inflater.inflate(R.layout.list_item_about_tracked_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAboutTrackedItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The order is aboutParcel, banner, divider1, then returnFromArchiveButton. With banner and
    // divider1 both missing, the message names banner only.
    missingId: {
      id = R.id.aboutParcel;
      AppCompatTextView aboutParcel = ViewBindings.findChildViewById(rootView, id);
      if (aboutParcel == null) {
        break missingId;
      }

      id = R.id.banner;
      // findChildViewById is generic, so the BannerView type comes from the assignment. A view of
      // another type under this id would throw ClassCastException rather than the missing-view
      // message.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.returnFromArchiveButton;
      View returnFromArchiveButton = ViewBindings.findChildViewById(rootView, id);
      if (returnFromArchiveButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast without a check.
      return new ListItemAboutTrackedItemBinding((LinearLayout) rootView, aboutParcel, banner, divider1, returnFromArchiveButton);
    }
    // Only reached through a break, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
