/*
 * Dagger factory producing a new PushObservable around a SendPushToken taken from its provider.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.usecase.ns.SendPushToken;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushObservable_Factory implements Factory<PushObservable> {
  /**
   * Untyped provider, so get casts its value to SendPushToken, and a wrong binding fails there
   * with ClassCastException.
   */
  private Provider tokenProvider;

  public static PushObservable newInstance(SendPushToken sendPushToken) {
    return new PushObservable(sendPushToken);
  }

  @Override
  public PushObservable get() {
    return newInstance((SendPushToken) tokenProvider.get());
  }
}
