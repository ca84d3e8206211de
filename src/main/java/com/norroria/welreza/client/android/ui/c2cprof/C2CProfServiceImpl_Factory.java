/*
 * Creates a C2CProfServiceImpl from a StringProvider obtained through a Dagger Provider. Each get
 * call resolves the provider and builds a new service. The create method only wraps the provider
 * without resolving it.
 */
package com.norroria.welreza.client.android.ui.c2cprof;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.StringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class C2CProfServiceImpl_Factory implements Factory<C2CProfServiceImpl> {
  private final Provider<StringProvider> provider;

  public C2CProfServiceImpl_Factory(Provider<StringProvider> provider) {
    this.provider = provider;
  }

  @Override
  public C2CProfServiceImpl get() {
    return newInstance(provider.get());
  }

  public static C2CProfServiceImpl_Factory create(Provider<StringProvider> provider) {
    return new C2CProfServiceImpl_Factory(provider);
  }

  /**
   * Builds the service directly from a StringProvider, with no Provider involved.
   */
  public static C2CProfServiceImpl newInstance(StringProvider stringProvider) {
    return new C2CProfServiceImpl(stringProvider);
  }
}
