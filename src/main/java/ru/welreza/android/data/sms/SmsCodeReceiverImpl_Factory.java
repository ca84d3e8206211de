/*
 * Dagger factory that builds SmsCodeReceiverImpl from an Android Context and a provider of the
 * foreground activity. get() resolves both providers on each call and hands the values to
 * newInstance(), so every request gets a new receiver.
 */
package ru.welreza.android.data.sms;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.activity.ForegroundActivityProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmsCodeReceiverImpl_Factory implements Factory<SmsCodeReceiverImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Holds a provider of the ForegroundActivityProvider dependency. It is resolved only when get()
   * runs, not when the factory is created.
   */
  private final Provider<ForegroundActivityProvider> foregroundActivityProviderProvider;

  public SmsCodeReceiverImpl_Factory(Provider<Context> contextProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProviderProvider) {
    this.contextProvider = contextProvider;
    this.foregroundActivityProviderProvider = foregroundActivityProviderProvider;
  }

  @Override
  public SmsCodeReceiverImpl get() {
    return newInstance(contextProvider.get(), foregroundActivityProviderProvider.get());
  }

  public static SmsCodeReceiverImpl_Factory create(Provider<Context> contextProvider,
      Provider<ForegroundActivityProvider> foregroundActivityProviderProvider) {
    return new SmsCodeReceiverImpl_Factory(contextProvider, foregroundActivityProviderProvider);
  }

  /**
   * Static constructor wrapper for callers that already hold both values.
   */
  public static SmsCodeReceiverImpl newInstance(Context context,
      ForegroundActivityProvider foregroundActivityProvider) {
    return new SmsCodeReceiverImpl(context, foregroundActivityProvider);
  }
}
