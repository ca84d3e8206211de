/*
 * Binds nine child views of list_item_claim_detail_info under a LinearLayoutCompat root: six text
 * views, a chevron image, a nested LinearLayoutCompat and an IconProgressBar. inflate builds the
 * layout and passes the root to bind. bind looks the children up in a fixed order and stops at the
 * first one that is absent. The binding is built only after every lookup succeeds, so each
 * returned field holds a view that was found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.IconProgressBar;

public final class ListItemClaimDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView barcode;

  @NonNull
  public final AppCompatTextView claimType;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView descriptionChevron;

  /**
   * Found by id like the other children, so this is a nested layout inside the root and a
   * different object from rootView.
   */
  @NonNull
  public final LinearLayoutCompat descriptionLayout;

  @NonNull
  public final AppCompatTextView endDate;

  @NonNull
  public final IconProgressBar progress;

  @NonNull
  public final AppCompatTextView startDate;

  @NonNull
  public final AppCompatTextView status;

  private ListItemClaimDetailInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView barcode, @NonNull AppCompatTextView claimType,
      @NonNull AppCompatTextView description, @NonNull AppCompatImageView descriptionChevron,
      @NonNull LinearLayoutCompat descriptionLayout, @NonNull AppCompatTextView endDate,
      @NonNull IconProgressBar progress, @NonNull AppCompatTextView startDate,
      @NonNull AppCompatTextView status) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.claimType = claimType;
    this.description = description;
    this.descriptionChevron = descriptionChevron;
    this.descriptionLayout = descriptionLayout;
    this.endDate = endDate;
    this.progress = progress;
    this.startDate = startDate;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemClaimDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here. It is added only when
    // attachToParent is true, which then requires a non-null parent; bind runs after any
    // attachment.
    View root = inflater.inflate(R.layout.list_item_claim_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemClaimDetailInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried as barcode, claimType, description, descriptionChevron, descriptionLayout,
    // endDate, progress, startDate, status. Only the first missing one is reported, even if later
    // ones are missing too.
    missingId: {
      id = R.id.barcode;
      AppCompatTextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.claimType;
      AppCompatTextView claimType = ViewBindings.findChildViewById(rootView, id);
      if (claimType == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionChevron;
      AppCompatImageView descriptionChevron = ViewBindings.findChildViewById(rootView, id);
      if (descriptionChevron == null) {
        break missingId;
      }

      // The generic result takes the type of the variable it is assigned to. A view of another
      // class under this id therefore fails with ClassCastException at this assignment instead of
      // reaching the NullPointerException below.
      id = R.id.descriptionLayout;
      LinearLayoutCompat descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.endDate;
      AppCompatTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.progress;
      IconProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.startDate;
      AppCompatTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all nine children were found.
      return new ListItemClaimDetailInfoBinding((LinearLayoutCompat) rootView, barcode, claimType,
          description, descriptionChevron, descriptionLayout, endDate, progress, startDate, status);
    }
    // id still holds the failed lookup. For example, with every view present except progress, id
    // is R.id.progress and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
