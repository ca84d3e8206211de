/*
 * Binds the fragment_notification_center_onboarding layout, whose root is a LinearLayout, to four
 * typed child views. inflate builds the tree and passes it to bind, which finds animatedImage,
 * backButton, continueButton and title in that order and hands them to the private constructor.
 * Binding either yields an object with all four views non-null or throws a NullPointerException
 * naming the first one absent.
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

import ru.welreza.mobileapp.widget.ExtendedButtonView;

public final class FragmentNotificationCenterOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView animatedImage;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ExtendedButtonView continueButton;

  @NonNull
  public final AppCompatTextView title;

  private FragmentNotificationCenterOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView animatedImage, @NonNull AppCompatImageView backButton,
      @NonNull ExtendedButtonView continueButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.animatedImage = animatedImage;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterOnboardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only provides layout parameters; the root is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_center_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCenterOnboardingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.animatedImage;
      AppCompatImageView animatedImage = ViewBindings.findChildViewById(rootView, id);
      if (animatedImage == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      ExtendedButtonView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout, matching the type getRoot returns.
      return new FragmentNotificationCenterOnboardingBinding((LinearLayout) rootView, animatedImage,
          backButton, continueButton, title);
    }
    // Converts the id to its resource name, e.g. a missing continueButton produces a message
    // ending in id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
