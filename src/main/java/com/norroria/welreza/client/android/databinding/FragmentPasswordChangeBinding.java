/*
 * Gives typed access to the password change screen's three PasswordInputView fields and its change
 * button. inflate expands R.layout.fragment_password_change detached, adds it to the parent only
 * when asked, and passes the root to bind. bind checks the four ids in order and either builds the
 * binding or throws, naming the first one missing.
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

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.PasswordInputView;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentPasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PasswordInputView currentPassword;

  @NonNull
  public final PasswordInputView newPassword;

  @NonNull
  public final PasswordInputView newPasswordAgain;

  /**
   * Bound from R.id.password_change_button and declared as TypefaceTextView, so the layout must
   * use that class or a subclass for that id.
   */
  @NonNull
  public final TypefaceTextView changeButton;

  private FragmentPasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull PasswordInputView currentPassword, @NonNull PasswordInputView newPassword,
      @NonNull PasswordInputView newPasswordAgain, @NonNull TypefaceTextView changeButton) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.newPassword = newPassword;
    this.newPasswordAgain = newPasswordAgain;
    this.changeButton = changeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no one-argument overload, so callers always pass a parent and a flag; the
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordChangeBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing view.
    int id;
    missingId: {
      id = R.id.cpi_current_password;
      PasswordInputView currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.cpi_new_password;
      PasswordInputView newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.cpi_new_password_again;
      PasswordInputView newPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAgain == null) {
        break missingId;
      }

      id = R.id.password_change_button;
      TypefaceTextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      // Casts to LinearLayout only after all four children are found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentPasswordChangeBinding((LinearLayout) rootView, currentPassword, newPassword,
          newPasswordAgain, changeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
