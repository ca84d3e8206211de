/*
 * Builds E22ApiImpl instances for Dagger from five dependencies: a request executor, a request
 * factory, a JSON mapper, an entity mapper and a network helper. The factory keeps one provider
 * per dependency. Each get() asks every provider for its value in constructor order and hands the
 * values to newInstance.
 */
package ru.welreza.android.data.provider.api.e22;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.E22RequestFactory;
import ru.welreza.android.data.mapper.entity.e22.E22EntityMapper;
import ru.welreza.android.data.mapper.json.e22.E22JsonMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class E22ApiImpl_Factory implements Factory<E22ApiImpl> {
  /**
   * Providers are held instead of resolved values, so the dependencies are looked up only when
   * get() runs, not when the factory is built.
   */
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<E22RequestFactory> requestFactoryProvider;

  private final Provider<E22JsonMapper> jsonMapperProvider;

  private final Provider<E22EntityMapper> entityMapperProvider;

  private final Provider<NetworkHelper> helperProvider;

  public E22ApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<E22RequestFactory> requestFactoryProvider,
      Provider<E22JsonMapper> jsonMapperProvider,
      Provider<E22EntityMapper> entityMapperProvider, Provider<NetworkHelper> helperProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public E22ApiImpl get() {
    // Each call builds a fresh E22ApiImpl; whether its dependencies are shared between calls
    // depends on the bindings behind the providers.
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), jsonMapperProvider.get(), entityMapperProvider.get(), helperProvider.get());
  }

  public static E22ApiImpl_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<E22RequestFactory> requestFactoryProvider,
      Provider<E22JsonMapper> jsonMapperProvider,
      Provider<E22EntityMapper> entityMapperProvider, Provider<NetworkHelper> helperProvider) {
    // A new factory is made on every call because this one carries providers, unlike the
    // no-argument mapper factories that reuse one instance.
    return new E22ApiImpl_Factory(executorProvider, requestFactoryProvider, jsonMapperProvider, entityMapperProvider, helperProvider);
  }

  public static E22ApiImpl newInstance(MobileApiRequestExecutor executor,
      E22RequestFactory requestFactory, E22JsonMapper jsonMapper, E22EntityMapper entityMapper,
      NetworkHelper helper) {
    // Lets a caller that already holds all five dependencies build the object without going
    // through providers.
    return new E22ApiImpl(executor, requestFactory, jsonMapper, entityMapper, helper);
  }
}
