/*
 * Dagger factory producing a new SmsRetrieverObservable around the SmsRetrieverHelper its provider
 * supplies on each get call.
 */
package ru.welreza.android.domain.usecase.observables;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.SmsRetrieverHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsRetrieverObservable_Factory implements Factory<SmsRetrieverObservable> {
  /**
   * Raw Provider passed in through the constructor or create. get casts its value to
   * SmsRetrieverHelper, so a wrong binding fails with ClassCastException at that point.
   */
  private Provider helperProvider;

  public SmsRetrieverObservable_Factory(Provider helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static SmsRetrieverObservable_Factory create(Provider helperProvider) {
    return new SmsRetrieverObservable_Factory(helperProvider);
  }

  public static SmsRetrieverObservable newInstance(SmsRetrieverHelper smsRetrieverHelper) {
    return new SmsRetrieverObservable(smsRetrieverHelper);
  }

  @Override
  public SmsRetrieverObservable get() {
    return newInstance((SmsRetrieverHelper) helperProvider.get());
  }
}
