/*
 * Collects the texts for an invalid-version error dialog in a Bundle and attaches it to the
 * fragment as arguments. injectArguments reads it back into the dialog. The message and positive
 * button label are required and go in through the constructor. The title and negative label are
 * optional and set through chained methods that return the same builder. injectArguments throws
 * IllegalStateException when the arguments or a required key are missing.
 */
package com.norroria.welreza.client.android.ui.splash.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class InvalidVersionErrorDialogBuilder {
  /**
   * Every build call on one builder reuses this Bundle object, so two dialogs built from one
   * builder get the same arguments instance.
   */
  private final Bundle mArguments = new Bundle();

  public InvalidVersionErrorDialogBuilder(@NonNull CharSequence message,
                                          @NonNull CharSequence positiveButtonText) {
    mArguments.putCharSequence("message", message);
    mArguments.putCharSequence("positiveButtonText", positiveButtonText);
  }

  @NonNull
  public static InvalidVersionErrorDialog newInvalidVersionErrorDialog(
      @NonNull CharSequence message,
      @NonNull CharSequence positiveButtonText) {
    return new InvalidVersionErrorDialogBuilder(message, positiveButtonText).build();
  }

  public InvalidVersionErrorDialogBuilder negativeButtonText(
      @NonNull CharSequence negativeButtonText) {
    mArguments.putCharSequence("negativeButtonText", negativeButtonText);
    return this;
  }

  public InvalidVersionErrorDialogBuilder title(@NonNull CharSequence title) {
    mArguments.putCharSequence("title", title);
    return this;
  }

  public static final void injectArguments(@NonNull InvalidVersionErrorDialog fragment) {
    Bundle args = fragment.getArguments();
    // Fails when the dialog never got arguments, which happens if it was created directly instead
    // of through build.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Example: arguments holding message, title and positiveButtonText set those three texts and
    // leave the negative label at the dialog's own value. If positiveButtonText were missing, the
    // message and title would already be set when the exception is thrown.
    if (args != null && args.containsKey("negativeButtonText")) {
      fragment.setNegativeButtonText(args.getCharSequence("negativeButtonText"));
    }
    if (!args.containsKey("message")) {
      throw new IllegalStateException("required argument message is not set");
    }
    fragment.setMessage(args.getCharSequence("message"));
    if (args != null && args.containsKey("title")) {
      fragment.setTitle(args.getCharSequence("title"));
    }
    if (!args.containsKey("positiveButtonText")) {
      throw new IllegalStateException("required argument positiveButtonText is not set");
    }
    fragment.setPositiveButtonText(args.getCharSequence("positiveButtonText"));
  }

  @NonNull
  public InvalidVersionErrorDialog build() {
    InvalidVersionErrorDialog fragment = new InvalidVersionErrorDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets the caller supply an existing instance, which may be a subclass, and get it back typed as
   * F with this builder's arguments attached.
   */
  @NonNull
  public <F extends InvalidVersionErrorDialog> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
