/*
 * Dagger factory for NotificationOfflineRequestExecutor. It keeps a members injector and four
 * providers, one per constructor parameter. get asks each provider for a value in parameter order,
 * passes them to the constructor and then injects members into the new object before returning it.
 * Each get call yields a separate instance, whatever scope the class declares.
 */
package ru.welreza.android.data.http;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.gcm.GcmRegistrationService;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory;
import ru.welreza.android.data.storage.PushTokenDiskStorage;

public final class NotificationOfflineRequestExecutor_Factory implements Factory<NotificationOfflineRequestExecutor> {
  private final MembersInjector<NotificationOfflineRequestExecutor> notificationOfflineRequestExecutorMembersInjector;
  private final Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;
  private final Provider<NotificationRequestFactory> notificationRequestFactoryProvider;
  private final Provider<PushTokenDiskStorage> pushTokenDiskStorageProvider;
  private final Provider<GcmRegistrationService> gcmRegistrationServiceProvider;

  public NotificationOfflineRequestExecutor_Factory(MembersInjector<NotificationOfflineRequestExecutor> notificationOfflineRequestExecutorMembersInjector, Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider, Provider<NotificationRequestFactory> notificationRequestFactoryProvider, Provider<PushTokenDiskStorage> pushTokenDiskStorageProvider, Provider<GcmRegistrationService> gcmRegistrationServiceProvider) {  
    // These asserts reject null arguments only when Java assertions are enabled; with them off, a
    // null is stored and fails at the first get call.
    assert notificationOfflineRequestExecutorMembersInjector != null;
    this.notificationOfflineRequestExecutorMembersInjector = notificationOfflineRequestExecutorMembersInjector;
    assert mobileApiRequestExecutorProvider != null;
    this.mobileApiRequestExecutorProvider = mobileApiRequestExecutorProvider;
    assert notificationRequestFactoryProvider != null;
    this.notificationRequestFactoryProvider = notificationRequestFactoryProvider;
    assert pushTokenDiskStorageProvider != null;
    this.pushTokenDiskStorageProvider = pushTokenDiskStorageProvider;
    assert gcmRegistrationServiceProvider != null;
    this.gcmRegistrationServiceProvider = gcmRegistrationServiceProvider;
  }

  @Override
  public NotificationOfflineRequestExecutor get() {  
    // The MobileApiRequestExecutor is passed on to the parent constructor; the other three values
    // fill the request factory, token storage and GCM service fields.
    NotificationOfflineRequestExecutor instance = new NotificationOfflineRequestExecutor(mobileApiRequestExecutorProvider.get(), notificationRequestFactoryProvider.get(), pushTokenDiskStorageProvider.get(), gcmRegistrationServiceProvider.get());
    // Member injection runs after construction, so any injected fields are still unset while the
    // constructor executes.
    notificationOfflineRequestExecutorMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method mirroring the constructor and exposing the result as a Factory.
   */
  public static Factory<NotificationOfflineRequestExecutor> create(MembersInjector<NotificationOfflineRequestExecutor> notificationOfflineRequestExecutorMembersInjector, Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider, Provider<NotificationRequestFactory> notificationRequestFactoryProvider, Provider<PushTokenDiskStorage> pushTokenDiskStorageProvider, Provider<GcmRegistrationService> gcmRegistrationServiceProvider) {  
    return new NotificationOfflineRequestExecutor_Factory(notificationOfflineRequestExecutorMembersInjector, mobileApiRequestExecutorProvider, notificationRequestFactoryProvider, pushTokenDiskStorageProvider, gcmRegistrationServiceProvider);
  }
}
