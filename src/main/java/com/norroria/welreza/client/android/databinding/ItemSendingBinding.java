/*
 * Binds the item_sending layout to typed fields. inflate builds the view tree from
 * R.layout.item_sending and passes its root to bind, which looks up twenty-four child ids in a
 * fixed order and throws on the first one not found. Two of those children are wrapped in their
 * own binding classes, so callers reach the views inside them through
 * LayoutC2cProfDiscountBannerBinding and LayoutC2cProfErrorBannerBinding rather than through plain
 * views. Instances come only from bind, through the private constructor, so every field holds a
 * non-null reference found in one pass and never changes afterwards.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.core.ui.ProgressBarC2CView;
import ru.welreza.mobileapp.widget.custom.ShipmentCellView;

/**
 * Holds the root plus one public final reference for each id-bearing child, so callers read views
 * directly and make no further findViewById calls.
 */
public final class ItemSendingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final LinearLayout bonusLayout;

  /**
   * A nested binding, not a view. bind finds the included view by R.id.c2cProfDiscountBanner and
   * wraps it, so the banner's inner views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutC2cProfDiscountBannerBinding c2cProfDiscountBanner;

  /**
   * Also a nested binding, built from the view with id R.id.c2cProfErrorBanner in the same way as
   * the discount banner.
   */
  @NonNull
  public final LayoutC2cProfErrorBannerBinding c2cProfErrorBanner;

  @NonNull
  public final ProgressBarC2CView c2cProfWidget;

  @NonNull
  public final AppCompatTextView connectBonuses;

  @NonNull
  public final AppCompatImageView courierIcon;

  @NonNull
  public final ConstraintLayout courierItem;

  @NonNull
  public final AppCompatTextView courierSubtitle;

  @NonNull
  public final AppCompatTextView courierTitle;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView letterIcon;

  @NonNull
  public final ConstraintLayout letterItem;

  @NonNull
  public final AppCompatTextView letterPrice;

  @NonNull
  public final AppCompatTextView letterTitle;

  @NonNull
  public final AppCompatTextView parcelDiscount;

  @NonNull
  public final AppCompatImageView parcelIcon;

  @NonNull
  public final ConstraintLayout parcelItem;

  @NonNull
  public final AppCompatTextView parcelPrice;

  @NonNull
  public final AppCompatTextView parcelTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View pushView;

  @NonNull
  public final AppCompatTextView sendingTitle;

  @NonNull
  public final ShipmentCellView shipmentItem;

  private ItemSendingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView badge,
      @NonNull AppCompatTextView balance, @NonNull LinearLayout bonusLayout,
      @NonNull LayoutC2cProfDiscountBannerBinding c2cProfDiscountBanner,
      @NonNull LayoutC2cProfErrorBannerBinding c2cProfErrorBanner,
      @NonNull ProgressBarC2CView c2cProfWidget, @NonNull AppCompatTextView connectBonuses,
      @NonNull AppCompatImageView courierIcon, @NonNull ConstraintLayout courierItem,
      @NonNull AppCompatTextView courierSubtitle, @NonNull AppCompatTextView courierTitle,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView letterIcon,
      @NonNull ConstraintLayout letterItem, @NonNull AppCompatTextView letterPrice,
      @NonNull AppCompatTextView letterTitle, @NonNull AppCompatTextView parcelDiscount,
      @NonNull AppCompatImageView parcelIcon, @NonNull ConstraintLayout parcelItem,
      @NonNull AppCompatTextView parcelPrice, @NonNull AppCompatTextView parcelTitle,
      @NonNull View pushView, @NonNull AppCompatTextView sendingTitle,
      @NonNull ShipmentCellView shipmentItem) {
    this.rootView = rootView;
    this.badge = badge;
    this.balance = balance;
    this.bonusLayout = bonusLayout;
    this.c2cProfDiscountBanner = c2cProfDiscountBanner;
    this.c2cProfErrorBanner = c2cProfErrorBanner;
    this.c2cProfWidget = c2cProfWidget;
    this.connectBonuses = connectBonuses;
    this.courierIcon = courierIcon;
    this.courierItem = courierItem;
    this.courierSubtitle = courierSubtitle;
    this.courierTitle = courierTitle;
    this.icon = icon;
    this.letterIcon = letterIcon;
    this.letterItem = letterItem;
    this.letterPrice = letterPrice;
    this.letterTitle = letterTitle;
    this.parcelDiscount = parcelDiscount;
    this.parcelIcon = parcelIcon;
    this.parcelItem = parcelItem;
    this.parcelPrice = parcelPrice;
    this.parcelTitle = parcelTitle;
    this.pushView = pushView;
    this.sendingTitle = sendingTitle;
    this.shipmentItem = shipmentItem;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params for the root. Attaching, when asked for, happens separately through addView.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemSendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sending, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if an id is absent the exception is thrown after
      // the view is already attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id under rootView in field order and stops at the first null, so the exception
   * names the earliest absent id even when several are absent. For example, if badge and balance
   * are found but bonusLayout is not, id still holds R.id.bonusLayout when the block is left, and
   * the message names that resource. It also accepts a view inflated elsewhere, as long as that
   * view has these ids and a ConstraintLayout root.
   */
  @NonNull
  public static ItemSendingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.badge;
      AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bonusLayout;
      LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.c2cProfDiscountBanner;
      // Looked up as a plain View because only the binding built from it is stored, not the view
      // itself.
      View c2cProfDiscountBanner = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfDiscountBanner == null) {
        break missingId;
      }
      // The wrap happens right after the lookup and before the next id is checked. Any exception
      // from the nested bind therefore surfaces before the ids that follow are looked up.
      LayoutC2cProfDiscountBannerBinding binding_c2cProfDiscountBanner = LayoutC2cProfDiscountBannerBinding.bind(c2cProfDiscountBanner);

      id = R.id.c2cProfErrorBanner;
      View c2cProfErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfErrorBanner == null) {
        break missingId;
      }
      LayoutC2cProfErrorBannerBinding binding_c2cProfErrorBanner = LayoutC2cProfErrorBannerBinding.bind(c2cProfErrorBanner);

      id = R.id.c2cProfWidget;
      ProgressBarC2CView c2cProfWidget = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfWidget == null) {
        break missingId;
      }

      id = R.id.connectBonuses;
      AppCompatTextView connectBonuses = ViewBindings.findChildViewById(rootView, id);
      if (connectBonuses == null) {
        break missingId;
      }

      id = R.id.courierIcon;
      AppCompatImageView courierIcon = ViewBindings.findChildViewById(rootView, id);
      if (courierIcon == null) {
        break missingId;
      }

      id = R.id.courierItem;
      ConstraintLayout courierItem = ViewBindings.findChildViewById(rootView, id);
      if (courierItem == null) {
        break missingId;
      }

      id = R.id.courierSubtitle;
      AppCompatTextView courierSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (courierSubtitle == null) {
        break missingId;
      }

      id = R.id.courierTitle;
      AppCompatTextView courierTitle = ViewBindings.findChildViewById(rootView, id);
      if (courierTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.letterIcon;
      AppCompatImageView letterIcon = ViewBindings.findChildViewById(rootView, id);
      if (letterIcon == null) {
        break missingId;
      }

      id = R.id.letterItem;
      ConstraintLayout letterItem = ViewBindings.findChildViewById(rootView, id);
      if (letterItem == null) {
        break missingId;
      }

      id = R.id.letterPrice;
      AppCompatTextView letterPrice = ViewBindings.findChildViewById(rootView, id);
      if (letterPrice == null) {
        break missingId;
      }

      id = R.id.letterTitle;
      AppCompatTextView letterTitle = ViewBindings.findChildViewById(rootView, id);
      if (letterTitle == null) {
        break missingId;
      }

      id = R.id.parcelDiscount;
      AppCompatTextView parcelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (parcelDiscount == null) {
        break missingId;
      }

      id = R.id.parcelIcon;
      AppCompatImageView parcelIcon = ViewBindings.findChildViewById(rootView, id);
      if (parcelIcon == null) {
        break missingId;
      }

      id = R.id.parcelItem;
      ConstraintLayout parcelItem = ViewBindings.findChildViewById(rootView, id);
      if (parcelItem == null) {
        break missingId;
      }

      id = R.id.parcelPrice;
      AppCompatTextView parcelPrice = ViewBindings.findChildViewById(rootView, id);
      if (parcelPrice == null) {
        break missingId;
      }

      id = R.id.parcelTitle;
      AppCompatTextView parcelTitle = ViewBindings.findChildViewById(rootView, id);
      if (parcelTitle == null) {
        break missingId;
      }

      id = R.id.pushView;
      View pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      id = R.id.sendingTitle;
      AppCompatTextView sendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendingTitle == null) {
        break missingId;
      }

      id = R.id.shipmentItem;
      ShipmentCellView shipmentItem = ViewBindings.findChildViewById(rootView, id);
      if (shipmentItem == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a
      // ConstraintLayout raises ClassCastException rather than the missing-id error.
      return new ItemSendingBinding((ConstraintLayout) rootView, badge, balance, bonusLayout,
          binding_c2cProfDiscountBanner, binding_c2cProfErrorBanner, c2cProfWidget, connectBonuses,
          courierIcon, courierItem, courierSubtitle, courierTitle, icon, letterIcon, letterItem,
          letterPrice, letterTitle, parcelDiscount, parcelIcon, parcelItem, parcelPrice,
          parcelTitle, pushView, sendingTitle, shipmentItem);
    }
    // Reached only when the labeled block was left by a break, because the block otherwise
    // returns. getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
