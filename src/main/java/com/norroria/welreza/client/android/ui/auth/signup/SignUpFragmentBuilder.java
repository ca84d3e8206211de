/*
 * Passes the sign-up email and phone to a SignUpFragment as a Bundle keyed "signUpEmail" and
 * "signUpPhone", and build attaches it as the fragment's arguments. injectArguments copies both
 * values back into the fragment's fields, throwing IllegalStateException if the arguments or
 * either key are absent.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SignUpFragmentBuilder {
  private final Bundle mArguments;

  public SignUpFragmentBuilder(@NonNull String signUpEmail, @NonNull String signUpPhone) {
    mArguments = new Bundle();
    mArguments.putString("signUpEmail", signUpEmail);
    mArguments.putString("signUpPhone", signUpPhone);
  }

  @NonNull
  public static SignUpFragment newSignUpFragment(@NonNull String signUpEmail,
      @NonNull String signUpPhone) {
    return new SignUpFragmentBuilder(signUpEmail, signUpPhone).build();
  }

  public static final void injectArguments(@NonNull SignUpFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The phone is checked and copied before the email. A Bundle missing only the email therefore
    // leaves mSignUpPhone already set when the exception is thrown.
    if (!args.containsKey("signUpPhone")) {
      throw new IllegalStateException("required argument signUpPhone is not set");
    }
    fragment.mSignUpPhone = args.getString("signUpPhone");
    if (!args.containsKey("signUpEmail")) {
      throw new IllegalStateException("required argument signUpEmail is not set");
    }
    fragment.mSignUpEmail = args.getString("signUpEmail");
  }

  @NonNull
  public SignUpFragment build() {
    SignUpFragment fragment = new SignUpFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass of SignUpFragment receive the same arguments that build() would attach.
   */
  @NonNull
  public <F extends SignUpFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
