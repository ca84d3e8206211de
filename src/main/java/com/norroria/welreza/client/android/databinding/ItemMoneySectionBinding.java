/*
 * Wraps the item_money_section layout: a LinearLayout root with a section title, three
 * ServiceCellView entries and a LinearLayout named transferGroup. inflate builds the tree and
 * calls bind, which resolves the five children in a fixed order and returns the binding only when
 * all of them exist; otherwise it throws with the resource name of the first missing ID.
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

import ru.welreza.mobileapp.widget.custom.ServiceCellView;

public final class ItemMoneySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServiceCellView payments;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final ServiceCellView transferForeign;

  @NonNull
  public final LinearLayout transferGroup;

  @NonNull
  public final ServiceCellView transferRus;

  /**
   * Private; bind is the only path to an instance, so no field is ever null.
   */
  private ItemMoneySectionBinding(@NonNull LinearLayout rootView,
      @NonNull ServiceCellView payments, @NonNull AppCompatTextView sectionTitle,
      @NonNull ServiceCellView transferForeign, @NonNull LinearLayout transferGroup,
      @NonNull ServiceCellView transferRus) {
    this.rootView = rootView;
    this.payments = payments;
    this.sectionTitle = sectionTitle;
    this.transferForeign = transferForeign;
    this.transferGroup = transferGroup;
    this.transferRus = transferRus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoneySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding afterwards returns the layout root rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_money_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoneySectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.payments;
      ServiceCellView payments = ViewBindings.findChildViewById(rootView, id);
      if (payments == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.transferForeign;
      ServiceCellView transferForeign = ViewBindings.findChildViewById(rootView, id);
      if (transferForeign == null) {
        break missingId;
      }

      id = R.id.transferGroup;
      // The search runs below rootView, so the transfer cells are found regardless of which
      // container in the layout holds them.
      LinearLayout transferGroup = ViewBindings.findChildViewById(rootView, id);
      if (transferGroup == null) {
        break missingId;
      }

      id = R.id.transferRus;
      ServiceCellView transferRus = ViewBindings.findChildViewById(rootView, id);
      if (transferRus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemMoneySectionBinding((LinearLayout) rootView, payments, sectionTitle,
          transferForeign, transferGroup, transferRus);
    }
    // For example, a layout lacking only transferRus reaches here with id set to R.id.transferRus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
