/*
 * Creates SendLogToBackImpl objects for Dagger, each wired to a GuaranteedDeliveryHelper. The
 * factory keeps only the provider; get() resolves it at call time and passes the result to
 * newInstance, which runs the constructor. create makes a new factory around a provider, and
 * newInstance also lets callers build the object from a helper they already hold.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.GuaranteedDeliveryHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendLogToBackImpl_Factory implements Factory<SendLogToBackImpl> {
  private final Provider<GuaranteedDeliveryHelper> helperProvider;

  public SendLogToBackImpl_Factory(Provider<GuaranteedDeliveryHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public SendLogToBackImpl get() {
    return newInstance(helperProvider.get());
  }

  public static SendLogToBackImpl_Factory create(Provider<GuaranteedDeliveryHelper> helperProvider) {
    return new SendLogToBackImpl_Factory(helperProvider);
  }

  public static SendLogToBackImpl newInstance(GuaranteedDeliveryHelper helper) {
    return new SendLogToBackImpl(helper);
  }
}
