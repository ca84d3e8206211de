/*
 * Binds item_storage_time, a ConstraintLayout holding a ButtonView, a header text, a CellView and
 * a TextView. inflate builds it from R.layout.item_storage_time and passes the root to bind. bind
 * finds the four children by id in order and throws, naming the first absent one; otherwise it
 * builds the binding through the private constructor.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.CellView;

public final class ItemStorageTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView extendShelfLife;

  @NonNull
  public final AppCompatTextView storageTimeHeader;

  @NonNull
  public final CellView storageTimeInfo;

  /**
   * Declared as plain TextView rather than AppCompatTextView like the header, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView storageTimeLeft;

  private ItemStorageTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView extendShelfLife, @NonNull AppCompatTextView storageTimeHeader,
      @NonNull CellView storageTimeInfo, @NonNull TextView storageTimeLeft) {
    this.rootView = rootView;
    this.extendShelfLife = extendShelfLife;
    this.storageTimeHeader = storageTimeHeader;
    this.storageTimeInfo = storageTimeInfo;
    this.storageTimeLeft = storageTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes attachToRoot false so the parent only supplies layout params. The root is attached by
   * addView only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static ItemStorageTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_storage_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorageTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Ids are checked as extendShelfLife, storageTimeHeader, storageTimeInfo, storageTimeLeft. If
    // both of the last two are absent, only storageTimeInfo is reported.
    missingId: {
      id = R.id.extendShelfLife;
      ButtonView extendShelfLife = ViewBindings.findChildViewById(rootView, id);
      if (extendShelfLife == null) {
        break missingId;
      }

      id = R.id.storageTimeHeader;
      AppCompatTextView storageTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (storageTimeHeader == null) {
        break missingId;
      }

      id = R.id.storageTimeInfo;
      CellView storageTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (storageTimeInfo == null) {
        break missingId;
      }

      id = R.id.storageTimeLeft;
      TextView storageTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (storageTimeLeft == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemStorageTimeBinding((ConstraintLayout) rootView, extendShelfLife,
          storageTimeHeader, storageTimeInfo, storageTimeLeft);
    }
    // Runs only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
