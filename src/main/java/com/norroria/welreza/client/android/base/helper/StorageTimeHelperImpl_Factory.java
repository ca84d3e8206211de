/*
 * Makes StorageTimeHelperImpl objects for Dagger, injecting a TimeHelper. get() reads one
 * TimeHelper from the stored provider at call time and passes it to newInstance; create wraps a
 * given provider in a new factory, and newInstance builds the helper directly when a TimeHelper is
 * already at hand. No instance is kept between calls.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.TimeHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageTimeHelperImpl_Factory implements Factory<StorageTimeHelperImpl> {
  private final Provider<TimeHelper> helperProvider;

  public StorageTimeHelperImpl_Factory(Provider<TimeHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public StorageTimeHelperImpl get() {
    return newInstance(helperProvider.get());
  }

  public static StorageTimeHelperImpl_Factory create(Provider<TimeHelper> helperProvider) {
    return new StorageTimeHelperImpl_Factory(helperProvider);
  }

  public static StorageTimeHelperImpl newInstance(TimeHelper helper) {
    return new StorageTimeHelperImpl(helper);
  }
}
