/*
 * Binds a LinearLayout root to four FlatProgressBar views and five LottieAnimationView views,
 * numbered one to four and one to five. inflate builds the layout from its resource and hands the
 * new root to bind. bind checks the nine ids in a fixed order and throws, naming the first one
 * that is absent. The returned binding exposes each child as a public field and the root through
 * getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.FlatProgressBar;

public final class LayoutIconProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlatProgressBar fpb1;

  @NonNull
  public final FlatProgressBar fpb2;

  @NonNull
  public final FlatProgressBar fpb3;

  @NonNull
  public final FlatProgressBar fpb4;

  @NonNull
  public final LottieAnimationView lav1;

  @NonNull
  public final LottieAnimationView lav2;

  @NonNull
  public final LottieAnimationView lav3;

  @NonNull
  public final LottieAnimationView lav4;

  @NonNull
  public final LottieAnimationView lav5;

  private LayoutIconProgressBarBinding(@NonNull LinearLayout rootView,
      @NonNull FlatProgressBar fpb1, @NonNull FlatProgressBar fpb2, @NonNull FlatProgressBar fpb3,
      @NonNull FlatProgressBar fpb4, @NonNull LottieAnimationView lav1,
      @NonNull LottieAnimationView lav2, @NonNull LottieAnimationView lav3,
      @NonNull LottieAnimationView lav4, @NonNull LottieAnimationView lav5) {
    this.rootView = rootView;
    this.fpb1 = fpb1;
    this.fpb2 = fpb2;
    this.fpb3 = fpb3;
    this.fpb4 = fpb4;
    this.lav1 = lav1;
    this.lav2 = lav2;
    this.lav3 = lav3;
    this.lav4 = lav4;
    this.lav5 = lav5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A caller that passes attachToParent as true must also pass a non-null parent, because the root
   * is then added with parent.addView.
   */
  @NonNull
  public static LayoutIconProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still lets the inflater build fitting layout
    // params for that root.
    View root = inflater.inflate(R.layout.layout_icon_progress_bar, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the returned view as the layout root whichever way
      // attachToParent is set; a null parent with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the nine ids, so inflate and bind fail in
    // the same way.
    return bind(root);
  }

  @NonNull
  public static LayoutIconProgressBarBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.fpb_1;
      FlatProgressBar fpb1 = ViewBindings.findChildViewById(rootView, id);
      if (fpb1 == null) {
        break missingId;
      }

      id = R.id.fpb_2;
      FlatProgressBar fpb2 = ViewBindings.findChildViewById(rootView, id);
      if (fpb2 == null) {
        break missingId;
      }

      id = R.id.fpb_3;
      FlatProgressBar fpb3 = ViewBindings.findChildViewById(rootView, id);
      if (fpb3 == null) {
        break missingId;
      }

      id = R.id.fpb_4;
      FlatProgressBar fpb4 = ViewBindings.findChildViewById(rootView, id);
      if (fpb4 == null) {
        break missingId;
      }

      // The animation views are checked only after all four progress bars, so with fpb_2 and lav_1
      // both absent the message names fpb_2.
      id = R.id.lav_1;
      LottieAnimationView lav1 = ViewBindings.findChildViewById(rootView, id);
      if (lav1 == null) {
        break missingId;
      }

      id = R.id.lav_2;
      LottieAnimationView lav2 = ViewBindings.findChildViewById(rootView, id);
      if (lav2 == null) {
        break missingId;
      }

      id = R.id.lav_3;
      LottieAnimationView lav3 = ViewBindings.findChildViewById(rootView, id);
      if (lav3 == null) {
        break missingId;
      }

      id = R.id.lav_4;
      LottieAnimationView lav4 = ViewBindings.findChildViewById(rootView, id);
      if (lav4 == null) {
        break missingId;
      }

      id = R.id.lav_5;
      LottieAnimationView lav5 = ViewBindings.findChildViewById(rootView, id);
      if (lav5 == null) {
        break missingId;
      }

      return new LayoutIconProgressBarBinding((LinearLayout) rootView, fpb1, fpb2, fpb3, fpb4,
          lav1, lav2, lav3, lav4, lav5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
