/*
 * Wraps list_item_power_of_attorney so callers get its divider and two CellView children as typed
 * fields. inflate creates the layout under a parent, attaches it only when asked, and passes the
 * root to bind. bind resolves the three children in order and either builds the binding or throws
 * an exception naming the first missing ID.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.CellView;

/**
 * The root is a LinearLayoutCompat, and bind casts the given view to this type.
 */
public final class ListItemPowerOfAttorneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CellView giveOfAnother;

  @NonNull
  public final CellView trustedPersons;

  private ListItemPowerOfAttorneyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomDivider, @NonNull CellView giveOfAnother,
      @NonNull CellView trustedPersons) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.giveOfAnother = giveOfAnother;
    this.trustedPersons = trustedPersons;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the caller gets the root detached and must add it to a parent
   * itself.
   */
  @NonNull
  public static ListItemPowerOfAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters for the root, and it makes the
    // inflater return the layout root, which the next lines may add.
    View root = inflater.inflate(R.layout.list_item_power_of_attorney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below the root for bottom_divider, give_of_another and trusted_persons, in that
   * order.
   */
  @NonNull
  public static ListItemPowerOfAttorneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_divider is typed only as View, so any view class with this ID is accepted.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.give_of_another;
      CellView giveOfAnother = ViewBindings.findChildViewById(rootView, id);
      if (giveOfAnother == null) {
        break missingId;
      }

      id = R.id.trusted_persons;
      CellView trustedPersons = ViewBindings.findChildViewById(rootView, id);
      if (trustedPersons == null) {
        break missingId;
      }

      // All three children exist at this point. The cast still throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ListItemPowerOfAttorneyBinding((LinearLayoutCompat) rootView, bottomDivider,
          giveOfAnother, trustedPersons);
    }
    // For example, if only trusted_persons is missing, id equals R.id.trusted_persons and that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
