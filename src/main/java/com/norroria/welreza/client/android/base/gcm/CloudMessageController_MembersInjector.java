/*
 * Dagger members injector that fills nine dependency fields of an already constructed
 * CloudMessageController. The fields cover push enablement and token sending, push registration,
 * notification display and event sources, push message processing, analytics, string lookup and
 * access flags. The component creates the injector via create() with one provider per field.
 * injectMembers() then resolves each provider once and writes the result straight into the
 * controller through the static inject methods. Because this is plain field assignment from
 * another class, the target fields must stay accessible from this package, or this class stops
 * compiling.
 */
package com.norroria.welreza.client.android.base.gcm;

import com.norroria.welreza.client.android.base.gcm.processing.PushMessageProcessorFactory;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.data.gcm.PushRegistrationService;
import ru.welreza.android.domain.preferences.AccessFlags;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.usecase.ns.IsPushEnabled;
import ru.welreza.android.domain.usecase.ns.SendPushToken;

@QualifierMetadata
@DaggerGenerated
public final class CloudMessageController_MembersInjector implements MembersInjector<CloudMessageController> {
  /**
   * Providers are held instead of values, so nothing is resolved when the injector is built. Each
   * injectMembers call resolves fresh dependencies at that moment.
   */
  private final Provider<IsPushEnabled> isPushEnabledProvider;

  private final Provider<StringProvider> stringProviderProvider;

  private final Provider<PushRegistrationService> pushRegistrationServiceProvider;

  private final Provider<SendPushToken> sendPushTokenProvider;

  private final Provider<NotificationCenter> notificationCenterProvider;

  private final Provider<NotificationEventsSourceContainer> notificationEventsSourceContainerProvider;

  private final Provider<PushMessageProcessorFactory> pushMessageProcessorFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AccessFlags> accessFlagsProvider;

  /**
   * Parameter order matches the field order and the order of assignment in injectMembers. create()
   * passes the providers through unchanged.
   */
  public CloudMessageController_MembersInjector(Provider<IsPushEnabled> isPushEnabledProvider, Provider<StringProvider> stringProviderProvider, Provider<PushRegistrationService> pushRegistrationServiceProvider, Provider<SendPushToken> sendPushTokenProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<NotificationEventsSourceContainer> notificationEventsSourceContainerProvider, Provider<PushMessageProcessorFactory> pushMessageProcessorFactoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AccessFlags> accessFlagsProvider) {
    this.isPushEnabledProvider = isPushEnabledProvider;
    this.stringProviderProvider = stringProviderProvider;
    this.pushRegistrationServiceProvider = pushRegistrationServiceProvider;
    this.sendPushTokenProvider = sendPushTokenProvider;
    this.notificationCenterProvider = notificationCenterProvider;
    this.notificationEventsSourceContainerProvider = notificationEventsSourceContainerProvider;
    this.pushMessageProcessorFactoryProvider = pushMessageProcessorFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.accessFlagsProvider = accessFlagsProvider;
  }

  public static MembersInjector<CloudMessageController> create(Provider<IsPushEnabled> isPushEnabledProvider, Provider<StringProvider> stringProviderProvider, Provider<PushRegistrationService> pushRegistrationServiceProvider, Provider<SendPushToken> sendPushTokenProvider, Provider<NotificationCenter> notificationCenterProvider, Provider<NotificationEventsSourceContainer> notificationEventsSourceContainerProvider, Provider<PushMessageProcessorFactory> pushMessageProcessorFactoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AccessFlags> accessFlagsProvider) {
    return new CloudMessageController_MembersInjector(isPushEnabledProvider, stringProviderProvider, pushRegistrationServiceProvider, sendPushTokenProvider, notificationCenterProvider, notificationEventsSourceContainerProvider, pushMessageProcessorFactoryProvider, analyticsManagerProvider, accessFlagsProvider);
  }

  /**
   * Assigns in a fixed order, isPushEnabled first and accessFlags last. If a provider throws
   * partway, the earlier fields stay set and the later ones keep whatever they held before.
   * Calling it again on the same controller overwrites all nine fields with newly provided values.
   */
  @Override
  public void injectMembers(CloudMessageController instance) {
    injectIsPushEnabled(instance, isPushEnabledProvider.get());
    injectStringProvider(instance, stringProviderProvider.get());
    injectPushRegistrationService(instance, pushRegistrationServiceProvider.get());
    injectSendPushToken(instance, sendPushTokenProvider.get());
    injectNotificationCenter(instance, notificationCenterProvider.get());
    injectNotificationEventsSourceContainer(instance, notificationEventsSourceContainerProvider.get());
    injectPushMessageProcessorFactory(instance, pushMessageProcessorFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAccessFlags(instance, accessFlagsProvider.get());
  }

  /**
   * Each static inject method sets exactly one field. It can be called on its own, without any
   * provider, to set a single dependency by hand, and none of them checks for null.
   */
  public static void injectIsPushEnabled(CloudMessageController instance,
      IsPushEnabled isPushEnabled) {
    instance.isPushEnabled = isPushEnabled;
  }

  public static void injectStringProvider(CloudMessageController instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectPushRegistrationService(CloudMessageController instance,
      PushRegistrationService pushRegistrationService) {
    instance.pushRegistrationService = pushRegistrationService;
  }

  public static void injectSendPushToken(CloudMessageController instance,
      SendPushToken sendPushToken) {
    instance.sendPushToken = sendPushToken;
  }

  public static void injectNotificationCenter(CloudMessageController instance,
      NotificationCenter notificationCenter) {
    instance.notificationCenter = notificationCenter;
  }

  /**
   * The container written here has the same type that PushDeviceAttestationControllerImpl receives
   * through its constructor. Whether both get one shared object depends on what the component's
   * providers return.
   */
  public static void injectNotificationEventsSourceContainer(CloudMessageController instance,
      NotificationEventsSourceContainer notificationEventsSourceContainer) {
    instance.notificationEventsSourceContainer = notificationEventsSourceContainer;
  }

  /**
   * The controller receives the processor factory itself rather than individual processors, so
   * picking a processor for a message happens later, through this factory.
   */
  public static void injectPushMessageProcessorFactory(CloudMessageController instance,
      PushMessageProcessorFactory pushMessageProcessorFactory) {
    instance.pushMessageProcessorFactory = pushMessageProcessorFactory;
  }

  public static void injectAnalyticsManager(CloudMessageController instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Written last by injectMembers. Once this field is non-null after a full injectMembers run,
   * every other field has already been assigned.
   */
  public static void injectAccessFlags(CloudMessageController instance,
      AccessFlags accessFlags) {
    instance.accessFlags = accessFlags;
  }
}
