/*
 * Stores the one required performSignOut flag in a Bundle, attaches that Bundle as a
 * UserProfileFragment's arguments, and later copies the flag back into the fragment's field. Build
 * the fragment with the static factory or a build method, then call injectArguments from the
 * fragment once it exists, because the field is set only there.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class UserProfileFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public UserProfileFragmentBuilder(boolean performSignOut) {
    mArguments.putBoolean("performSignOut", performSignOut);
  }

  @NonNull
  public static UserProfileFragment newUserProfileFragment(boolean performSignOut) {
    return new UserProfileFragmentBuilder(performSignOut).build();
  }

  /**
   * Throws instead of defaulting to false, so a fragment made with a plain constructor rather than
   * this builder fails at once.
   */
  public static final void injectArguments(@NonNull UserProfileFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("performSignOut")) {
      throw new IllegalStateException("required argument performSignOut is not set");
    }
    target.mPerformSignOut = args.getBoolean("performSignOut");
  }

  @NonNull
  public UserProfileFragment build() {
    UserProfileFragment fragment = new UserProfileFragment();
    // Each build call hands over this builder's one Bundle; no copy is made here.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends UserProfileFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
