/*
 * Binds an inventory list item with a ConstraintLayout root holding three InputView fields
 * (itemName, itemPrice, itemQuantity), a text view itemNumber, addItem and removeItem ButtonViews,
 * and a Guideline. bind looks up the seven children in a fixed order and stops at the first one
 * absent, naming it in the thrown exception; only when all are found does it cast the root and
 * construct the binding. The constructor is private and only bind calls it, so every instance
 * holds all seven children.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

public final class ListItemInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView addItem;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView itemName;

  @NonNull
  public final AppCompatTextView itemNumber;

  @NonNull
  public final InputView itemPrice;

  @NonNull
  public final InputView itemQuantity;

  @NonNull
  public final ButtonView removeItem;

  private ListItemInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonView addItem, @NonNull Guideline guideline, @NonNull InputView itemName,
      @NonNull AppCompatTextView itemNumber, @NonNull InputView itemPrice,
      @NonNull InputView itemQuantity, @NonNull ButtonView removeItem) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.guideline = guideline;
    this.itemName = itemName;
    this.itemNumber = itemNumber;
    this.itemPrice = itemPrice;
    this.itemQuantity = itemQuantity;
    this.removeItem = removeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInventoryBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child is missing; id holds the one not found.
    int id;
    missingId: {
      // Lookup order sets which id is reported: with addItem and removeItem both absent, the
      // exception names addItem, because the block is left at the first null.
      id = R.id.addItem;
      ButtonView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is checked like any other child, so a layout without it fails binding too.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.itemName;
      InputView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemNumber;
      AppCompatTextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      InputView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      InputView itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.removeItem;
      ButtonView removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all seven lookups, so a root of another type
      // passes the id checks and then throws ClassCastException.
      return new ListItemInventoryBinding((ConstraintLayout) rootView, addItem, guideline, itemName,
          itemNumber, itemPrice, itemQuantity, removeItem);
    }
    // getResourceName turns the int id into its package:type/entry name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
