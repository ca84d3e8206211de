/*
 * Collects the dialog's arguments in a Bundle and later copies them back onto a dialog. The
 * constructor stores the two required values. The optional setters add the title and negative
 * button text and return the builder for chaining. build attaches the Bundle to a fresh or
 * supplied dialog. injectArguments reads the same keys back and calls the dialog's setters, so the
 * key strings must match on both sides.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TrackedItemDetailErrorDialogBuilder {
  /**
   * Filled in by the constructor and the setters, and its keys are the exact strings that
   * injectArguments reads back.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Creates a builder with the required arguments. Unless you have some optional arguments to set
   * you don't need to call this, but can use {@link #newTrackedItemDetailErrorDialog(CharSequence, CharSequence)} instead.
   */
  public TrackedItemDetailErrorDialogBuilder(@android.support.annotation.NonNull CharSequence message, @android.support.annotation.NonNull CharSequence positiveButtonText) {
    mArguments.putCharSequence("message", message);
    mArguments.putCharSequence("positiveButtonText", positiveButtonText);
  }

  /**
   * @return A new {@link TrackedItemDetailErrorDialog} with the given required arguments.
   */
  @android.support.annotation.NonNull
  public static TrackedItemDetailErrorDialog newTrackedItemDetailErrorDialog(@android.support.annotation.NonNull CharSequence message, @android.support.annotation.NonNull CharSequence positiveButtonText) {
    return new TrackedItemDetailErrorDialogBuilder(message, positiveButtonText).build();
  }

  public TrackedItemDetailErrorDialogBuilder negativeButtonText(@android.support.annotation.NonNull CharSequence negativeButtonText) {
    mArguments.putCharSequence("negativeButtonText", negativeButtonText);
    return this;
  }

  public TrackedItemDetailErrorDialogBuilder title(@android.support.annotation.NonNull CharSequence title) {
    mArguments.putCharSequence("title", title);
    return this;
  }

  /**
   * Injects the fragment arguments. So they are accessible via the corresponding fields.
   * @param fragment The Fragment to inject its arguments
   */
  public static final void injectArguments(@android.support.annotation.NonNull TrackedItemDetailErrorDialog fragment) {
    final Bundle args = fragment.getArguments();
    // A dialog created without this builder has no Bundle, so it fails here before any setter
    // runs.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional keys are applied only when present, which leaves the dialog's own values untouched
    // otherwise, while a missing required key throws instead. The checks run in the order
    // negative, message, title, positive, so a missing message stops the method before the title
    // and positive text are set.
    if (args != null && args.containsKey("negativeButtonText")) {
      fragment.setNegativeButtonText(args.getCharSequence("negativeButtonText"));
    }
    if (args.containsKey("message")) {
      fragment.setMessage(args.getCharSequence("message"));
    } else {
      throw new IllegalStateException("required argument message is not set");
    }
    if (args != null && args.containsKey("title")) {
      fragment.setTitle(args.getCharSequence("title"));
    }
    if (args.containsKey("positiveButtonText")) {
      fragment.setPositiveButtonText(args.getCharSequence("positiveButtonText"));
    } else {
      throw new IllegalStateException("required argument positiveButtonText is not set");
    }
  }

  @android.support.annotation.NonNull
  public TrackedItemDetailErrorDialog build() {
    TrackedItemDetailErrorDialog fragment = new TrackedItemDetailErrorDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller pass its own instance, such as a subclass, and get it back typed as F with these
   * arguments attached.
   */
  @android.support.annotation.NonNull
  public <F extends TrackedItemDetailErrorDialog> F build(@android.support.annotation.NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
