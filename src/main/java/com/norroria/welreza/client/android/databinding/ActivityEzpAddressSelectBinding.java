/*
 * Binds the activity_ezp_address_select layout, a ConstraintLayout root with an address
 * RecyclerView, a back image and a toolbar title text. inflate creates the tree and hands its root
 * to bind. bind finds the three children by id and returns the binding, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ActivityEzpAddressSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView addressList;

  /**
   * An AppCompatImageView found under the back id; the cast fails if the layout uses an unrelated
   * class there.
   */
  public final AppCompatImageView back;

  public final AppCompatTextView toolbarTitle;

  private ActivityEzpAddressSelectBinding(ConstraintLayout rootView,
      RecyclerView addressList, AppCompatImageView back,
      AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.back = back;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEzpAddressSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEzpAddressSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_ezp_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEzpAddressSelectBinding bind(View rootView) {
    // The first missing view breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.addressList;
      RecyclerView addressList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      // The cast needs an AppCompatTextView or a subclass, not merely a plain TextView.
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after all three children are known to exist.
      return new ActivityEzpAddressSelectBinding((ConstraintLayout) rootView, addressList, back,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
