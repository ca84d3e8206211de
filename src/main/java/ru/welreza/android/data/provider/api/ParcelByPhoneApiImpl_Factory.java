/*
 * Dagger factory that builds ParcelByPhoneApiImpl around a single ParcelByPhoneRequestApi
 * provider. get() resolves the provider and calls newInstance(), which is a direct constructor
 * call.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.retrofit.api.ParcelByPhoneRequestApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ParcelByPhoneApiImpl_Factory implements Factory<ParcelByPhoneApiImpl> {
  private final Provider<ParcelByPhoneRequestApi> apiProvider;

  public ParcelByPhoneApiImpl_Factory(Provider<ParcelByPhoneRequestApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  // Returns a new instance on each call. It asks the provider for a request API every time.
  @Override
  public ParcelByPhoneApiImpl get() {
    return newInstance(apiProvider.get());
  }

  public static ParcelByPhoneApiImpl_Factory create(
      Provider<ParcelByPhoneRequestApi> apiProvider) {
    return new ParcelByPhoneApiImpl_Factory(apiProvider);
  }

  // Skips the provider and wraps the given request API as is.
  public static ParcelByPhoneApiImpl newInstance(ParcelByPhoneRequestApi api) {
    return new ParcelByPhoneApiImpl(api);
  }
}
