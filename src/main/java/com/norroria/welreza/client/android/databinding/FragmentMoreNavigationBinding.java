/*
 * Binds the fragment_more_navigation layout to typed fields. Its NestedScrollView root contains a
 * banner section, menu rows for about, feedback, notifications and postal codes, an auth row with
 * its label, five icons, an adapter-backed item list and a group title. inflate delegates to bind,
 * which resolves fourteen ids in alphabetical order and throws on the first one missing. The
 * scrollView field is the root itself rather than a looked-up child, so getRoot and scrollView
 * return the same object.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.adapterlinearlayout.AdapterLinearLayout;

import ru.welreza.mobileapp.widget.adapterdelegates.DelegateLayout;

public final class FragmentMoreNavigationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  /**
   * Typed as DelegateLayout. bind checks it first, so a layout lacking it reports advBannerSection
   * before anything else.
   */
  @NonNull
  public final DelegateLayout advBannerSection;

  /**
   * The four bottomNavigationMore fields are LinearLayout rows, so listeners or visibility can be
   * applied to a whole row rather than to its icon alone.
   */
  @NonNull
  public final LinearLayout bottomNavigationMoreAboutApp;

  @NonNull
  public final LinearLayout bottomNavigationMoreFeedback;

  @NonNull
  public final LinearLayout bottomNavigationMoreNotifications;

  @NonNull
  public final LinearLayout bottomNavigationMorePostalCodesBook;

  /**
   * The label and the row are looked up independently, so the label need not be a direct child of
   * the row.
   */
  @NonNull
  public final AppCompatTextView drawerAuthLabel;

  @NonNull
  public final LinearLayout drawerAuthLayout;

  /**
   * The five icons are plain ImageView references looked up separately from their rows, so the
   * layout may place them anywhere below the root.
   */
  @NonNull
  public final ImageView iconAboutApp;

  @NonNull
  public final ImageView iconFeedback;

  @NonNull
  public final ImageView iconIndex;

  @NonNull
  public final ImageView iconMan;

  @NonNull
  public final ImageView iconSettings;

  /**
   * An AdapterLinearLayout from the app's base view package. bind checks only that it exists.
   */
  @NonNull
  public final AdapterLinearLayout itemsList;

  /**
   * The same object as root: bind fills it from the root cast instead of a lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvMainGroup;

  private FragmentMoreNavigationBinding(@NonNull NestedScrollView root,
      @NonNull DelegateLayout advBannerSection,
      @NonNull LinearLayout bottomNavigationMoreAboutApp,
      @NonNull LinearLayout bottomNavigationMoreFeedback,
      @NonNull LinearLayout bottomNavigationMoreNotifications,
      @NonNull LinearLayout bottomNavigationMorePostalCodesBook,
      @NonNull AppCompatTextView drawerAuthLabel, @NonNull LinearLayout drawerAuthLayout,
      @NonNull ImageView iconAboutApp, @NonNull ImageView iconFeedback,
      @NonNull ImageView iconIndex, @NonNull ImageView iconMan, @NonNull ImageView iconSettings,
      @NonNull AdapterLinearLayout itemsList, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvMainGroup) {
    this.root = root;
    this.advBannerSection = advBannerSection;
    this.bottomNavigationMoreAboutApp = bottomNavigationMoreAboutApp;
    this.bottomNavigationMoreFeedback = bottomNavigationMoreFeedback;
    this.bottomNavigationMoreNotifications = bottomNavigationMoreNotifications;
    this.bottomNavigationMorePostalCodesBook = bottomNavigationMorePostalCodesBook;
    this.drawerAuthLabel = drawerAuthLabel;
    this.drawerAuthLayout = drawerAuthLayout;
    this.iconAboutApp = iconAboutApp;
    this.iconFeedback = iconFeedback;
    this.iconIndex = iconIndex;
    this.iconMan = iconMan;
    this.iconSettings = iconSettings;
    this.itemsList = itemsList;
    this.scrollView = scrollView;
    this.tvMainGroup = tvMainGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * The single inflate form; pass null and false for a detached root. With attachToParent true, a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentMoreNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment to the explicit addView below, while the parent, if any, still
    // produces matching layout params.
    View root = inflater.inflate(R.layout.fragment_more_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // id is set before every lookup, so at a break it holds the missing view's id. If iconMan were
    // absent, the ten lookups before it would succeed and the message would name iconMan.
    missingId: {
      id = R.id.advBannerSection;
      DelegateLayout advBannerSection = ViewBindings.findChildViewById(rootView, id);
      if (advBannerSection == null) {
        break missingId;
      }

      id = R.id.bottomNavigationMoreAboutApp;
      LinearLayout bottomNavigationMoreAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMoreAboutApp == null) {
        break missingId;
      }

      id = R.id.bottomNavigationMoreFeedback;
      LinearLayout bottomNavigationMoreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMoreFeedback == null) {
        break missingId;
      }

      id = R.id.bottomNavigationMoreNotifications;
      LinearLayout bottomNavigationMoreNotifications = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMoreNotifications == null) {
        break missingId;
      }

      id = R.id.bottomNavigationMorePostalCodesBook;
      LinearLayout bottomNavigationMorePostalCodesBook = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMorePostalCodesBook == null) {
        break missingId;
      }

      id = R.id.drawerAuthLabel;
      AppCompatTextView drawerAuthLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawerAuthLabel == null) {
        break missingId;
      }

      id = R.id.drawerAuthLayout;
      LinearLayout drawerAuthLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerAuthLayout == null) {
        break missingId;
      }

      id = R.id.iconAboutApp;
      ImageView iconAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (iconAboutApp == null) {
        break missingId;
      }

      id = R.id.iconFeedback;
      ImageView iconFeedback = ViewBindings.findChildViewById(rootView, id);
      if (iconFeedback == null) {
        break missingId;
      }

      id = R.id.iconIndex;
      ImageView iconIndex = ViewBindings.findChildViewById(rootView, id);
      if (iconIndex == null) {
        break missingId;
      }

      id = R.id.iconMan;
      ImageView iconMan = ViewBindings.findChildViewById(rootView, id);
      if (iconMan == null) {
        break missingId;
      }

      id = R.id.iconSettings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.itemsList;
      AdapterLinearLayout itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // findChildViewById searches only descendants, so the root is cast rather than looked up. A
      // root that is not a NestedScrollView throws a ClassCastException here, before tvMainGroup
      // is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvMainGroup;
      AppCompatTextView tvMainGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMainGroup == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast once more and passed as both root and scrollView.
      return new FragmentMoreNavigationBinding((NestedScrollView) rootView, advBannerSection,
          bottomNavigationMoreAboutApp, bottomNavigationMoreFeedback,
          bottomNavigationMoreNotifications, bottomNavigationMorePostalCodesBook, drawerAuthLabel,
          drawerAuthLayout, iconAboutApp, iconFeedback, iconIndex, iconMan, iconSettings, itemsList,
          scrollView, tvMainGroup);
    }
    // Reached only through a break. The resource name, in package:type/entry form, makes the
    // message point at the view's XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
