/*
 * Holds typed references to the views of the item_post_office layout. inflate creates the layout
 * under an optional parent and delegates to bind. bind fetches six children by id in a fixed order
 * (opsBookButton, postOffice, title, tvCurrentLoading, workTime, workTimeLayout) and gives up at
 * the first one that is absent. On success the private constructor stores the root LinearLayout
 * and the six children, and the instance keeps no other state.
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

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CellView;

public final class ItemPostOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonView opsBookButton;

  @NonNull
  public final CellView postOffice;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvCurrentLoading;

  @NonNull
  public final AppCompatTextView workTime;

  @NonNull
  public final LinearLayout workTimeLayout;

  private ItemPostOfficeBinding(@NonNull LinearLayout rootView, @NonNull ButtonView opsBookButton,
      @NonNull CellView postOffice, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvCurrentLoading, @NonNull AppCompatTextView workTime,
      @NonNull LinearLayout workTimeLayout) {
    this.rootView = rootView;
    this.opsBookButton = opsBookButton;
    this.postOffice = postOffice;
    this.title = title;
    this.tvCurrentLoading = tvCurrentLoading;
    this.workTime = workTime;
    this.workTimeLayout = workTimeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params; it is added to parent on the
    // next lines only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostOfficeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below the root and skips the root itself, so these ids may sit
      // at any depth but cannot belong to the root view.
      id = R.id.opsBookButton;
      ButtonView opsBookButton = ViewBindings.findChildViewById(rootView, id);
      if (opsBookButton == null) {
        break missingId;
      }

      id = R.id.postOffice;
      CellView postOffice = ViewBindings.findChildViewById(rootView, id);
      if (postOffice == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCurrentLoading;
      AppCompatTextView tvCurrentLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLoading == null) {
        break missingId;
      }

      id = R.id.workTime;
      AppCompatTextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.workTimeLayout;
      LinearLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type fails here with ClassCastException, and
      // only after all six lookups have passed.
      return new ItemPostOfficeBinding((LinearLayout) rootView, opsBookButton, postOffice, title,
          tvCurrentLoading, workTime, workTimeLayout);
    }
    // For example, if workTime is absent, id still equals R.id.workTime because the assignment ran
    // before the failed lookup. The message therefore names workTime and not workTimeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
