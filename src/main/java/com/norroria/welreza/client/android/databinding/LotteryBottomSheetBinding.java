/*
 * Wraps the lottery bottom sheet layout, rooted at a LinearLayout, with typed references to its
 * age agreement text, agreement button and passport image. Either inflate overload creates the
 * layout and passes the root to bind. bind resolves the three children by id in order and throws
 * on the first one absent. The root itself doubles as contentLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class LotteryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView ageAgreementText;

  @NonNull
  public final ButtonView agreementButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView passportImage;

  private LotteryBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView ageAgreementText, @NonNull ButtonView agreementButton,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView passportImage) {
    this.rootView = rootView;
    this.ageAgreementText = ageAgreementText;
    this.agreementButton = agreementButton;
    this.contentLayout = contentLayout;
    this.passportImage = passportImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the root is added manually below; attachToParent true needs a non-null parent, as
    // addView is called on it.
    View root = inflater.inflate(R.layout.lottery_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.age_agreement_text;
      AppCompatTextView ageAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (ageAgreementText == null) {
        break missingId;
      }

      id = R.id.agreement_button;
      ButtonView agreementButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementButton == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a missing age_agreement_text or agreement_button is
      // reported before a root of the wrong type raises ClassCastException.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.passport_image;
      AppCompatImageView passportImage = ViewBindings.findChildViewById(rootView, id);
      if (passportImage == null) {
        break missingId;
      }

      return new LotteryBottomSheetBinding((LinearLayout) rootView, ageAgreementText,
          agreementButton, contentLayout, passportImage);
    }
    // id still holds the failed lookup, for example R.id.passport_image if only the image is
    // absent, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
