/*
 * Binds the select_delivery_way_container layout, a LinearLayout root, to typed fields. The fields
 * are two radio buttons inside a radio group and a ViewPager2 that shows the two ways. The inflate
 * overloads create the tree detached, optionally add it to a parent, and hand it to bind. bind
 * checks the four children in a fixed order and throws a NullPointerException naming the first one
 * missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.norroria.welreza.client.android.R;

/**
 * The choice between sending a parcel and an electronic notice: the two-way switch and the pager of both.
 */
public final class SelectDeliveryWayContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.ezpRadioButton, an id that matches its field name.
   */
  @NonNull
  public final RadioButton ezpRadioButton;

  /**
   * Found under R.id.packageWay, not an id matching the field name. Renaming that id in the layout
   * requires changing the lookup in bind too.
   */
  @NonNull
  public final RadioButton packageRadioButton;

  /**
   * Both radio buttons are looked up from the root, not from this group, so bind does not check
   * that they sit inside it.
   */
  @NonNull
  public final RadioGroup selectDeliverySegmentedRadioGroup;

  /**
   * A ViewPager2 from the androidx library. The binding only holds it; its adapter is set
   * elsewhere.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private SelectDeliveryWayContainerBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ezpRadioButton, @NonNull RadioButton packageRadioButton, @NonNull RadioGroup selectDeliverySegmentedRadioGroup, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ezpRadioButton = ezpRadioButton;
    this.packageRadioButton = packageRadioButton;
    this.selectDeliverySegmentedRadioGroup = selectDeliverySegmentedRadioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeliveryWayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeliveryWayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is done below, so root stays the layout's
    // LinearLayout.
    View root = inflater.inflate(R.layout.select_delivery_way_container, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeliveryWayContainerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The order is ezpRadioButton, packageWay, the radio group, then the pager. If the first two
    // are both missing, the message names ezpRadioButton.
    missingId: {
      id = R.id.ezpRadioButton;
      RadioButton ezpRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ezpRadioButton == null) {
        break missingId;
      }

      // The screen tells the ways apart by the checked id R.id.packageWay.
      id = R.id.packageWay;
      RadioButton packageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (packageRadioButton == null) {
        break missingId;
      }

      id = R.id.selectDeliverySegmentedRadioGroup;
      RadioGroup selectDeliverySegmentedRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectDeliverySegmentedRadioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast to LinearLayout without a
      // check.
      return new SelectDeliveryWayContainerBinding((LinearLayout) rootView, ezpRadioButton, packageRadioButton, selectDeliverySegmentedRadioGroup, viewPager);
    }
    // The name reported for a missing package button is that of packageWay, not
    // packageRadioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
