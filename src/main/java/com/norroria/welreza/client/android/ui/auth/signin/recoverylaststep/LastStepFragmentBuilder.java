/*
 * Carries the email a LastStepFragment needs through a Bundle. The builder stores it under the key
 * "email", build attaches that Bundle as the fragment's arguments, and injectArguments later reads
 * it back into the fragment's mEmail field. It fails fast if the arguments or the key are absent.
 */
package com.norroria.welreza.client.android.ui.auth.signin.recoverylaststep;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LastStepFragmentBuilder {
  private final Bundle mArguments;

  public LastStepFragmentBuilder(@NonNull String email) {
    mArguments = new Bundle();
    mArguments.putString("email", email);
  }

  @NonNull
  public static LastStepFragment newLastStepFragment(@NonNull String email) {
    return new LastStepFragmentBuilder(email).build();
  }

  public static final void injectArguments(@NonNull LastStepFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is checked rather than the value, so an email explicitly stored as null passes
    // this check and leaves mEmail null.
    if (!args.containsKey("email")) {
      throw new IllegalStateException("required argument email is not set");
    }
    fragment.mEmail = args.getString("email");
  }

  @NonNull
  public LastStepFragment build() {
    LastStepFragment fragment = new LastStepFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends LastStepFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
