/*
 * Collects the texts for an access error dialog in a Bundle, attaches it as fragment arguments,
 * and later reads them back. The constructor stores the two required texts, while the title and
 * the negative label are optional chained setters. Both build methods hand this builder's Bundle
 * to the fragment. injectArguments requires the message and positive label, copying every value
 * that is present into the dialog through its setters.
 */
package com.norroria.welreza.client.android.ui.splash.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class AccessErrorDialogBuilder {
  /**
   * Every build call on one builder passes this same Bundle object, so values set after a build
   * are also in the Bundle held by that earlier fragment.
   */
  private final Bundle mArguments = new Bundle();

  public AccessErrorDialogBuilder(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText) {
    mArguments.putCharSequence("message", message);
    mArguments.putCharSequence("positiveButtonText", positiveButtonText);
  }

  @NonNull
  public static AccessErrorDialog newAccessErrorDialog(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText) {
    return new AccessErrorDialogBuilder(message, positiveButtonText).build();
  }

  public AccessErrorDialogBuilder negativeButtonText(@NonNull CharSequence negativeButtonText) {
    mArguments.putCharSequence("negativeButtonText", negativeButtonText);
    return this;
  }

  public AccessErrorDialogBuilder title(@NonNull CharSequence title) {
    mArguments.putCharSequence("title", title);
    return this;
  }

  public static final void injectArguments(@NonNull AccessErrorDialog fragment) {
    Bundle args = fragment.getArguments();
    // Throws when the fragment has no arguments, for example when it was created with new rather
    // than through build.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional keys are copied only when present, so the dialog keeps its own value otherwise. A
    // missing required key throws IllegalStateException naming it. Example: a Bundle holding only
    // "message" sets the message and then fails at the positive button check.
    if (args != null && args.containsKey("negativeButtonText")) {
      fragment.setNegativeButtonText(args.getCharSequence("negativeButtonText"));
    }
    if (!args.containsKey("message")) {
      throw new IllegalStateException("required argument message is not set");
    }
    fragment.setMessage(args.getCharSequence("message"));
    if (args != null && args.containsKey("title")){
      fragment.setTitle(args.getCharSequence("title"));
    }
    if (!args.containsKey("positiveButtonText")) {
      throw new IllegalStateException("required argument positiveButtonText is not set");
    }
    fragment.setPositiveButtonText(args.getCharSequence("positiveButtonText"));
  }

  @NonNull
  public AccessErrorDialog build() {
    AccessErrorDialog fragment = new AccessErrorDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends AccessErrorDialog> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
