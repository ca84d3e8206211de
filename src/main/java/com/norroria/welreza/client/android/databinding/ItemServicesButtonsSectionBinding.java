/*
 * Binds item_services_buttons_section: a LinearLayout root holding a section title, six
 * ServiceCellView children and one ButtonView. inflate builds the tree from
 * R.layout.item_services_buttons_section and passes the root to bind. bind looks up the eight ids
 * in a fixed order and throws a NullPointerException naming the first one not found. Instances
 * come only from bind, through the private constructor, so each field holds a view found in that
 * one pass.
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
import ru.welreza.mobileapp.widget.custom.ServiceCellView;

/**
 * Six fields share the ServiceCellView type, so the compiler cannot tell them apart. Each one is
 * tied to its own id only by the lookup in bind.
 */
public final class ItemServicesButtonsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ServiceCellView booking;

  @NonNull
  public final ButtonView moreButton;

  @NonNull
  public final ServiceCellView pochtaBusiness;

  @NonNull
  public final ServiceCellView postcard;

  @NonNull
  public final ServiceCellView rentMailbox;

  @NonNull
  public final AppCompatTextView sectionTitle;

  @NonNull
  public final ServiceCellView sendRegisteredLetter;

  @NonNull
  public final ServiceCellView sendTelegram;

  /**
   * Parameter order must match the argument order in bind. With six parameters of the same type, a
   * swap there would still compile and point fields at the wrong cells.
   */
  private ItemServicesButtonsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ServiceCellView booking, @NonNull ButtonView moreButton,
      @NonNull ServiceCellView pochtaBusiness, @NonNull ServiceCellView postcard,
      @NonNull ServiceCellView rentMailbox, @NonNull AppCompatTextView sectionTitle,
      @NonNull ServiceCellView sendRegisteredLetter, @NonNull ServiceCellView sendTelegram) {
    this.rootView = rootView;
    this.booking = booking;
    this.moreButton = moreButton;
    this.pochtaBusiness = pochtaBusiness;
    this.postcard = postcard;
    this.rentMailbox = rentMailbox;
    this.sectionTitle = sectionTitle;
    this.sendRegisteredLetter = sendRegisteredLetter;
    this.sendTelegram = sendTelegram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the parent only provides layout params; addView attaches
   * the root when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static ItemServicesButtonsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_services_buttons_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesButtonsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Ids are checked in alphabetical order of their names. When several are absent, the error
    // names the one that sorts first; for example, booking is reported before postcard.
    missingId: {
      id = R.id.booking;
      ServiceCellView booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ButtonView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.pochtaBusiness;
      ServiceCellView pochtaBusiness = ViewBindings.findChildViewById(rootView, id);
      if (pochtaBusiness == null) {
        break missingId;
      }

      id = R.id.postcard;
      ServiceCellView postcard = ViewBindings.findChildViewById(rootView, id);
      if (postcard == null) {
        break missingId;
      }

      id = R.id.rentMailbox;
      ServiceCellView rentMailbox = ViewBindings.findChildViewById(rootView, id);
      if (rentMailbox == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sendRegisteredLetter;
      ServiceCellView sendRegisteredLetter = ViewBindings.findChildViewById(rootView, id);
      if (sendRegisteredLetter == null) {
        break missingId;
      }

      id = R.id.sendTelegram;
      ServiceCellView sendTelegram = ViewBindings.findChildViewById(rootView, id);
      if (sendTelegram == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all eight lookups have succeeded, so a root of
      // another type throws ClassCastException here.
      return new ItemServicesButtonsSectionBinding((LinearLayout) rootView, booking, moreButton,
          pochtaBusiness, postcard, rentMailbox, sectionTitle, sendRegisteredLetter, sendTelegram);
    }
    // Reached only through a break. id still holds the resource id whose lookup returned null, and
    // getResourceName gives its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
