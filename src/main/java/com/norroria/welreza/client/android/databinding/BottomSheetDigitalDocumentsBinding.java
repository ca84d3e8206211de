/*
 * Binds the bottom_sheet_digital_documents layout, a LinearLayout holding two service cells, to
 * typed fields. inflate creates the tree, optionally under a parent. bind looks up
 * R.id.trackStatus and R.id.writeClaims, returning a binding when both exist and throwing
 * NullPointerException with the missing id's name otherwise.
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

import ru.welreza.mobileapp.widget.custom.ServiceCellView;

public final class BottomSheetDigitalDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServiceCellView trackStatusCell;

  @NonNull
  public final ServiceCellView writeClaimsCell;

  private BottomSheetDigitalDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull ServiceCellView trackStatusCell, @NonNull ServiceCellView writeClaimsCell) {
    this.rootView = rootView;
    this.trackStatusCell = trackStatusCell;
    this.writeClaimsCell = writeClaimsCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDigitalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDigitalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that bind receives the new root. When
    // attachToParent is set, the root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_digital_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDigitalDocumentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.trackStatus;
      ServiceCellView trackStatusCell = ViewBindings.findChildViewById(rootView, id);
      if (trackStatusCell == null) {
        break missingId;
      }

      id = R.id.writeClaims;
      ServiceCellView writeClaimsCell = ViewBindings.findChildViewById(rootView, id);
      if (writeClaimsCell == null) {
        break missingId;
      }

      return new BottomSheetDigitalDocumentsBinding((LinearLayout) rootView, trackStatusCell,
          writeClaimsCell);
    }
    // If trackStatus is missing, the second lookup never runs, so the message names trackStatus
    // even when writeClaims is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
