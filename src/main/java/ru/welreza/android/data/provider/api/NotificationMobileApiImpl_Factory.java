/*
 * Dagger factory for NotificationMobileApiImpl, which depends on a request executor, a
 * notification request factory, JSON and entity mappers for push status, and push token
 * preferences. create() keeps the five providers. get() resolves all five in constructor order and
 * builds the object through newInstance(), which callers holding ready dependencies can also call
 * directly.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory;
import ru.welreza.android.data.mapper.entity.ns.PushStatusEntityMapper;
import ru.welreza.android.data.mapper.json.ns.PushStatusJsonMapper;
import ru.welreza.android.domain.preferences.PushTokenPreferences;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationMobileApiImpl_Factory implements Factory<NotificationMobileApiImpl> {
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<NotificationRequestFactory> requestFactoryProvider;

  // The two mapper providers have distinct types, JSON mapper and entity mapper, so they cannot be
  // mixed up when passed to the constructor.
  private final Provider<PushStatusJsonMapper> jsonMapperProvider;

  private final Provider<PushStatusEntityMapper> entityMapperProvider;

  // Supplies the push token preferences given to the API object. The factory itself never reads or
  // writes them.
  private final Provider<PushTokenPreferences> preferencesProvider;

  public NotificationMobileApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<NotificationRequestFactory> requestFactoryProvider,
      Provider<PushStatusJsonMapper> jsonMapperProvider,
      Provider<PushStatusEntityMapper> entityMapperProvider,
      Provider<PushTokenPreferences> preferencesProvider) {
    this.executorProvider = executorProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.entityMapperProvider = entityMapperProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Each call builds a new NotificationMobileApiImpl. The providers are asked left to right:
  // executor, request factory, JSON mapper, entity mapper, preferences.
  @Override
  public NotificationMobileApiImpl get() {
    return newInstance(executorProvider.get(), requestFactoryProvider.get(), jsonMapperProvider.get(), entityMapperProvider.get(), preferencesProvider.get());
  }

  // Stores the providers without calling them, so building the factory has no side effects on the
  // dependencies.
  public static NotificationMobileApiImpl_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<NotificationRequestFactory> requestFactoryProvider,
      Provider<PushStatusJsonMapper> jsonMapperProvider,
      Provider<PushStatusEntityMapper> entityMapperProvider,
      Provider<PushTokenPreferences> preferencesProvider) {
    return new NotificationMobileApiImpl_Factory(executorProvider, requestFactoryProvider, jsonMapperProvider, entityMapperProvider, preferencesProvider);
  }

  // This is a plain constructor call with the five dependencies in the constructor's order. Any
  // failure there comes from NotificationMobileApiImpl itself.
  public static NotificationMobileApiImpl newInstance(MobileApiRequestExecutor executor,
      NotificationRequestFactory requestFactory, PushStatusJsonMapper jsonMapper,
      PushStatusEntityMapper entityMapper, PushTokenPreferences preferences) {
    return new NotificationMobileApiImpl(executor, requestFactory, jsonMapper, entityMapper, preferences);
  }
}
