/*
 * Fills the four injected fields of GcmProcessingService (the GCM event bus, notification center,
 * processor factory and token check), each from its own Provider. injectMembers sets all four on
 * an instance, and each static method sets one field from a given provider.
 */
package com.norroria.welreza.client.android.base.gcm;

import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessorFactory;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import ru.welreza.android.domain.usecase.ns.IsTokenValid;

public final class GcmProcessingService_MembersInjector implements MembersInjector<GcmProcessingService> {
  /**
   * The providers are kept for the injector's lifetime and asked for a value on every injection,
   * so whether instances are shared depends on their bindings.
   */
  private final Provider<EventBus> mGcmEventBusProvider;
  private final Provider<NotificationCenter> mNotificationCenterProvider;
  private final Provider<GcmMessageProcessorFactory> mGcmMessageProcessorFactoryProvider;
  private final Provider<IsTokenValid> mIsTokenValidProvider;

  public GcmProcessingService_MembersInjector(Provider<EventBus> mGcmEventBusProvider, Provider<NotificationCenter> mNotificationCenterProvider, Provider<GcmMessageProcessorFactory> mGcmMessageProcessorFactoryProvider, Provider<IsTokenValid> mIsTokenValidProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // shows up later, at injection.
    assert mGcmEventBusProvider != null;
    this.mGcmEventBusProvider = mGcmEventBusProvider;
    assert mNotificationCenterProvider != null;
    this.mNotificationCenterProvider = mNotificationCenterProvider;
    assert mGcmMessageProcessorFactoryProvider != null;
    this.mGcmMessageProcessorFactoryProvider = mGcmMessageProcessorFactoryProvider;
    assert mIsTokenValidProvider != null;
    this.mIsTokenValidProvider = mIsTokenValidProvider;
  }

  /**
   * Static factory that passes the four providers to the constructor in the same order.
   */
  public static MembersInjector<GcmProcessingService> create(Provider<EventBus> mGcmEventBusProvider, Provider<NotificationCenter> mNotificationCenterProvider, Provider<GcmMessageProcessorFactory> mGcmMessageProcessorFactoryProvider, Provider<IsTokenValid> mIsTokenValidProvider) {
    return new GcmProcessingService_MembersInjector(mGcmEventBusProvider, mNotificationCenterProvider, mGcmMessageProcessorFactoryProvider, mIsTokenValidProvider);
  }

  @Override
  public void injectMembers(GcmProcessingService instance) {
    // Fails fast on a null instance with a descriptive message before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order bus, notification center, factory, token check; the service
    // reads them only in its callbacks after injection.
    instance.mGcmEventBus = mGcmEventBusProvider.get();
    instance.mNotificationCenter = mNotificationCenterProvider.get();
    instance.mGcmMessageProcessorFactory = mGcmMessageProcessorFactoryProvider.get();
    instance.mIsTokenValid = mIsTokenValidProvider.get();
  }

  /**
   * The single-field setters skip the null check, so a null instance gives a plain
   * NullPointerException.
   */
  public static void injectMGcmEventBus(GcmProcessingService instance, Provider<EventBus> mGcmEventBusProvider) {
    instance.mGcmEventBus = mGcmEventBusProvider.get();
  }

  public static void injectMNotificationCenter(GcmProcessingService instance, Provider<NotificationCenter> mNotificationCenterProvider) {
    instance.mNotificationCenter = mNotificationCenterProvider.get();
  }

  public static void injectMGcmMessageProcessorFactory(GcmProcessingService instance, Provider<GcmMessageProcessorFactory> mGcmMessageProcessorFactoryProvider) {
    instance.mGcmMessageProcessorFactory = mGcmMessageProcessorFactoryProvider.get();
  }

  public static void injectMIsTokenValid(GcmProcessingService instance, Provider<IsTokenValid> mIsTokenValidProvider) {
    instance.mIsTokenValid = mIsTokenValidProvider.get();
  }
}
