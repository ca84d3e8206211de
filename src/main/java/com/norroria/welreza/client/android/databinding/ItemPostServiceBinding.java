/*
 * Maps a view tree for a post-service item onto typed fields. Only bind is offered, so the caller
 * must supply an already built tree. bind checks six ids in order (the two dividers,
 * filterCheckBox, filterDescription, groupDescription, titleGroup) and reports the first missing
 * one. The root LinearLayout is stored both as rootView and as container.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.BlueCheckBox;

public final class ItemPostServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerDescriptionTitle;

  @NonNull
  public final View dividerTitleGroup;

  @NonNull
  public final BlueCheckBox filterCheckBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView filterDescription;

  @NonNull
  public final AppCompatTextView groupDescription;

  @NonNull
  public final AppCompatTextView titleGroup;

  private ItemPostServiceBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerDescriptionTitle, @NonNull View dividerTitleGroup,
      @NonNull BlueCheckBox filterCheckBox, @NonNull LinearLayout container,
      @NonNull AppCompatTextView filterDescription, @NonNull AppCompatTextView groupDescription,
      @NonNull AppCompatTextView titleGroup) {
    this.rootView = rootView;
    this.dividerDescriptionTitle = dividerDescriptionTitle;
    this.dividerTitleGroup = dividerTitleGroup;
    this.filterCheckBox = filterCheckBox;
    this.container = container;
    this.filterDescription = filterDescription;
    this.groupDescription = groupDescription;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must already contain every id below. Its type is checked only by the
   * LinearLayout casts, and the first of those happens after the check box lookup.
   */
  @NonNull
  public static ItemPostServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.dividerDescriptionTitle;
      View dividerDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.dividerTitleGroup;
      View dividerTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitleGroup == null) {
        break missingId;
      }

      id = R.id.filterCheckBox;
      BlueCheckBox filterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckBox == null) {
        break missingId;
      }

      // container is the root itself, not a child found by id. A root that is not a LinearLayout
      // throws ClassCastException here, before the three text lookups run.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.filterDescription;
      AppCompatTextView filterDescription = ViewBindings.findChildViewById(rootView, id);
      if (filterDescription == null) {
        break missingId;
      }

      id = R.id.groupDescription;
      AppCompatTextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.titleGroup;
      AppCompatTextView titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // Returned only when all six lookups were found. Every field then refers to a view inside
      // the same tree, with container identical to the root.
      return new ItemPostServiceBinding((LinearLayout) rootView, dividerDescriptionTitle,
          dividerTitleGroup, filterCheckBox, container, filterDescription, groupDescription,
          titleGroup);
    }
    // Example: if filterCheckBox is missing, bind breaks with id equal to R.id.filterCheckBox, and
    // its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
