/*
 * Dagger factory for CheckApiVersion: get() reads one AccessFlags from the provider held since
 * construction and passes it to newInstance, which calls the constructor, so each call yields a
 * new use case.
 */
package ru.welreza.android.domain.usecase.share;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.AccessFlags;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CheckApiVersion_Factory implements Factory<CheckApiVersion> {
  private Provider<AccessFlags> flagsProvider;

  public CheckApiVersion_Factory(Provider<AccessFlags> flagsProvider) {
    this.flagsProvider = flagsProvider;
  }

  @Override
  public CheckApiVersion get() {
    return newInstance(flagsProvider.get());
  }

  /**
   * Lets callers build the use case from an AccessFlags they already hold.
   */
  public static CheckApiVersion newInstance(AccessFlags flags) {
    return new CheckApiVersion(flags);
  }
}
