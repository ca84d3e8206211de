/*
 * Saves fourteen fields of a UserProfileFragment into a Bundle and reads them back, one fixed key
 * per field, through a single shared Injector.Helper. save hands the Bundle to the superclass
 * injector first and then writes this class's fields. restore reads this class's fields first and
 * then calls the superclass. The key strings must match between the two methods, or the value
 * under the unmatched key is lost.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
@SuppressWarnings({ "unchecked", "deprecation" })
public class UserProfileFragment$$Icepick<T extends UserProfileFragment> extends Injector.Object<T> {
  // Nothing is put in this map here, so the helper is given an empty bundler map.
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  // The helper gets this injector's qualified name and the bundler map, and every put or get below
  // goes through it with the bare field name as key.
  private static final Injector.Helper HELPER = new Injector.Helper("com.norroria.welreza.client.android.ui.auth.userprofile.UserProfileFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved Bundle, nothing is read and super.restore is skipped too, so fields keep their
    // initial values, such as mEmailTipText staying "".
    if (state == null) {
      return;
    }
    target.mRefreshing = HELPER.getBoolean(state, "mRefreshing");
    // The stored parcelable has to be cast back to UserInfoParcel to be assigned to mViewModel.
    target.mViewModel = (com.norroria.welreza.client.android.ui.auth.model.UserInfoParcel) HELPER.getParcelable(state, "mViewModel");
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
    target.mIsReadOnly = HELPER.getBoolean(state, "mIsReadOnly");
    // The superclass restores only after every field of this class is assigned.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // The superclass writes first; restore calls it last, so the order is reversed between the two
    // methods.
    super.save(target, state);
    HELPER.putBoolean(state, "mRefreshing", target.mRefreshing);
    HELPER.putParcelable(state, "mViewModel", target.mViewModel);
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
    HELPER.putBoolean(state, "mIsReadOnly", target.mIsReadOnly);
  }
}
