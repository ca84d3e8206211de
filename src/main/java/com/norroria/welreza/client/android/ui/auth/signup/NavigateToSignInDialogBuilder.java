/*
 * Packs the email and title for a NavigateToSignInDialog into a Bundle under the keys "email" and
 * "titleText", and build attaches that Bundle as the dialog's arguments. injectArguments reads
 * both values back into mEmail and mTitleText, throwing IllegalStateException when the arguments
 * or either key is missing.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class NavigateToSignInDialogBuilder {
  private final Bundle mArguments;

  public NavigateToSignInDialogBuilder(@NonNull String email, @NonNull String titleText) {
    mArguments = new Bundle();
    mArguments.putString("email", email);
    mArguments.putString("titleText", titleText);
  }

  @NonNull
  public static NavigateToSignInDialog newNavigateToSignInDialog(@NonNull String email,
      @NonNull String titleText) {
    return new NavigateToSignInDialogBuilder(email, titleText).build();
  }

  public static final void injectArguments(@NonNull NavigateToSignInDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Keys are checked one at a time. If a Bundle has an email but no title, mEmail has already
    // been set when the exception for titleText is thrown.
    if (!args.containsKey("email")) {
      throw new IllegalStateException("required argument email is not set");
    }
    fragment.mEmail = args.getString("email");
    if (!args.containsKey("titleText")) {
      throw new IllegalStateException("required argument titleText is not set");
    }
    fragment.mTitleText = args.getString("titleText");
  }

  @NonNull
  public NavigateToSignInDialog build() {
    NavigateToSignInDialog fragment = new NavigateToSignInDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends NavigateToSignInDialog> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
