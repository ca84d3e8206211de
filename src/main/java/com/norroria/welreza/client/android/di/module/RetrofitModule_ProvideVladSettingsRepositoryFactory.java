/*
 * Supplies SettingsRepository from a Retrofit instance. get() reads the Retrofit provider and
 * calls the static provideSettingsRepository, which delegates to the module's
 * provideSettingsRepository and rejects null.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.repository.SettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetrofitModule_ProvideVladSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideVladSettingsRepositoryFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsRepository get() {
    // The static method's name does not follow the class name; both lead to the same module call.
    return provideSettingsRepository(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideVladSettingsRepositoryFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideVladSettingsRepositoryFactory(module, retrofitProvider);
  }

  public static SettingsRepository provideSettingsRepository(RetrofitModule instance,
      Retrofit retrofit) {
    // The Retrofit is passed through unchanged, and a null repository throws a
    // NullPointerException before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(retrofit));
  }
}
