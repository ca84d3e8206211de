/*
 * Produces a HomeSectionsApi by resolving Retrofit from the provider and passing it to
 * HomeSectionsModule.createHomeSectionsApi. The static create and provideHomeSectionsApi methods
 * let a generated component build the factory or the value without calling the constructor itself.
 */
package com.norroria.welreza.client.android.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

import ru.welreza.android.data.provider.api.HomeSectionsApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeSectionsModule_ProvideApiFactory implements Factory<HomeSectionsApi> {
  private final HomeSectionsModule module;

  private final Provider<Retrofit> provider;

  public HomeSectionsModule_ProvideApiFactory(HomeSectionsModule module,
      Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public HomeSectionsApi get() {
    return provideHomeSectionsApi(module, provider.get());
  }

  public static HomeSectionsModule_ProvideApiFactory create(HomeSectionsModule module,
      Provider<Retrofit> provider) {
    return new HomeSectionsModule_ProvideApiFactory(module, provider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides when the module returns null,
   * so callers never receive a null HomeSectionsApi.
   */
  public static HomeSectionsApi provideHomeSectionsApi(HomeSectionsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.createHomeSectionsApi(retrofit));
  }
}
