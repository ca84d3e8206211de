/*
 * Dagger factory that builds TrackedItemMobileApi from five providers, one for each constructor
 * argument. get() pulls a fresh value from every provider and passes them to newInstance, so each
 * call constructs a new instance. This class does no caching, so any single-instance behaviour
 * implied by @Singleton on the API class must come from whatever holds this factory.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapperKotlin;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemMobileApi_Factory implements Factory<TrackedItemMobileApi> {
  /**
   * Each provider is stored unresolved and queried only inside get(), so its dependency is looked
   * up again for every instance built.
   */
  private final Provider<MobileApiRequestExecutor> executorProvider;

  private final Provider<TrackedItemOfflineRequestExecutor> offlineExecutorProvider;

  private final Provider<JsonMapperKotlin> jsonMapperProvider;

  private final Provider<TrackedItemRequestFactory> requestFactoryProvider;

  private final Provider<AccountDiskStorage> accountStorageProvider;

  public TrackedItemMobileApi_Factory(Provider<MobileApiRequestExecutor> executorProvider,
      Provider<TrackedItemOfflineRequestExecutor> offlineExecutorProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider,
      Provider<TrackedItemRequestFactory> requestFactoryProvider,
      Provider<AccountDiskStorage> accountStorageProvider) {
    this.executorProvider = executorProvider;
    this.offlineExecutorProvider = offlineExecutorProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public TrackedItemMobileApi get() {
    // Argument order must match the TrackedItemMobileApi constructor: executor, offline executor,
    // JSON mapper, request factory, account storage.
    return newInstance(executorProvider.get(), offlineExecutorProvider.get(), jsonMapperProvider.get(), requestFactoryProvider.get(), accountStorageProvider.get());
  }

  /**
   * Static entry point for wiring; it does the same as calling the constructor.
   */
  public static TrackedItemMobileApi_Factory create(
      Provider<MobileApiRequestExecutor> executorProvider,
      Provider<TrackedItemOfflineRequestExecutor> offlineExecutorProvider,
      Provider<JsonMapperKotlin> jsonMapperProvider,
      Provider<TrackedItemRequestFactory> requestFactoryProvider,
      Provider<AccountDiskStorage> accountStorageProvider) {
    return new TrackedItemMobileApi_Factory(executorProvider, offlineExecutorProvider, jsonMapperProvider, requestFactoryProvider, accountStorageProvider);
  }

  /**
   * Builds an instance directly from already resolved dependencies without any providers; get()
   * delegates here.
   */
  public static TrackedItemMobileApi newInstance(MobileApiRequestExecutor executor,
      TrackedItemOfflineRequestExecutor offlineExecutor, JsonMapperKotlin jsonMapper,
      TrackedItemRequestFactory requestFactory, AccountDiskStorage accountStorage) {
    return new TrackedItemMobileApi(executor, offlineExecutor, jsonMapper, requestFactory, accountStorage);
  }
}
