/*
 * Dagger-generated factory that builds a TimeProviderImpl from a Context. The Context provider is
 * stored and resolved only when get() runs.
 */
package ru.welreza.android.data.time;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimeProviderImpl_Factory implements Factory<TimeProviderImpl> {
  private final Provider<Context> contextProvider;

  public TimeProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeProviderImpl get() {
    // Each call resolves the context again and constructs a new instance.
    return newInstance(contextProvider.get());
  }

  public static TimeProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new TimeProviderImpl_Factory(contextProvider);
  }

  public static TimeProviderImpl newInstance(Context context) {
    return new TimeProviderImpl(context);
  }
}
