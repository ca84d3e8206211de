/*
 * Makes TimeHelperImpl objects for Dagger, each given a StringProvider. The field named
 * stringProvider holds a Dagger provider, not the StringProvider itself; get() unwraps it at call
 * time and passes the result to newInstance. create builds a new factory around a provider, and
 * each get() returns a new helper.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.StringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeHelperImpl_Factory implements Factory<TimeHelperImpl> {
  private final Provider<StringProvider> stringProvider;

  public TimeHelperImpl_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public TimeHelperImpl get() {
    return newInstance(stringProvider.get());
  }

  public static TimeHelperImpl_Factory create(Provider<StringProvider> stringProvider) {
    return new TimeHelperImpl_Factory(stringProvider);
  }

  public static TimeHelperImpl newInstance(StringProvider stringProvider) {
    return new TimeHelperImpl(stringProvider);
  }
}
