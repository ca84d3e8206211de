/*
 * Wraps the delivery methods info layout, a LinearLayout holding a toolbar and one button, in a
 * typed binding. Both inflate overloads inflate the layout and pass the root to bind. bind checks
 * that both children exist before building the instance, and throws with the missing id's resource
 * name otherwise.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class ScreenDeliveryMethodsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named deliverRoverMoreButton, but it is found under R.id.deliverRoverMore, so
   * search the layout by that id.
   */
  @NonNull
  public final ButtonView deliverRoverMoreButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only place an instance is built, after both views are confirmed
   * present.
   */
  private ScreenDeliveryMethodsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonView deliverRoverMoreButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deliverRoverMoreButton = deliverRoverMoreButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDeliveryMethodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDeliveryMethodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is done below. An
    // attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.screen_delivery_methods_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDeliveryMethodsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id already set to the view being sought. The return
    // inside is reached only if both views are found.
    missingId: {
      id = R.id.deliverRoverMore;
      ButtonView deliverRoverMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (deliverRoverMoreButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScreenDeliveryMethodsInfoBinding((LinearLayout) rootView, deliverRoverMoreButton,
          toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
