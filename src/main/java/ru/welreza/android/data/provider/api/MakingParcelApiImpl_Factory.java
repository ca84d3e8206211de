/*
 * Dagger factory for MakingParcelApiImpl, built from a request executor, a parcel request factory
 * and a JSON mapper. create() stores the three providers. get() resolves them and passes the
 * values to newInstance(), which is the direct constructor call.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.MakingParcelRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MakingParcelApiImpl_Factory implements Factory<MakingParcelApiImpl> {
  // Each provider is read once per get(), so a provider that returns new objects gives every built
  // MakingParcelApiImpl its own dependencies.
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<MakingParcelRequestFactory> requestFactoryProvider;

  private final Provider<JsonMapperKotlin> jsonMapperProvider;

  public MakingParcelApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<MakingParcelRequestFactory> requestFactoryProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
  }

  // Produces a new MakingParcelApiImpl per call. No instance is cached in this class.
  @Override
  public MakingParcelApiImpl get() {
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), jsonMapperProvider.get());
  }

  public static MakingParcelApiImpl_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<MakingParcelRequestFactory> requestFactoryProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider) {
    return new MakingParcelApiImpl_Factory(executorProvider, requestFactoryProvider, jsonMapperProvider);
  }

  // The arguments go straight into the constructor in the same order: executor, request factory,
  // JSON mapper.
  public static MakingParcelApiImpl newInstance(MobileApiRequestExecutor executor,
      MakingParcelRequestFactory requestFactory, JsonMapperKotlin jsonMapper) {
    return new MakingParcelApiImpl(executor, requestFactory, jsonMapper);
  }
}
