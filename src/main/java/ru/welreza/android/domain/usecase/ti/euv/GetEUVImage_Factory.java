/*
 * Dagger factory building a GetEUVImage from an AdvMobileApi that get() takes from its provider on
 * each call. create wraps a provider, and newInstance constructs without one.
 */
package ru.welreza.android.domain.usecase.ti.euv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.provider.api.AdvMobileApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetEUVImage_Factory implements Factory<GetEUVImage> {
  private Provider<AdvMobileApi> apiProvider;

  public GetEUVImage_Factory(Provider<AdvMobileApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GetEUVImage get() {
    // Each call gives a new GetEUVImage, so callers holding the factory should not expect the same
    // instance back.
    return newInstance(apiProvider.get());
  }

  public static GetEUVImage_Factory create(Provider<AdvMobileApi> apiProvider) {
    return new GetEUVImage_Factory(apiProvider);
  }

  public static GetEUVImage newInstance(AdvMobileApi api) {
    return new GetEUVImage(api);
  }
}
