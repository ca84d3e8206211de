/*
 * Builds PepModel objects for Dagger by passing a PepApi taken from the stored provider to the
 * constructor; each get builds a new model.
 */
package ru.welreza.android.domain.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.PepApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PepModel_Factory implements Factory<PepModel> {
  private final Provider<PepApi> apiProvider;

  public PepModel_Factory(Provider<PepApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PepModel get() {
    return newInstance(apiProvider.get());
  }

  public static PepModel_Factory create(Provider<PepApi> apiProvider) {
    return new PepModel_Factory(apiProvider);
  }

  /**
   * Lets callers build a PepModel from an API object they already hold, without the provider.
   */
  public static PepModel newInstance(PepApi api) {
    return new PepModel(api);
  }
}
