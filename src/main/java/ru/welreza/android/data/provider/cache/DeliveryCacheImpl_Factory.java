/*
 * Dagger factory for DeliveryCacheImpl that holds providers for the context, the file name
 * generator and the cache time. Every get call resolves all three and builds a new instance.
 */
package ru.welreza.android.data.provider.cache;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.cachetime.CacheTime;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryCacheImpl_Factory implements Factory<DeliveryCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAgreementFileNameGenerator> fileNameGeneratorProvider;

  private final Provider<CacheTime> cacheTimeProvider;

  public DeliveryCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<UserAgreementFileNameGenerator> fileNameGeneratorProvider,
      Provider<CacheTime> cacheTimeProvider) {
    this.contextProvider = contextProvider;
    this.fileNameGeneratorProvider = fileNameGeneratorProvider;
    this.cacheTimeProvider = cacheTimeProvider;
  }

  @Override
  public DeliveryCacheImpl get() {
    // Providers are resolved in constructor order: context, then file name generator, then cache
    // time.
    return newInstance(contextProvider.get(), fileNameGeneratorProvider.get(), cacheTimeProvider.get());
  }

  public static DeliveryCacheImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserAgreementFileNameGenerator> fileNameGeneratorProvider,
      Provider<CacheTime> cacheTimeProvider) {
    return new DeliveryCacheImpl_Factory(contextProvider, fileNameGeneratorProvider, cacheTimeProvider);
  }

  /**
   * The generator parameter is typed Object and cast inside, so passing any other type fails with
   * ClassCastException at this call, not at compile time.
   */
  public static DeliveryCacheImpl newInstance(Context context,
      Object fileNameGenerator, CacheTime cacheTime) {
    return new DeliveryCacheImpl(context, (UserAgreementFileNameGenerator) fileNameGenerator, cacheTime);
  }
}
