/*
 * Fills three fields of a SignUpFragment, a StringHelper, a PermissionUtils and an EventBus, from
 * the providers given at construction. injectMembers rejects a null fragment and then sets all
 * three in a fixed order. Each static inject method sets one field from a provider the caller
 * passes in, without checking the fragment for null. No provider is queried until injection, so
 * the fragment gets whatever each provider returns at that moment.
 */
package com.norroria.welreza.client.android.ui.auth.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.utils.PermissionUtils;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<StringHelper> mStringHelperProvider;

  private final Provider<PermissionUtils> mPermissionUtilsProvider;

  private final Provider<EventBus> mEventBusProvider;

  public SignUpFragment_MembersInjector(Provider<StringHelper> mStringHelperProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider, Provider<EventBus> mEventBusProvider) {
    // These asserts are active only with assertions enabled. Otherwise a null provider surfaces as
    // a NullPointerException during injectMembers.
    assert mStringHelperProvider != null;
    this.mStringHelperProvider = mStringHelperProvider;
    assert mPermissionUtilsProvider != null;
    this.mPermissionUtilsProvider = mPermissionUtilsProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<SignUpFragment> create(Provider<StringHelper> mStringHelperProvider,
      Provider<PermissionUtils> mPermissionUtilsProvider, Provider<EventBus> mEventBusProvider) {
    return new SignUpFragment_MembersInjector(
        mStringHelperProvider, mPermissionUtilsProvider, mEventBusProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider throws, the fields set before it stay set and the later fields keep their
    // previous values.
    instance.mStringHelper = mStringHelperProvider.get();
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMStringHelper(
      SignUpFragment instance, Provider<StringHelper> mStringHelperProvider) {
    instance.mStringHelper = mStringHelperProvider.get();
  }

  public static void injectMPermissionUtils(
      SignUpFragment instance, Provider<PermissionUtils> mPermissionUtilsProvider) {
    instance.mPermissionUtils = mPermissionUtilsProvider.get();
  }

  public static void injectMEventBus(SignUpFragment instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
