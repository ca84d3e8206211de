package com.norroria.welreza.client.android.ui.auth.signin.passwordrecovery;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Builds a PasswordRecoveryFragment with the required "emailArg" argument. The key must match the
 * one read in injectArguments.
 */
public final class PasswordRecoveryFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PasswordRecoveryFragmentBuilder(@NonNull String emailArg) {
    mArguments.putString("emailArg", emailArg);
  }

  @NonNull
  public static PasswordRecoveryFragment newPasswordRecoveryFragment(@NonNull String emailArg) {
    return new PasswordRecoveryFragmentBuilder(emailArg).build();
  }

  /**
   * Injects the arguments into the annotated fields in the given fragment
   */
  public static final void injectArguments(@NonNull PasswordRecoveryFragment fragment) {
    // Throws IllegalStateException if arguments are absent or lack "emailArg". A null value under
    // the key is accepted, consistent with the @Nullable getEmailArg.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("emailArg")) {
      throw new IllegalStateException("required argument emailArg is not set");
    }
    fragment.mEmailArg = args.getString("emailArg");
  }

  /**
   * Creates a new instance of the Fragment {@link PasswordRecoveryFragment} and sets the previously set arguments.
   *
   * @return A new instance of the Fragment with previously set arguments
   */
  @NonNull
  public PasswordRecoveryFragment build() {
    PasswordRecoveryFragment fragment = new PasswordRecoveryFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the previously set arguments on the given fragment
   *
   * @return The given fragment with previously set arguments
   */
  @NonNull
  public <F extends PasswordRecoveryFragment> F build(@NonNull F fragment) {
    // Use this overload for a subclass instance. It returns the same object so calls can be
    // chained.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
