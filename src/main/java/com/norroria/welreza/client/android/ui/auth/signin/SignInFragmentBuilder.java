package com.norroria.welreza.client.android.ui.auth.signin;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Builds a SignInFragment whose argument Bundle carries the required "initialEmail" key.
 * injectArguments reads the value back under that same key.
 */
public final class SignInFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SignInFragmentBuilder(@NonNull String initialEmail) {
    mArguments.putString("initialEmail", initialEmail);
  }

  @NonNull
  public static SignInFragment newSignInFragment(@NonNull String initialEmail) {
    return new SignInFragmentBuilder(initialEmail).build();
  }

  /**
   * Injects the arguments into the annotated fields in the given fragment
   */
  public static final void injectArguments(@NonNull SignInFragment fragment) {
    // Throws IllegalStateException when the fragment has no arguments or lacks the key. A null
    // value stored under the key still passes.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("initialEmail")) {
      throw new IllegalStateException("required argument initialEmail is not set");
    }
    fragment.mInitialEmail = args.getString("initialEmail");
  }

  /**
   * Creates a new instance of the Fragment {@link SignInFragment} and sets the previously set arguments.
   *
   * @return A new instance of the Fragment with previously set arguments
   */
  @NonNull
  public SignInFragment build() {
    SignInFragment fragment = new SignInFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the previously set arguments on the given fragment
   *
   * @return The given fragment with previously set arguments
   */
  @NonNull
  public <F extends SignInFragment> F build(@NonNull F fragment) {
    // Use this overload for a subclass instance. It returns the same object so calls can be
    // chained.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
