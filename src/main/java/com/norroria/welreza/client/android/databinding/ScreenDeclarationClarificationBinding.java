/*
 * Binds the views of the declaration clarification screen layout so callers get typed, non-null
 * references instead of looking views up by id. Both inflate overloads create the layout and then
 * hand the root to bind. bind looks up each required child in a fixed order and builds the
 * instance only when all fourteen are present. If any is missing, it throws with that view's
 * resource name. The instance holds no state beyond the view references set once in the private
 * constructor.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.core.ui.CustomInputView;
import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CheckboxView;
import ru.welreza.mobileapp.widget.EmptyView;
import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class ScreenDeclarationClarificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete type. bind casts the inflated root
   * to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. It is non-null because bind
   * creates an instance only after every lookup has returned a view.
   */
  @NonNull
  public final CheckboxView agreementCheckbox;

  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final BannerView infoBanner;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * The six recipient inputs share the type CustomInputView and differ only by the id they were
   * found under.
   */
  @NonNull
  public final CustomInputView recipientAddressInput;

  @NonNull
  public final CustomInputView recipientCityInput;

  @NonNull
  public final CustomInputView recipientEmailInput;

  @NonNull
  public final CustomInputView recipientIndexInput;

  @NonNull
  public final CustomInputView recipientNameInput;

  @NonNull
  public final CustomInputView recipientPhoneInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ExtendedButtonView sendButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor. Several parameters have the same type, so passing two inputs
   * in swapped order would still compile but would wire the wrong views to the fields.
   */
  private ScreenDeclarationClarificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxView agreementCheckbox, @NonNull View divider,
      @NonNull EmptyView emptyView, @NonNull BannerView infoBanner,
      @NonNull FrameLayout progressContainer, @NonNull CustomInputView recipientAddressInput,
      @NonNull CustomInputView recipientCityInput, @NonNull CustomInputView recipientEmailInput,
      @NonNull CustomInputView recipientIndexInput, @NonNull CustomInputView recipientNameInput,
      @NonNull CustomInputView recipientPhoneInput, @NonNull ScrollView scrollView,
      @NonNull ExtendedButtonView sendButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.divider = divider;
    this.emptyView = emptyView;
    this.infoBanner = infoBanner;
    this.progressContainer = progressContainer;
    this.recipientAddressInput = recipientAddressInput;
    this.recipientCityInput = recipientCityInput;
    this.recipientEmailInput = recipientEmailInput;
    this.recipientIndexInput = recipientIndexInput;
    this.recipientNameInput = recipientNameInput;
    this.recipientPhoneInput = recipientPhoneInput;
    this.scrollView = scrollView;
    this.sendButton = sendButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached. The
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ScreenDeclarationClarificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDeclarationClarificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout params from it. The literal false
    // stops the inflater from attaching, so attaching happens only once, in the step below.
    View root = inflater.inflate(R.layout.screen_declaration_clarification, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout goes through the same missing-view check
    // as a view bound directly.
    return bind(root);
  }

  @NonNull
  public static ScreenDeclarationClarificationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. The return at the end of the block is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.agreementCheckbox;
      CheckboxView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recipientAddressInput;
      CustomInputView recipientAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientAddressInput == null) {
        break missingId;
      }

      id = R.id.recipientCityInput;
      CustomInputView recipientCityInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientCityInput == null) {
        break missingId;
      }

      id = R.id.recipientEmailInput;
      CustomInputView recipientEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmailInput == null) {
        break missingId;
      }

      id = R.id.recipientIndexInput;
      CustomInputView recipientIndexInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientIndexInput == null) {
        break missingId;
      }

      id = R.id.recipientNameInput;
      CustomInputView recipientNameInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameInput == null) {
        break missingId;
      }

      id = R.id.recipientPhoneInput;
      CustomInputView recipientPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhoneInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ExtendedButtonView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all children were found.
      return new ScreenDeclarationClarificationBinding((ConstraintLayout) rootView,
          agreementCheckbox, divider, emptyView, infoBanner, progressContainer,
          recipientAddressInput, recipientCityInput, recipientEmailInput, recipientIndexInput,
          recipientNameInput, recipientPhoneInput, scrollView, sendButton, toolbar);
    }
    // Only the first missing view in lookup order is reported. For example, if both emptyView and
    // toolbar are absent, the block stops at emptyView and the message names only that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
