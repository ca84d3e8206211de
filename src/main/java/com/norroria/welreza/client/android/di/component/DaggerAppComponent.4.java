package com.norroria.welreza.client.android.di.component;

import android.content.Context;

import com.norroria.welreza.client.android.MobileApplication;
import com.norroria.welreza.client.android.MobileApplication_MembersInjector;
import com.norroria.welreza.client.android.base.auth.AuthService;
import com.norroria.welreza.client.android.base.auth.AuthService_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.GcmAccessorService;
import com.norroria.welreza.client.android.base.gcm.GcmAccessorService_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.GcmProcessingService;
import com.norroria.welreza.client.android.base.gcm.GcmProcessingService_MembersInjector;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessorFactory;
import com.norroria.welreza.client.android.base.gcm.processing.GcmMessageProcessorFactory_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryEvaluationOfferedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedGcmMessageProcessor;
import com.norroria.welreza.client.android.base.gcm.processing.impl.DeliveryOrderingOfferedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.gcm.processing.impl.TrackingItemStatusChangedGcmMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.geofences.GeofenceHelperImpl;
import com.norroria.welreza.client.android.base.geofences.GeofenceHelperImpl_Factory;
import com.norroria.welreza.client.android.base.geofences.GoogleGeofencesUpdateService;
import com.norroria.welreza.client.android.base.geofences.GoogleGeofencesUpdateService_MembersInjector;
import com.norroria.welreza.client.android.base.helper.AppInfoImpl;
import com.norroria.welreza.client.android.base.helper.AppInfoImpl_Factory;
import com.norroria.welreza.client.android.base.helper.LoggerImpl;
import com.norroria.welreza.client.android.base.helper.LoggerImpl_Factory;
import com.norroria.welreza.client.android.base.helper.MobileApiInfo;
import com.norroria.welreza.client.android.base.helper.MobileApiInfo_Factory;
import com.norroria.welreza.client.android.base.helper.TimeHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.MellelorInfoImpl_Factory;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.base.notification.NotificationCenter_Factory;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver;
import com.norroria.welreza.client.android.base.receiver.DirectReplayReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.receiver.RefreshReceiver_MembersInjector;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideApplicationContextFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideBackgroundSchedulerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideBambooStorageFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideGcmEventBusFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideGsonFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideMainThreadSchedulerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideUIEventBusFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SSFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideHttpClientOkFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideOkHttpClientFactory;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideSSLContextFactory;
import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import ru.welreza.android.data.auth.Authenticator;
import ru.welreza.android.data.auth.Authenticator_Factory;
import ru.welreza.android.data.gcm.GcmRegistrationService;
import ru.welreza.android.data.gcm.GcmRegistrationService_Factory;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.MobileApiRequestExecutor_Factory;
import ru.welreza.android.data.http.NotificationOfflineRequestExecutor;
import ru.welreza.android.data.http.NotificationOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.RequestOkMapper_Factory;
import ru.welreza.android.data.http.client.HttpClientOk;
import ru.welreza.android.data.http.client.HttpClientOk_Factory;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory;
import ru.welreza.android.data.http.request.factory.NotificationRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper_Factory;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper_Factory;
import ru.welreza.android.data.manager.AccountRemovingManager;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.manager.impl.AccountRemovingManagerImpl;
import ru.welreza.android.data.manager.impl.AccountRemovingManagerImpl_Factory;
import ru.welreza.android.data.manager.impl.AccountServiceImpl;
import ru.welreza.android.data.manager.impl.AccountServiceImpl_Factory;
import ru.welreza.android.data.manager.impl.SystemAccountManager_Factory;
import ru.welreza.android.data.manager.impl.MellelorChatManager_Factory;
import ru.welreza.android.data.mapper.entity.chat.ChatEntityMapper;
import ru.welreza.android.data.mapper.entity.chat.ChatEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.chat.MessageEntityMapper;
import ru.welreza.android.data.mapper.entity.chat.MessageEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.geofences.TrackedGeofencesMapper_Factory;
import ru.welreza.android.data.mapper.entity.ns.EmailStatusEntityMapper;
import ru.welreza.android.data.mapper.entity.ns.EmailStatusEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.UserInfoEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ns.EmailStatusJsonMapper;
import ru.welreza.android.data.mapper.json.ns.EmailStatusJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ns.EmailStatusJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.api.ChatApiImpl;
import ru.welreza.android.data.provider.api.ChatApiImpl_Factory;
import ru.welreza.android.data.provider.api.NotificationMobileApiImpl;
import ru.welreza.android.data.provider.api.NotificationMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.PushTokenApiImpl_Factory;
import ru.welreza.android.data.provider.cache.GeofenceCacheImpl;
import ru.welreza.android.data.provider.cache.GeofenceCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PushTokenCacheImpl_Factory;
import ru.welreza.android.data.sp.AccessPreferencesImpl;
import ru.welreza.android.data.sp.AccessPreferencesImpl_Factory;
import ru.welreza.android.data.sp.AppPreferencesImpl;
import ru.welreza.android.data.sp.AppPreferencesImpl_Factory;
import ru.welreza.android.data.sp.ChatPreferencesImpl;
import ru.welreza.android.data.sp.ChatPreferencesImpl_Factory;
import ru.welreza.android.data.sp.NotificationPreferencesImpl;
import ru.welreza.android.data.sp.NotificationPreferencesImpl_Factory;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.data.storage.impl.AccountDiskStorage_Factory;
import ru.welreza.android.data.storage.impl.GeofencesDiskStorageImpl;
import ru.welreza.android.data.storage.impl.GeofencesDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PushTokenDiskStorageImpl_Factory;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.preferences.AccessPreferences;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.provider.api.ChatApi;
import ru.welreza.android.domain.provider.cache.PushTokenCache;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps_Factory;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps_Factory;
import ru.welreza.android.domain.usecase.chat.SendMessage_Factory;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShow;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShow_Factory;
import ru.welreza.android.domain.usecase.ns.IsTokenValid;
import ru.welreza.android.domain.usecase.ns.IsTokenValid_Factory;
import ru.welreza.android.domain.usecase.ns.RefreshPushToken_Factory;
import ru.welreza.android.domain.usecase.setting.GetNotificationSoundState;
import ru.welreza.android.domain.usecase.setting.GetNotificationSoundState_Factory;
import ru.mellelor.android.items.WMChat;

import rx.Scheduler;

/**
 * Object graph for the application scope. Every binding is wired once in initialize, and each
 * entry point reads from these provider fields. A provider wrapped by DoubleCheck hands out one
 * shared instance for the life of this component. The other providers build a new object on each
 * get().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Scheduler> provideBackgroundSchedulerProvider;

  private Provider<AppPreferencesImpl> appPreferencesImplProvider;

  private Provider<AppPreferences> provideAppPreferencesProvider;

  /**
   * Members injectors fill the injected fields of objects this class does not construct itself,
   * such as the application, services and receivers. They receive their dependencies through these
   * injectors and not through a factory.
   */
  private MembersInjector<MobileApplication> mobileApplicationMembersInjector;

  private Provider<AccountRemovingManagerImpl> accountRemovingManagerImplProvider;

  private Provider<AccountRemovingManager> provideAccountRemovingManagerProvider;

  private Provider<AccountDiskStorage> accountDiskStorageProvider;

  private Provider<AccountServiceImpl> accountServiceImplProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<Authenticator> authenticatorProvider;

  private MembersInjector<AuthService> authServiceMembersInjector;

  private Provider<NotificationPreferencesImpl> notificationPreferencesImplProvider;

  private Provider<GetNotificationSoundState> getNotificationSoundStateProvider;

  private Provider<NotificationCenter> notificationCenterProvider;

  private Provider<ChatMessageReceivedGcmMessageProcessor> chatMessageReceivedGcmMessageProcessorProvider;

  private Provider<DeliveryEvaluationOfferedGcmMessageProcessor> deliveryEvaluationOfferedGcmMessageProcessorProvider;

  private Provider<DeliveryOrderingOfferedGcmMessageProcessor> deliveryOrderingOfferedGcmMessageProcessorProvider;

  private Provider<GcmMessageProcessorFactory> gcmMessageProcessorFactoryProvider;

  private Provider<PushTokenCache> provideCacheProvider;

  private Provider<IsTokenValid> isTokenValidProvider;

  private MembersInjector<GcmProcessingService> gcmProcessingServiceMembersInjector;

  private Provider<GcmRegistrationService> gcmRegistrationServiceProvider;

  private Provider<HttpClientOk> httpClientOkProvider;

  private MembersInjector<MobileApiErrorJsonMapper> mobileApiErrorJsonMapperMembersInjector;

  private Provider<MobileApiErrorJsonMapper> mobileApiErrorJsonMapperProvider;

  private MembersInjector<MobileApiDetailErrorJsonMapper> mobileApiDetailErrorJsonMapperMembersInjector;

  private Provider<MobileApiDetailErrorJsonMapper> mobileApiDetailErrorJsonMapperProvider;

  private Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  private Provider<MobileApiInfo> mobileApiInfoProvider;

  private Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider;

  private Provider<AuthRequestHelper> authRequestHelperProvider;

  private Provider<NotificationRequestFactory> notificationRequestFactoryProvider;

  private MembersInjector<EmailStatusJsonMapper> emailStatusJsonMapperMembersInjector;

  private Provider<EmailStatusJsonMapper> emailStatusJsonMapperProvider;

  private Provider<NotificationOfflineRequestExecutor> notificationOfflineRequestExecutorProvider;

  private Provider<EmailStatusEntityMapper> emailStatusEntityMapperProvider;

  private Provider<NotificationMobileApiImpl> notificationMobileApiImplProvider;

  private Provider<LoggerImpl> loggerImplProvider;

  private Provider<AppInfoImpl> appInfoImplProvider;

  private Provider<AppInfo> provideApplicationManagerProvider;

  private Provider<AccessPreferencesImpl> accessPreferencesImplProvider;

  private Provider<AccessPreferences> provideAccessPreferencesProvider;

  private Provider<MobileApiUseCaseDeps> mobileApiUseCaseDepsProvider;

  private MembersInjector<GcmAccessorService> gcmAccessorServiceMembersInjector;

  private Provider<GeofenceHelperImpl> geofenceHelperImplProvider;

  private Provider<MessageEntityMapper> messageEntityMapperProvider;

  private Provider<ChatEntityMapper> chatEntityMapperProvider;

  private Provider<Mapper<WMChat, Chat>> provideChatEntityMapperProvider;

  private Provider<ChatApiImpl> chatApiImplProvider;

  private Provider<ChatApi> provideChatApiProvider;

  private Provider<ChatPreferencesImpl> chatPreferencesImplProvider;

  private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  private MembersInjector<DirectReplayReceiver> directReplayReceiverMembersInjector;

  private Provider<BambooStorage> provideBambooStorageProvider;

  private Provider<GeofencesDiskStorageImpl> geofencesDiskStorageImplProvider;

  private Provider<GeofenceCacheImpl> geofenceCacheImplProvider;

  private Provider<GetTrackedGeofencesToShow> getTrackedGeofencesToShowProvider;

  private MembersInjector<GoogleGeofencesUpdateService> googleGeofencesUpdateServiceMembersInjector;

  /**
   * Order matters here. Each factory keeps the provider objects it is given at the moment it is
   * created. A field passed before it is assigned would be captured as null, and would fail only
   * when that binding is first requested. Keep every assignment above the first line that reads
   * it. Nothing is constructed in this method: factories and DoubleCheck wrappers only store their
   * providers, and the real objects are built lazily on the first get().
   */
  private void initialize(final Builder builder) {
    // The context comes from the module held by the builder. The builder's modules must be set
    // before this method runs, because each module factory reads its module here.
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.appPreferencesImplProvider = DoubleCheck.provider(AppPreferencesImpl_Factory.create(MembersInjectors.<AppPreferencesImpl>noOp(), provideApplicationContextProvider));
    // The raw Provider cast binds the implementation to its interface. Both providers memoize, so
    // the interface binding and the implementation binding return the same object.
    this.provideAppPreferencesProvider = DoubleCheck.provider((Provider) appPreferencesImplProvider);
    this.mobileApplicationMembersInjector = MobileApplication_MembersInjector.create(provideAppPreferencesProvider);
    // This single manager is shared by the system account manager and the authenticator. Both see
    // the same instance.
    this.accountRemovingManagerImplProvider = DoubleCheck.provider(AccountRemovingManagerImpl_Factory.create());
    this.provideAccountRemovingManagerProvider = DoubleCheck.provider((Provider) accountRemovingManagerImplProvider);
    this.systemAccountManagerProvider = DoubleCheck.provider(SystemAccountManager_Factory.create(provideApplicationContextProvider, provideAccountRemovingManagerProvider));
    // One account disk storage backs the account service, the request factory helper and the
    // access preferences. Changing its scope would split their view of stored account data.
    this.accountDiskStorageProvider = DoubleCheck.provider(AccountDiskStorage_Factory.create(MembersInjectors.<AccountDiskStorage>noOp(), provideApplicationContextProvider));
    this.accountServiceImplProvider = DoubleCheck.provider(AccountServiceImpl_Factory.create(systemAccountManagerProvider, accountDiskStorageProvider));
    this.provideAccountServiceProvider = DoubleCheck.provider((Provider) accountServiceImplProvider);
    this.authenticatorProvider = DoubleCheck.provider(Authenticator_Factory.create(MembersInjectors.<Authenticator>noOp(), provideApplicationContextProvider, provideAccountServiceProvider, provideAccountRemovingManagerProvider));
    this.authServiceMembersInjector = AuthService_MembersInjector.create(authenticatorProvider);
    this.provideGcmEventBusProvider = DoubleCheck.provider(AppModule_ProvideGcmEventBusFactory.create(builder.appModule));
    this.notificationPreferencesImplProvider = DoubleCheck.provider(NotificationPreferencesImpl_Factory.create(MembersInjectors.<NotificationPreferencesImpl>noOp(), provideApplicationContextProvider));
    this.provideNotificationPreferencesProvider = DoubleCheck.provider((Provider) notificationPreferencesImplProvider);
    this.timeHelperImplProvider = DoubleCheck.provider(TimeHelperImpl_Factory.create());
    this.provideTimeHelperProvider = DoubleCheck.provider((Provider) timeHelperImplProvider);
    // Not memoized, so each consumer of the sound state gets a fresh use case. Only the
    // preferences and time helper it reads are shared.
    this.getNotificationSoundStateProvider = GetNotificationSoundState_Factory.create(provideNotificationPreferencesProvider, provideTimeHelperProvider);
    // The notification center is memoized. The GCM processing service and the direct reply
    // receiver therefore post through the same instance.
    this.notificationCenterProvider = DoubleCheck.provider(NotificationCenter_Factory.create(provideApplicationContextProvider, getNotificationSoundStateProvider));
    this.chatMessageReceivedGcmMessageProcessorProvider = DoubleCheck.provider(ChatMessageReceivedGcmMessageProcessor_Factory.create(MembersInjectors.<ChatMessageReceivedGcmMessageProcessor>noOp(), provideApplicationContextProvider));
    this.deliveryEvaluationOfferedGcmMessageProcessorProvider = DoubleCheck.provider(DeliveryEvaluationOfferedGcmMessageProcessor_Factory.create(MembersInjectors.<DeliveryEvaluationOfferedGcmMessageProcessor>noOp(), provideApplicationContextProvider));
    this.deliveryOrderingOfferedGcmMessageProcessorProvider = DoubleCheck.provider(DeliveryOrderingOfferedGcmMessageProcessor_Factory.create(MembersInjectors.<DeliveryOrderingOfferedGcmMessageProcessor>noOp(), provideApplicationContextProvider));
    this.trackingItemStatusChangedGcmMessageProcessorProvider = DoubleCheck.provider(TrackingItemStatusChangedGcmMessageProcessor_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    // The processor factory receives all four processor providers. Each processor is created only
    // when first requested through them, and after that it is reused.
    this.gcmMessageProcessorFactoryProvider = DoubleCheck.provider(GcmMessageProcessorFactory_Factory.create(chatMessageReceivedGcmMessageProcessorProvider, deliveryEvaluationOfferedGcmMessageProcessorProvider, deliveryOrderingOfferedGcmMessageProcessorProvider, trackingItemStatusChangedGcmMessageProcessorProvider));
    this.pushTokenDiskStorageImplProvider = DoubleCheck.provider(PushTokenDiskStorageImpl_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.providePushTokenDiskStorageProvider = DoubleCheck.provider((Provider) pushTokenDiskStorageImplProvider);
    this.pushTokenCacheImplProvider = DoubleCheck.provider(PushTokenCacheImpl_Factory.create(providePushTokenDiskStorageProvider));
    this.provideCacheProvider = DoubleCheck.provider((Provider) pushTokenCacheImplProvider);
    // Unscoped, so every injection of IsTokenValid creates a new checker. The checker reads the
    // shared push token cache.
    this.isTokenValidProvider = IsTokenValid_Factory.create(provideCacheProvider);
    // The GCM event bus, notification center, processor factory and token check must all be
    // assigned above this line, because the injector captures them here.
    this.gcmProcessingServiceMembersInjector = GcmProcessingService_MembersInjector.create(provideGcmEventBusProvider, notificationCenterProvider, gcmMessageProcessorFactoryProvider, isTokenValidProvider);
    // Unscoped, so each object that asks for the registration service gets its own instance. The
    // push token API asks once, through its memoized provider. The offline request executor,
    // below, asks separately.
    this.gcmRegistrationServiceProvider = GcmRegistrationService_Factory.create(provideApplicationContextProvider);
    this.pushTokenApiImplProvider = DoubleCheck.provider(PushTokenApiImpl_Factory.create(gcmRegistrationServiceProvider));
    this.providePushTokenApiProvider = DoubleCheck.provider((Provider) pushTokenApiImplProvider);
    this.requestOkMapperProvider = DoubleCheck.provider(RequestOkMapper_Factory.create(MembersInjectors.noOp()));
    // The SSL context must exist before the OkHttp client factory captures it on the next line.
    this.provideSSLContextProvider = DoubleCheck.provider(NetworkModule_ProvideSSLContextFactory.create(builder.networkModule));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideSSLContextProvider));
    // The chain runs in three steps: SSL context, then OkHttp client, then HttpClientOk, then the
    // module's HttpClientOk binding. Each step wraps the provider of the step before it, so
    // reordering these lines leaves a null in the chain.
    this.httpClientOkProvider = DoubleCheck.provider(HttpClientOk_Factory.create(MembersInjectors.<HttpClientOk>noOp(), requestOkMapperProvider, provideOkHttpClientProvider));
    this.provideHttpClientOkProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientOkFactory.create(builder.networkModule, httpClientOkProvider));
    this.userInfoEntityMapperProvider = DoubleCheck.provider(UserInfoEntityMapper_Factory.create(MembersInjectors.noOp()));
    this.provideUserInfoEntityMapperProvider = DoubleCheck.provider((Provider) userInfoEntityMapperProvider);
    // One Gson instance serves every JSON mapper injected below.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // These error mappers get Gson by field injection after construction. Their factories take the
    // members injector rather than a plain no-op.
    this.mobileApiErrorJsonMapperMembersInjector = MobileApiErrorJsonMapper_MembersInjector.create(provideGsonProvider);
    this.mobileApiErrorJsonMapperProvider = DoubleCheck.provider(MobileApiErrorJsonMapper_Factory.create(mobileApiErrorJsonMapperMembersInjector));
    this.provideMobileApiErrorJsonMapperProvider = DoubleCheck.provider((Provider) mobileApiErrorJsonMapperProvider);
    this.mobileApiDetailErrorJsonMapperMembersInjector = MobileApiDetailErrorJsonMapper_MembersInjector.create(provideGsonProvider);
    this.mobileApiDetailErrorJsonMapperProvider = DoubleCheck.provider(MobileApiDetailErrorJsonMapper_Factory.create(mobileApiDetailErrorJsonMapperMembersInjector));
    this.provideMobileApiDetailErrorJsonMapperProvider = DoubleCheck.provider((Provider) mobileApiDetailErrorJsonMapperProvider);
    // The request executor depends on the HTTP client, the user info mapper and both error
    // mappers. All four are memoized, so every executor call shares them.
    this.mobileApiRequestExecutorProvider = DoubleCheck.provider(MobileApiRequestExecutor_Factory.create(provideHttpClientOkProvider, provideUserInfoEntityMapperProvider, provideMobileApiErrorJsonMapperProvider, provideMobileApiDetailErrorJsonMapperProvider));
    this.mobileApiInfoProvider = DoubleCheck.provider(MobileApiInfo_Factory.create());
    this.provideMobileApiInfoProvider = DoubleCheck.provider((Provider) mobileApiInfoProvider);
    this.provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider = DoubleCheck.provider(DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SSFactory.create(builder.dateFormatterModule));
    // The date formatter and the mobile API info must already be assigned here. The helper also
    // shares the account disk storage wired above.
    this.mobileApiRequestFactoryHelperProvider = DoubleCheck.provider(MobileApiRequestFactoryHelper_Factory.create(MembersInjectors.<MobileApiRequestFactoryHelper>noOp(), provideMobileApiInfoProvider, accountDiskStorageProvider, provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider));
    // The auth request helper reads the shared account service, so request authorization follows
    // the same account state as the authenticator.
    this.authRequestHelperProvider = DoubleCheck.provider(AuthRequestHelper_Factory.create(provideAccountServiceProvider));
    this.notificationRequestFactoryProvider = DoubleCheck.provider(NotificationRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider));
    this.emailStatusJsonMapperMembersInjector = EmailStatusJsonMapper_MembersInjector.create(provideGsonProvider);
    this.emailStatusJsonMapperProvider = DoubleCheck.provider(EmailStatusJsonMapper_Factory.create(emailStatusJsonMapperMembersInjector));
    this.provideEmailStatusJsonMapperProvider = DoubleCheck.provider((Provider) emailStatusJsonMapperProvider);
    // The offline executor reuses the same request executor, request factory and push token disk
    // storage as the online notification API. It draws its own registration service from the
    // unscoped provider.
    this.notificationOfflineRequestExecutorProvider = DoubleCheck.provider(NotificationOfflineRequestExecutor_Factory.create(MembersInjectors.<NotificationOfflineRequestExecutor>noOp(), mobileApiRequestExecutorProvider, notificationRequestFactoryProvider, providePushTokenDiskStorageProvider, gcmRegistrationServiceProvider));
    this.emailStatusEntityMapperProvider = DoubleCheck.provider(EmailStatusEntityMapper_Factory.create(MembersInjectors.<EmailStatusEntityMapper>noOp()));
    this.provideEmailStatusEntityMapperProvider = DoubleCheck.provider((Provider) emailStatusEntityMapperProvider);
    // The notification API combines the online executor with the offline executor built just
    // above. Both must be assigned before this line.
    this.notificationMobileApiImplProvider = DoubleCheck.provider(NotificationMobileApiImpl_Factory.create(MembersInjectors.<NotificationMobileApiImpl>noOp(), mobileApiRequestExecutorProvider, notificationRequestFactoryProvider, provideEmailStatusJsonMapperProvider, notificationOfflineRequestExecutorProvider, provideEmailStatusEntityMapperProvider));
    this.provideMobileApiProvider = DoubleCheck.provider((Provider) notificationMobileApiImplProvider);
    // The schedulers are assigned here, before their first reader on the use case dependency lines
    // below. Moving them lower would pass null providers to those factories.
    this.provideBackgroundSchedulerProvider = DoubleCheck.provider(AppModule_ProvideBackgroundSchedulerFactory.create(builder.appModule));
    this.provideMainThreadSchedulerProvider = DoubleCheck.provider(AppModule_ProvideMainThreadSchedulerFactory.create(builder.appModule));
    this.loggerImplProvider = DoubleCheck.provider(LoggerImpl_Factory.create());
    this.provideLoggerProvider = DoubleCheck.provider((Provider) loggerImplProvider);
    this.appInfoImplProvider = DoubleCheck.provider(AppInfoImpl_Factory.create(provideApplicationContextProvider));
    this.provideApplicationManagerProvider = DoubleCheck.provider((Provider) appInfoImplProvider);
    // Access preferences combine account storage, app preferences and app info. All three are
    // single shared instances.
    this.accessPreferencesImplProvider = DoubleCheck.provider(AccessPreferencesImpl_Factory.create(accountDiskStorageProvider, provideAppPreferencesProvider, provideApplicationManagerProvider));
    this.provideAccessPreferencesProvider = DoubleCheck.provider((Provider) accessPreferencesImplProvider);
    this.mobileApiUseCaseDepsProvider = DoubleCheck.provider(MobileApiUseCaseDeps_Factory.create(MembersInjectors.<MobileApiUseCaseDeps>noOp(), provideBackgroundSchedulerProvider, provideMainThreadSchedulerProvider, provideLoggerProvider, provideAccessPreferencesProvider));
    // Unscoped. The GCM accessor service and the refresh receiver each get their own
    // RefreshPushToken from this provider, while sharing its memoized collaborators.
    this.refreshPushTokenProvider = RefreshPushToken_Factory.create(MembersInjectors.noOp(), providePushTokenApiProvider, provideCacheProvider, provideMobileApiProvider, mobileApiUseCaseDepsProvider);
    this.gcmAccessorServiceMembersInjector = GcmAccessorService_MembersInjector.create(refreshPushTokenProvider);
    this.geofenceHelperImplProvider = DoubleCheck.provider(GeofenceHelperImpl_Factory.create(provideApplicationContextProvider));
    this.provideGeofenceHelperProvider = DoubleCheck.provider((Provider) geofenceHelperImplProvider);
    // The refresh receiver shares the notification preferences and the geofence helper with the
    // geofence use case wired further down.
    this.refreshReceiverMembersInjector = RefreshReceiver_MembersInjector.create(refreshPushTokenProvider, provideNotificationPreferencesProvider, provideGeofenceHelperProvider);
    this.mellelorInfoImplProvider = DoubleCheck.provider(MellelorInfoImpl_Factory.create());
    this.provideMellelorPreferencesProvider = DoubleCheck.provider((Provider) mellelorInfoImplProvider);
    // The chat manager reads the same account service as the authenticator and the request
    // helpers.
    this.mellelorChatManagerProvider = DoubleCheck.provider(MellelorChatManager_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider, provideMellelorPreferencesProvider, provideAccountServiceProvider));
    this.messageEntityMapperProvider = DoubleCheck.provider(MessageEntityMapper_Factory.create(MembersInjectors.<MessageEntityMapper>noOp()));
    this.provideMessageEntityMapperProvider = DoubleCheck.provider((Provider) messageEntityMapperProvider);
    // The chat mapper depends on the message mapper binding, so the message mapper must be wired
    // first.
    this.chatEntityMapperProvider = DoubleCheck.provider(ChatEntityMapper_Factory.create(MembersInjectors.<ChatEntityMapper>noOp(), provideMessageEntityMapperProvider));
    this.provideChatEntityMapperProvider = DoubleCheck.provider((Provider) chatEntityMapperProvider);
    // The implementation provider is left unscoped. The interface binding on the next line wraps
    // it in DoubleCheck, so consumers of ChatApi share one instance.
    this.chatApiImplProvider = ChatApiImpl_Factory.create(MembersInjectors.<ChatApiImpl>noOp(), mellelorChatManagerProvider, provideChatEntityMapperProvider);
    this.provideChatApiProvider = DoubleCheck.provider((Provider) chatApiImplProvider);
    this.chatPreferencesImplProvider = DoubleCheck.provider(ChatPreferencesImpl_Factory.create(MembersInjectors.<ChatPreferencesImpl>noOp(), provideApplicationContextProvider));
    this.provideChatPreferencesProvider = DoubleCheck.provider((Provider) chatPreferencesImplProvider);
    this.baseRxUseCaseDepsProvider = DoubleCheck.provider(BaseRxUseCaseDeps_Factory.create(provideBackgroundSchedulerProvider, provideMainThreadSchedulerProvider, provideLoggerProvider));
    // SendMessage is unscoped, and each injection creates a new use case. The chat API, chat
    // preferences and base dependencies it uses are shared.
    this.sendMessageProvider = SendMessage_Factory.create(provideChatApiProvider, provideChatPreferencesProvider, baseRxUseCaseDepsProvider);
    this.directReplayReceiverMembersInjector = DirectReplayReceiver_MembersInjector.create(sendMessageProvider, notificationCenterProvider);
    // Bamboo storage needs both the app module and the application context. The context provider
    // must be assigned first, and it is, at the top of this method.
    this.provideBambooStorageProvider = DoubleCheck.provider(AppModule_ProvideBambooStorageFactory.create(builder.appModule, provideApplicationContextProvider));
    // Like the chat API, the storage implementation is unscoped, and only the interface binding on
    // the next line memoizes it.
    this.geofencesDiskStorageImplProvider = GeofencesDiskStorageImpl_Factory.create(provideBambooStorageProvider);
    this.provideDiskStorageProvider = DoubleCheck.provider((Provider) geofencesDiskStorageImplProvider);
    this.trackedGeofencesEntityMapperProvider = DoubleCheck.provider(TrackedGeofencesEntityMapper_Factory.create(MembersInjectors.noOp()));
    this.trackedGeofencesMapperProvider = DoubleCheck.provider(TrackedGeofencesMapper_Factory.create(MembersInjectors.noOp()));
    // The geofence cache takes the disk storage binding and both geofence mappers. All three are
    // assigned on the lines just above.
    this.geofenceCacheImplProvider = DoubleCheck.provider(GeofenceCacheImpl_Factory.create(provideDiskStorageProvider, trackedGeofencesEntityMapperProvider, trackedGeofencesMapperProvider));
    this.provideGeofenceCacheProvider = DoubleCheck.provider((Provider) geofenceCacheImplProvider);
    // This use case is unscoped, so the update service gets a new one per injection. It reads the
    // shared geofence cache, notification preferences and geofence helper.
    this.getTrackedGeofencesToShowProvider = GetTrackedGeofencesToShow_Factory.create(MembersInjectors.<GetTrackedGeofencesToShow>noOp(), provideGeofenceCacheProvider, provideNotificationPreferencesProvider, provideGeofenceHelperProvider, baseRxUseCaseDepsProvider);
    this.provideUIEventBusProvider = DoubleCheck.provider(AppModule_ProvideUIEventBusFactory.create(builder.appModule));
    // The UI event bus is assigned on the line above, because this injector captures it here.
    this.googleGeofencesUpdateServiceMembersInjector = GoogleGeofencesUpdateService_MembersInjector.create(getTrackedGeofencesToShowProvider, provideUIEventBusProvider);
  }
}
