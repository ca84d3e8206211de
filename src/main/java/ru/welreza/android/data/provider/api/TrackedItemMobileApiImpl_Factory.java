/*
 * Builds TrackedItemMobileApiImpl instances for Dagger. get pulls one value from each of the eight
 * providers, passes them to the constructor in its parameter order, and then runs the members
 * injector on the result. The constructor and create only store the providers, so no dependency is
 * requested until get is called. Each get call asks every provider again and returns a new
 * instance.
 */
package ru.welreza.android.data.provider.api;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.ti.TrackedItemDetailEntity;
import ru.welreza.android.data.entity.ti.TrackedItemEntity;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.provider.base.TrackedItemTransformers;
import ru.welreza.android.data.storage.TrackedItemDiskStorage;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;

public final class TrackedItemMobileApiImpl_Factory implements Factory<TrackedItemMobileApiImpl> {
  /**
   * Applies any field or method injection to each new instance after it is constructed.
   */
  private final MembersInjector<TrackedItemMobileApiImpl> trackedItemMobileApiImplMembersInjector;

  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  private final Provider<TrackedItemOfflineRequestExecutor> trackedItemOfflineRequestExecutorProvider;

  private final Provider<JsonMapper<TrackedItemEntity>> trackedItemJsonMapperProvider;

  private final Provider<JsonMapper<TrackedItemDetailEntity>> trackedItemDetailJsonMapperProvider;

  private final Provider<TrackedItemRequestFactory> trackedItemRequestFactoryProvider;

  private final Provider<TrackedItemTransformers> trackedItemTransformersProvider;

  private final Provider<TrackedItemDiskStorage> trackedItemDiskStorageProvider;

  private final Provider<AccountDiskStorage> accountDiskStorageProvider;

  public TrackedItemMobileApiImpl_Factory(
      MembersInjector<TrackedItemMobileApiImpl> trackedItemMobileApiImplMembersInjector,
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<TrackedItemOfflineRequestExecutor> trackedItemOfflineRequestExecutorProvider,
      Provider<JsonMapper<TrackedItemEntity>> trackedItemJsonMapperProvider,
      Provider<JsonMapper<TrackedItemDetailEntity>> trackedItemDetailJsonMapperProvider,
      Provider<TrackedItemRequestFactory> trackedItemRequestFactoryProvider,
      Provider<TrackedItemTransformers> trackedItemTransformersProvider,
      Provider<TrackedItemDiskStorage> trackedItemDiskStorageProvider,
      Provider<AccountDiskStorage> accountDiskStorageProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled; without
    // them a null is stored and only fails when get calls through it.
    assert trackedItemMobileApiImplMembersInjector != null;
    this.trackedItemMobileApiImplMembersInjector = trackedItemMobileApiImplMembersInjector;
    assert mobileApiRequestExecutorProvider != null;
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
    assert trackedItemOfflineRequestExecutorProvider != null;
    this.trackedItemOfflineRequestExecutorProvider = trackedItemOfflineRequestExecutorProvider;
    assert trackedItemJsonMapperProvider != null;
    this.trackedItemJsonMapperProvider = trackedItemJsonMapperProvider;
    assert trackedItemDetailJsonMapperProvider != null;
    this.trackedItemDetailJsonMapperProvider = trackedItemDetailJsonMapperProvider;
    assert trackedItemRequestFactoryProvider != null;
    this.trackedItemRequestFactoryProvider = trackedItemRequestFactoryProvider;
    assert trackedItemTransformersProvider != null;
    this.trackedItemTransformersProvider = trackedItemTransformersProvider;
    assert trackedItemDiskStorageProvider != null;
    this.trackedItemDiskStorageProvider = trackedItemDiskStorageProvider;
    assert accountDiskStorageProvider != null;
    this.accountDiskStorageProvider = accountDiskStorageProvider;
  }

  @Override
  public TrackedItemMobileApiImpl get() {
    // Providers are called in the same order as TrackedItemMobileApiImpl's constructor parameters,
    // so adding, removing or reordering those parameters needs the same change here, in the fields
    // and in create.
    TrackedItemMobileApiImpl instance = new TrackedItemMobileApiImpl(
            mobileApiRequestExecutorProvider.get(),
            trackedItemOfflineRequestExecutorProvider.get(),
            trackedItemJsonMapperProvider.get(),
            trackedItemDetailJsonMapperProvider.get(),
            trackedItemRequestFactoryProvider.get(),
            trackedItemTransformersProvider.get(),
            trackedItemDiskStorageProvider.get(),
            accountDiskStorageProvider.get());
    // Members injection runs only after the constructor has finished, and the instance is returned
    // after that step.
    trackedItemMobileApiImplMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same nine arguments in the same
   * order and builds nothing but the factory.
   */
  public static Factory<TrackedItemMobileApiImpl> create(
      MembersInjector<TrackedItemMobileApiImpl> trackedItemMobileApiImplMembersInjector,
      Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider,
      Provider<TrackedItemOfflineRequestExecutor> trackedItemOfflineRequestExecutorProvider,
      Provider<JsonMapper<TrackedItemEntity>> trackedItemJsonMapperProvider,
      Provider<JsonMapper<TrackedItemDetailEntity>> trackedItemDetailJsonMapperProvider,
      Provider<TrackedItemRequestFactory> trackedItemRequestFactoryProvider,
      Provider<TrackedItemTransformers> trackedItemTransformersProvider,
      Provider<TrackedItemDiskStorage> trackedItemDiskStorageProvider,
      Provider<AccountDiskStorage> accountDiskStorageProvider) {
    return new TrackedItemMobileApiImpl_Factory(
      trackedItemMobileApiImplMembersInjector,
      mobileApiRequestExecutorProvider,
      trackedItemOfflineRequestExecutorProvider,
      trackedItemJsonMapperProvider,
      trackedItemDetailJsonMapperProvider,
      trackedItemRequestFactoryProvider,
      trackedItemTransformersProvider,
      trackedItemDiskStorageProvider,
      accountDiskStorageProvider);
  }
}
