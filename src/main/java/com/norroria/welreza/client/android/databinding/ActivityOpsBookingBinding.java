/*
 * Gives typed, final references to the fourteen views of the activity_ops_booking layout under a
 * LinearLayout root. Three groups each pair a TextInputLayout with its inner input (two
 * TextInputEditText, one AutoCompleteTextView) and a title TextView. The rest are an AppBar, a
 * ButtonWithProgressFrame, a ConstraintLayout container, a BannerView and a plain View. Both
 * inflate overloads build the tree and pass its root to bind, which resolves each id in order and
 * throws on the first absent one, so a returned instance never has a null field.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.AppBar;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;

public final class ActivityOpsBookingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the view fields, which are public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final ButtonWithProgressFrame bookingButton;

  @NonNull
  public final TextInputLayout bookingTime;

  /**
   * The inner edit field of bookingTime; bind looks up each of the two from the root on its own
   * rather than one through the other.
   */
  @NonNull
  public final TextInputEditText bookingTimeEdit;

  @NonNull
  public final TextView bookingTimeTitle;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A plain View with no typed behaviour here; bind only checks that R.id.focusEater exists.
   */
  @NonNull
  public final View focusEater;

  @NonNull
  public final TextInputLayout parcelCount;

  @NonNull
  public final TextInputEditText parcelCountEdit;

  @NonNull
  public final TextView parcelCountTitle;

  @NonNull
  public final BannerView pepSuggestBanner;

  @NonNull
  public final TextInputLayout visitPurpose;

  @NonNull
  public final AutoCompleteTextView visitPurposeMenu;

  @NonNull
  public final TextView visitPurposeTitle;

  private ActivityOpsBookingBinding(@NonNull LinearLayout rootView, @NonNull AppBar appBar,
      @NonNull ButtonWithProgressFrame bookingButton, @NonNull TextInputLayout bookingTime,
      @NonNull TextInputEditText bookingTimeEdit, @NonNull TextView bookingTimeTitle,
      @NonNull ConstraintLayout container, @NonNull View focusEater,
      @NonNull TextInputLayout parcelCount, @NonNull TextInputEditText parcelCountEdit,
      @NonNull TextView parcelCountTitle, @NonNull BannerView pepSuggestBanner,
      @NonNull TextInputLayout visitPurpose, @NonNull AutoCompleteTextView visitPurposeMenu,
      @NonNull TextView visitPurposeTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bookingButton = bookingButton;
    this.bookingTime = bookingTime;
    this.bookingTimeEdit = bookingTimeEdit;
    this.bookingTimeTitle = bookingTimeTitle;
    this.container = container;
    this.focusEater = focusEater;
    this.parcelCount = parcelCount;
    this.parcelCountEdit = parcelCountEdit;
    this.parcelCountTitle = parcelCountTitle;
    this.pepSuggestBanner = pepSuggestBanner;
    this.visitPurpose = visitPurpose;
    this.visitPurposeMenu = visitPurposeMenu;
    this.visitPurposeTitle = visitPurposeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpsBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpsBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while the false attach
    // flag leaves adding to the branch below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ops_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpsBookingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The AppBar is resolved from R.id.appbar, all lower case, while the field is appBar.
      id = R.id.appbar;
      AppBar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bookingButton;
      ButtonWithProgressFrame bookingButton = ViewBindings.findChildViewById(rootView, id);
      if (bookingButton == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the ids, so bookingTime, bookingTimeEdit and
      // bookingTimeTitle are checked one after another, and the first missing one in that order is
      // the one reported.
      id = R.id.bookingTime;
      TextInputLayout bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.bookingTimeEdit;
      TextInputEditText bookingTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeEdit == null) {
        break missingId;
      }

      id = R.id.bookingTimeTitle;
      TextView bookingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingTimeTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.focusEater;
      View focusEater = ViewBindings.findChildViewById(rootView, id);
      if (focusEater == null) {
        break missingId;
      }

      id = R.id.parcelCount;
      TextInputLayout parcelCount = ViewBindings.findChildViewById(rootView, id);
      if (parcelCount == null) {
        break missingId;
      }

      id = R.id.parcelCountEdit;
      TextInputEditText parcelCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (parcelCountEdit == null) {
        break missingId;
      }

      id = R.id.parcelCountTitle;
      TextView parcelCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (parcelCountTitle == null) {
        break missingId;
      }

      // If the banner is the only absent view, the ten lookups before it have already succeeded,
      // the three after it are skipped, and the message names R.id.pepSuggestBanner.
      id = R.id.pepSuggestBanner;
      BannerView pepSuggestBanner = ViewBindings.findChildViewById(rootView, id);
      if (pepSuggestBanner == null) {
        break missingId;
      }

      id = R.id.visitPurpose;
      TextInputLayout visitPurpose = ViewBindings.findChildViewById(rootView, id);
      if (visitPurpose == null) {
        break missingId;
      }

      id = R.id.visitPurposeMenu;
      AutoCompleteTextView visitPurposeMenu = ViewBindings.findChildViewById(rootView, id);
      if (visitPurposeMenu == null) {
        break missingId;
      }

      id = R.id.visitPurposeTitle;
      TextView visitPurposeTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitPurposeTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; the container field is a separate ConstraintLayout
      // found by id, not the root.
      return new ActivityOpsBookingBinding((LinearLayout) rootView, appBar, bookingButton,
          bookingTime, bookingTimeEdit, bookingTimeTitle, container, focusEater, parcelCount,
          parcelCountEdit, parcelCountTitle, pepSuggestBanner, visitPurpose, visitPurposeMenu,
          visitPurposeTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // package:id/name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
