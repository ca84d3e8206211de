/*
 * Supplies DeliveryMobileApiImpl instances from eight providers: the request executor, the
 * delivery request factory, a JSON mapper, tracked item transformers, tracked item data storage,
 * the merge helper, the delivery cache and account disk storage. The factory holds only the
 * providers, and get() reads each of them and builds a new DeliveryMobileApiImpl on every call.
 * The built object keeps whatever the cache and storage providers return, so whether two instances
 * share one cache depends on how those providers are bound, not on this factory.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.data.storage.impl.TrackedItemMergeHelper;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.storage.TrackedItemDataStorage;

/**
 * No scope is recorded on the class, and nothing here caches the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryMobileApiImpl_Factory implements Factory<DeliveryMobileApiImpl> {
  private final Provider<MobileApiRequestExecutor> executorProvider;
  private final Provider<DeliveryRequestFactory> deliveryRequestFactoryProvider;
  /**
   * This is the only JsonMapper slot in this factory, so the mapper cannot be confused with
   * another argument of the same type.
   */
  private final Provider<JsonMapper> jsonMapperProvider;
  private final Provider<TrackedItemTransformers> trackedItemTransformersProvider;
  private final Provider<TrackedItemDataStorage> trackedItemDataStorageProvider;
  private final Provider<TrackedItemMergeHelper> trackedItemMergeHelperProvider;
  private final Provider<DeliveryCache> deliveryCacheProvider;
  private final Provider<AccountDiskStorage> accountDiskStorageProvider;

  public DeliveryMobileApiImpl_Factory(Provider<MobileApiRequestExecutor> executorProvider, Provider<DeliveryRequestFactory> deliveryRequestFactoryProvider, Provider<JsonMapper> jsonMapperProvider, Provider<TrackedItemTransformers> trackedItemTransformersProvider, Provider<TrackedItemDataStorage> trackedItemDataStorageProvider, Provider<TrackedItemMergeHelper> trackedItemMergeHelperProvider, Provider<DeliveryCache> deliveryCacheProvider, Provider<AccountDiskStorage> accountDiskStorageProvider) {
    this.executorProvider = executorProvider;
    this.deliveryRequestFactoryProvider = deliveryRequestFactoryProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.trackedItemTransformersProvider = trackedItemTransformersProvider;
    this.trackedItemDataStorageProvider = trackedItemDataStorageProvider;
    this.trackedItemMergeHelperProvider = trackedItemMergeHelperProvider;
    this.deliveryCacheProvider = deliveryCacheProvider;
    this.accountDiskStorageProvider = accountDiskStorageProvider;
  }

  @Override
  public DeliveryMobileApiImpl get() {
    // Values are fetched in constructor order, from executorProvider through
    // accountDiskStorageProvider; a provider that throws ends the call with no instance built.
    return newInstance(executorProvider.get(), deliveryRequestFactoryProvider.get(), jsonMapperProvider.get(), trackedItemTransformersProvider.get(), trackedItemDataStorageProvider.get(), trackedItemMergeHelperProvider.get(), deliveryCacheProvider.get(), accountDiskStorageProvider.get());
  }

  /**
   * Wraps the providers without calling any, so the dependencies stay unresolved until get().
   */
  public static DeliveryMobileApiImpl_Factory create(Provider<MobileApiRequestExecutor> executorProvider, Provider<DeliveryRequestFactory> deliveryRequestFactoryProvider, Provider<JsonMapper> jsonMapperProvider, Provider<TrackedItemTransformers> trackedItemTransformersProvider, Provider<TrackedItemDataStorage> trackedItemDataStorageProvider, Provider<TrackedItemMergeHelper> trackedItemMergeHelperProvider, Provider<DeliveryCache> deliveryCacheProvider, Provider<AccountDiskStorage> accountDiskStorageProvider) {
    return new DeliveryMobileApiImpl_Factory(executorProvider, deliveryRequestFactoryProvider, jsonMapperProvider, trackedItemTransformersProvider, trackedItemDataStorageProvider, trackedItemMergeHelperProvider, deliveryCacheProvider, accountDiskStorageProvider);
  }

  /**
   * Constructs the instance directly from ready values, in the same eight-slot order that get()
   * uses.
   */
  public static DeliveryMobileApiImpl newInstance(MobileApiRequestExecutor executor, DeliveryRequestFactory deliveryRequestFactory, JsonMapper jsonMapper, TrackedItemTransformers trackedItemTransformers, TrackedItemDataStorage trackedItemDataStorage, TrackedItemMergeHelper trackedItemMergeHelper, DeliveryCache deliveryCache, AccountDiskStorage accountDiskStorage) {
    return new DeliveryMobileApiImpl(executor, deliveryRequestFactory, jsonMapper, trackedItemTransformers, trackedItemDataStorage, trackedItemMergeHelper, deliveryCache, accountDiskStorage);
  }
}
