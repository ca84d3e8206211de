/*
 * Packs the sign-up-interrupted dialog's inputs into a Bundle and reads them back. The constructor
 * stores four required values under string keys, and the fluent setters add an optional negative
 * button text and title. build() attaches the bundle as the new dialog's arguments.
 * injectArguments reverses this: it copies each key into the dialog's setters or fields and fails
 * when a required key is missing, so the key strings on both sides must match.
 */
package com.norroria.welreza.client.android.ui.main;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class SignUpProccessInterruptedDialogBuilder {
  /**
   * Every build() call on one builder passes this same Bundle instance as the fragment's
   * arguments.
   */
  private final Bundle mArguments = new Bundle();

  public SignUpProccessInterruptedDialogBuilder(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText, @NonNull String signUpEmail, @NonNull String signUpPhone) {
    this.mArguments.putCharSequence("message", message);
    this.mArguments.putCharSequence("positiveButtonText", positiveButtonText);
    this.mArguments.putString("signUpEmail", signUpEmail);
    this.mArguments.putString("signUpPhone", signUpPhone);
  }

  @NonNull
  public static SignUpProccessInterruptedDialog newSignUpProccessInterruptedDialog(@NonNull CharSequence message, @NonNull CharSequence positiveButtonText, @NonNull String signUpEmail, @NonNull String signUpPhone) {
    return new SignUpProccessInterruptedDialogBuilder(message, positiveButtonText, signUpEmail, signUpPhone).build();
  }

  public SignUpProccessInterruptedDialogBuilder negativeButtonText(@NonNull CharSequence negativeButtonText) {
    this.mArguments.putCharSequence("negativeButtonText", negativeButtonText);
    return this;
  }

  public SignUpProccessInterruptedDialogBuilder title(@NonNull CharSequence title) {
    this.mArguments.putCharSequence("title", title);
    return this;
  }

  /**
   * Required keys are checked with containsKey only, so a key stored with a null value, such as a
   * null phone, passes and yields null. Keys are read in this order: negative text, phone, email,
   * message, title, positive text. Example: with positiveButtonText absent, every earlier value is
   * already set on the dialog when the IllegalStateException is thrown.
   */
  public static final void injectArguments(@NonNull SignUpProccessInterruptedDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if(args != null && args.containsKey("negativeButtonText")) {
        fragment.setNegativeButtonText(args.getCharSequence("negativeButtonText"));
      }

      // Phone, email, message and positive text are required, and each must be present before the
      // next is read.
      if(!args.containsKey("signUpPhone")) {
        throw new IllegalStateException("required argument signUpPhone is not set");
      } else {
        fragment.mSignUpPhone = args.getString("signUpPhone");
        if(!args.containsKey("signUpEmail")) {
          throw new IllegalStateException("required argument signUpEmail is not set");
        } else {
          fragment.mSignUpEmail = args.getString("signUpEmail");
          if(!args.containsKey("message")) {
            throw new IllegalStateException("required argument message is not set");
          } else {
            fragment.setMessage(args.getCharSequence("message"));
            if(args != null && args.containsKey("title")) {
              fragment.setTitle(args.getCharSequence("title"));
            }

            if(!args.containsKey("positiveButtonText")) {
              throw new IllegalStateException("required argument positiveButtonText is not set");
            } else {
              fragment.setPositiveButtonText(args.getCharSequence("positiveButtonText"));
            }
          }
        }
      }
    }
  }

  @NonNull
  public SignUpProccessInterruptedDialog build() {
    SignUpProccessInterruptedDialog fragment = new SignUpProccessInterruptedDialog();
    fragment.setArguments(this.mArguments);
    return fragment;
  }

  @NonNull
  public <F extends SignUpProccessInterruptedDialog> F build(@NonNull F fragment) {
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
