/*
 * Binds a list item with a ConstraintLayout root holding a ProgressBarC2CBoxesView, a nested
 * discount banner layout, two text views, an info icon and a divider View. bind resolves the six
 * children in a fixed order and leaves at the first absent id, throwing with its resource name.
 * The discountBanner child is passed to LayoutC2cProfDiscountBannerBinding.bind, so this binding
 * exposes that nested binding object rather than the raw view. inflate builds the layout detached,
 * optionally adds it to parent, and delegates to bind.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.core.ui.ProgressBarC2CBoxesView;

public final class ListItemMyBonusC2cProfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarC2CBoxesView c2cProfWidget;

  /**
   * A binding, not a view: the banner's root view is reached through its getRoot.
   */
  @NonNull
  public final LayoutC2cProfDiscountBannerBinding discountBanner;

  @NonNull
  public final AppCompatTextView footnote;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * Typed as plain View, so no subtype-specific methods are available on it without a cast.
   */
  @NonNull
  public final View sectionDivider;

  @NonNull
  public final AppCompatTextView sectionTitle;

  private ListItemMyBonusC2cProfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBarC2CBoxesView c2cProfWidget,
      @NonNull LayoutC2cProfDiscountBannerBinding discountBanner,
      @NonNull AppCompatTextView footnote, @NonNull AppCompatImageView infoIcon,
      @NonNull View sectionDivider, @NonNull AppCompatTextView sectionTitle) {
    this.rootView = rootView;
    this.c2cProfWidget = c2cProfWidget;
    this.discountBanner = discountBanner;
    this.footnote = footnote;
    this.infoIcon = infoIcon;
    this.sectionDivider = sectionDivider;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyBonusC2cProfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, which bind needs, while parent lends layout params.
    View root = inflater.inflate(R.layout.list_item_my_bonus_c2c_prof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyBonusC2cProfBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child is missing; id holds the one not found.
    int id;
    missingId: {
      // Lookup order decides the reported id: with c2cProfWidget and footnote both missing, the
      // message names c2cProfWidget.
      id = R.id.c2cProfWidget;
      ProgressBarC2CBoxesView c2cProfWidget = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfWidget == null) {
        break missingId;
      }

      id = R.id.discountBanner;
      // Found as a plain View and checked for null before the nested bind, so a missing banner
      // reports discountBanner here rather than failing inside the nested binding.
      View discountBanner = ViewBindings.findChildViewById(rootView, id);
      if (discountBanner == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here before footnote and the later
      // children are looked up.
      LayoutC2cProfDiscountBannerBinding binding_discountBanner = LayoutC2cProfDiscountBannerBinding.bind(discountBanner);

      id = R.id.footnote;
      AppCompatTextView footnote = ViewBindings.findChildViewById(rootView, id);
      if (footnote == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      AppCompatTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a non-ConstraintLayout root then
      // throws ClassCastException.
      return new ListItemMyBonusC2cProfBinding((ConstraintLayout) rootView, c2cProfWidget,
          binding_discountBanner, footnote, infoIcon, sectionDivider, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
