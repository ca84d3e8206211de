/*
 * Copies sixteen SignUpFragment fields to and from a Bundle so they survive recreation of the
 * fragment. save lets the parent injector write its entries first and then puts each field under a
 * key equal to its name. restore reads the same keys back and then hands over to the parent. Both
 * methods go through one shared helper, so a key string must stay identical in save and restore or
 * that value is lost.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SignUpFragment$$Icepick<T extends SignUpFragment> extends Injector.Object<T> {
  /**
   * Bundler map handed to the helper; nothing in this class adds to it.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  /**
   * The first argument is the prefix Icepick joins to every field key, which keeps these entries
   * apart from other keys in the same Bundle.
   */
  private static final Injector.Helper HELPER = new Injector.Helper("com.norroria.welreza.client.android.ui.auth.signup.SignUpFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so each field keeps its declared default; for example
    // mSignUpRestoring and mSignInContainerShown both stay true.
    if (state == null) {
      return;
    }
    // Renaming a field means changing its key both here and in save, or its value is dropped on
    // restore.
    target.mSignUpRestoring = HELPER.getBoolean(state, "mSignUpRestoring");
    target.mWatchersEnabled = HELPER.getBoolean(state, "mWatchersEnabled");
    target.mPhoneConfirmationCount = HELPER.getInt(state, "mPhoneConfirmationCount");
    target.mEmailConfirmationCount = HELPER.getInt(state, "mEmailConfirmationCount");
    target.mPhoneToConfirm = HELPER.getString(state, "mPhoneToConfirm");
    target.mEmailToConfirm = HELPER.getString(state, "mEmailToConfirm");
    target.mPhoneConfirmed = HELPER.getString(state, "mPhoneConfirmed");
    target.mEmailConfirmed = HELPER.getString(state, "mEmailConfirmed");
    target.mPhoneTipText = HELPER.getString(state, "mPhoneTipText");
    target.mPhoneTipColor = HELPER.getInt(state, "mPhoneTipColor");
    target.mEmailTipText = HELPER.getString(state, "mEmailTipText");
    target.mEmailTipColor = HELPER.getInt(state, "mEmailTipColor");
    target.mSignInContainerShown = HELPER.getBoolean(state, "mSignInContainerShown");
    target.mFirstRequest = HELPER.getBoolean(state, "mFirstRequest");
    target.mInsertedEmail = HELPER.getString(state, "mInsertedEmail");
    target.mInsertedPhone = HELPER.getString(state, "mInsertedPhone");
    // The parent restores after this class's fields are set, the reverse of the order used in
    // save.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The parent writes its entries first; this class then adds its sixteen.
    super.save(target, state);
    HELPER.putBoolean(state, "mSignUpRestoring", target.mSignUpRestoring);
    HELPER.putBoolean(state, "mWatchersEnabled", target.mWatchersEnabled);
    HELPER.putInt(state, "mPhoneConfirmationCount", target.mPhoneConfirmationCount);
    HELPER.putInt(state, "mEmailConfirmationCount", target.mEmailConfirmationCount);
    HELPER.putString(state, "mPhoneToConfirm", target.mPhoneToConfirm);
    HELPER.putString(state, "mEmailToConfirm", target.mEmailToConfirm);
    HELPER.putString(state, "mPhoneConfirmed", target.mPhoneConfirmed);
    HELPER.putString(state, "mEmailConfirmed", target.mEmailConfirmed);
    HELPER.putString(state, "mPhoneTipText", target.mPhoneTipText);
    HELPER.putInt(state, "mPhoneTipColor", target.mPhoneTipColor);
    HELPER.putString(state, "mEmailTipText", target.mEmailTipText);
    HELPER.putInt(state, "mEmailTipColor", target.mEmailTipColor);
    HELPER.putBoolean(state, "mSignInContainerShown", target.mSignInContainerShown);
    HELPER.putBoolean(state, "mFirstRequest", target.mFirstRequest);
    HELPER.putString(state, "mInsertedEmail", target.mInsertedEmail);
    HELPER.putString(state, "mInsertedPhone", target.mInsertedPhone);
  }
}
