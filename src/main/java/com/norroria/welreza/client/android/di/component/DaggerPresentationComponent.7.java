package com.norroria.welreza.client.android.di.component;

import com.norroria.welreza.client.android.base.gcm.processing.impl.ChatMessageReceivedPushMessageProcessor_Factory;
import com.norroria.welreza.client.android.base.helper.FileHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer_Factory;
import com.norroria.welreza.client.android.di.module.AddressModule;
import com.norroria.welreza.client.android.di.module.CalendarEventModule;
import com.norroria.welreza.client.android.di.module.DeclarationClarificationModule;
import com.norroria.welreza.client.android.di.module.GsonModule;
import com.norroria.welreza.client.android.di.module.HomeSectionsModule;
import com.norroria.welreza.client.android.di.module.MapModule;
import com.norroria.welreza.client.android.di.module.NetworkModule;
import com.norroria.welreza.client.android.di.module.NetworkModule_ProvideHttpClientOkFactory;
import com.norroria.welreza.client.android.di.module.NotificationCenterModule;
import com.norroria.welreza.client.android.di.module.PresentationModule;
import com.norroria.welreza.client.android.di.module.PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.RetrofitModule;
import com.norroria.welreza.client.android.di.module.RetrofitModule_ProvideConfigRepositoryFactory;
import com.norroria.welreza.client.android.di.module.ServiceTypesModule;
import com.norroria.welreza.client.android.di.module.ShelfLifeModule;
import com.norroria.welreza.client.android.di.module.StoriesModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule;
import com.norroria.welreza.client.android.di.module.SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory;
import com.norroria.welreza.client.android.di.module.TariffModule;
import com.norroria.welreza.client.android.di.module.TechbreakModule;
import com.norroria.welreza.client.android.di.module.TnVadCodeSearchModule;
import com.norroria.welreza.client.android.di.module.ViewModelFormatterModule;
import com.norroria.welreza.client.android.di.module.WorkManagerModule;
import com.norroria.welreza.client.android.di.module.data.AdvBannerModule;
import com.norroria.welreza.client.android.di.module.data.BlanksModule;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule;
import com.norroria.welreza.client.android.di.module.data.ChatDataModule_ProvideChatApiFactory;
import com.norroria.welreza.client.android.di.module.data.ClaimsModule;
import com.norroria.welreza.client.android.di.module.data.EuvModule;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule;
import com.norroria.welreza.client.android.di.module.data.NotificationChannelModule;
import com.norroria.welreza.client.android.di.module.data.PowerOfAttorneyModule;
import com.norroria.welreza.client.android.di.module.data.StorageModule;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoModule;
import com.norroria.welreza.client.android.ui.shared.ToastManagerImpl_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import ru.welreza.android.data.auth.Authenticator_Factory;
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.MobileApiRequestExecutor_Factory;
import ru.welreza.android.data.http.RequestOkMapper_Factory;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.client.HttpClientOk_Factory;
import ru.welreza.android.data.http.request.factory.ChatRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper_Factory;
import ru.welreza.android.data.mapper.entity.chat.ChatAttachmentTypeEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.chat.ChatMessageMapper_Factory;
import ru.welreza.android.data.mapper.entity.fb.FeedbackMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.AutoAddFioAndAddressStatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.AutoAddNameStatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.E22DetailsMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.EmailConfirmationStatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.ReadOnlyReasonMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.StatusMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.UserInfoEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.chat.ChatCreationResultNetworkJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.chat.ChatHistoryMessageNetworkJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiDetailErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiErrorJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.error.MobileApiExtendedErrorJsonMapper_Factory;
import ru.welreza.android.data.provider.api.ChatMobileApi_Factory;
import ru.welreza.android.data.provider.api.TrackedItemMobileApi_Factory;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatAttachmentMapper_Factory;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatCreationResultMapper_Factory;
import ru.welreza.android.data.provider.api.entities.mapper.chat.ChatHistoryMessageMapper_Factory;
import ru.welreza.android.data.repository.ChatRepositoryImpl_Factory;
import ru.welreza.android.data.repository.UsersRepositoryImpl_Factory;
import ru.welreza.android.data.sp.AdvPreferencesImpl_Factory;
import ru.welreza.android.data.sp.appconfig.RemoteConfigPreferencesImpl_Factory;
import ru.welreza.android.data.storage.impl.ChatLoaderHelper_Factory;
import ru.welreza.android.data.storage.impl.ChatMemoryCache_Factory;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PostOfficeFeedbackDiskStorageImpl_Factory;
import ru.welreza.android.data.sync.FirebaseSyncAdapter_Factory;
import ru.welreza.android.data.sync.SettingsSyncAdapter_Factory;
import ru.welreza.android.domain.cachetime.ThirtyMinutesCacheTime_Factory;
import ru.welreza.android.domain.provider.bridge.SplashImageApiCallBridge_Factory;
import ru.welreza.android.domain.usecase.chat.ChatMessageHelper_Factory;
import ru.welreza.android.domain.usecase.chat.GetNewChatMessage_Factory;
import ru.welreza.core.common.di.AppComponentDependencies;
import ru.welreza.core.common.di.MobileAdsDependencies;
import ru.welreza.core.rx.scheduler.AppSchedulersImpl_Factory;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps_Factory;
import ru.welreza.storage.encryption.SecurityManager_Factory;
import ru.welreza.storage.encryption.encryptors.ChatHistoryMessageStorageEncryptor_Factory;
import ru.welreza.storage.encryption.encryptors.UserEncryptor_Factory;
import ru.welreza.storage.mapper.chat.entities.ChatAttachmentEntityMapper_Factory;
import ru.welreza.storage.mapper.chat.entities.ChatHistoryMessageEntityMapper_Factory;
import ru.welreza.storage.mapper.chat.storage.ChatAttachmentStorageMapper_Factory;
import ru.welreza.storage.mapper.chat.storage.ChatHistoryMessageStorageMapper_Factory;
import ru.welreza.storage.mapper.po.entities.feedback.PostOfficeFeedbackEntityMapper_Factory;
import ru.welreza.storage.mapper.po.storage.feedback.PostOfficeFeedbackMapper_Factory;
import ru.welreza.storage.mapper.po.storage.mistake.PostOfficeMistakeMapper_Factory;
import ru.welreza.storage.mapper.ti.entities.TrackedItemEntityMapper_Factory;
import ru.welreza.storage.mapper.ti.storage.TrackedItemMapper_Factory;
import ru.welreza.storage.room.storage.ChatDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.PostOfficeFeedbackDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.TrackedItemDataStorageRoomImpl_Factory;
import ru.welreza.storage.room.storage.UserDataStorageRoomImpl_Factory;

/**
 * Dagger-generated entry point for the presentation graph. The graph is built only from the wiring
 * inside the nested implementation, so changes belong in the modules and injected classes, not in
 * this file.
 */
@DaggerGenerated
public final class DaggerPresentationComponent {

    /**
     * Holds one provider field per binding. Each factory gets the field's value at the moment it
     * is created. Java passes that reference at the time of the call, so a field still null then
     * stays null inside the factory even if it is assigned later. Initialisation order is
     * therefore part of the graph's correctness.
     */
    private static final class PresentationComponentImpl implements PresentationComponent {
        /**
         * Fields are untyped Provider references. The binding a field holds is set by the factory
         * assigned to it, not by the field's name, and several names below do not match what they
         * hold.
         */
        Provider chatMessageHelper;
        Provider baseRxUseCaseDeps;
        Provider requestConfig;
        Provider settingsStorage;
        Provider getNewChatMessage;
        Provider configRepository;
        Provider chatMessageReceivedPushProcessor;
        Provider advPreferences;
        Provider retrofit;
        Provider splashImageApiCallBridge;
        Provider userDataStorage;
        Provider imageSplashConfig;
        Provider trackedItemMapper;
        Provider apiBaseUrl;
        Provider settingsSyncAdapter;
        Provider paymentCardBindingPmProvider;
        Provider blanksApiProvider;
        Provider clipboardSettings;
        Provider remoteConfigPreferences;
        Provider trackedItemRequestFactory;
        Provider featureFlagsProvider;
        Provider paymentRequestFactory;
        Provider mobileApiErrorHolder;
        Provider firebaseSyncAdapter;
        Provider cacheTime;
        Provider authenticator;
        Provider locationDiskStorage;
        Provider toastManager;
        Provider mobileApiLocationRequestHelper;
        Provider retrofit2;
        Provider attestationSettings;
        Provider feedbackRequestFactory;
        Provider deferredProvider;
        Provider chatApi;
        Provider appSchedulers;
        Provider pendingProvider;
        Provider requestOkMapper;
        Provider trackedItemSync;
        Provider spareProvider;
        Provider httpClientOk;
        Provider apiRetrofit;
        Provider okHttpClient;
        Provider trackedItemCache;
        Provider emailConfirmationStatusMapper;
        Provider postOfficeFeedbackMapper;
        Provider emailSubscriptionEventMapper;
        Provider postOfficeFeedbackEntityMapper;
        Provider readOnlyReasonMapper;
        Provider feedbackApiProvider;
        Provider autoAddNameStatusMapper;
        Provider feedbackMapper;
        Provider autoAddFioAndAddressStatusMapper;
        Provider postOfficeFeedbackDiskStorage;
        Provider e22DetailsMapper;
        Provider apiHost;
        Provider statusMapper;
        Provider postOfficeMistakeMapper;
        Provider cacheStoreProvider;
        Provider mobileApiErrorJsonMapper;
        Provider mobileApiDetailErrorJsonMapper;
        Provider roomDatabase;
        Provider mobileApiExtendedErrorJsonMapper;
        Provider mobileApiRequestExecutor;
        Provider chatRequestFactory;
        Provider context;
        Provider chatHistoryMessageNetworkJsonMapper;
        Provider chatCreationResultNetworkJsonMapper;
        Provider chatAttachmentApiMapper;
        Provider chatHistoryMessageApiMapper;
        Provider chatCreationResultMapper;
        Provider baseOkHttpClient;
        Provider networkHelper;
        Provider accountRemovingManager;
        Provider chatMobileApi;
        Provider encryptionKeyProvider;
        Provider chatHistoryMessageStorageEncryptor;
        Provider gson;
        Provider defaultScheduler;
        Provider chatAttachmentStorageMapper;
        Provider jsonMapper;
        Provider backgroundScheduler;
        Provider chatHistoryMessageStorageMapper;
        Provider chatAttachmentStorageEntityMapper;
        Provider crashlyticsManager;
        Provider chatHistoryMessageEntityMapper;
        Provider analyticsManager;
        Provider chatDataStorageRoom;
        Provider chatMemoryCache;
        Provider chatLoaderHelper;
        Provider accountDiskStorage;
        Provider chatAttachmentTypeEntityMapper;
        Provider chatAttachmentEntityMapper;
        Provider accountService;
        Provider chatMessageMapper;
        Provider chatRepository2;

        /**
         * First initialisation stage. It reads retrofit2, context, settingsStorage, gson,
         * crashlyticsManager, accountService, accountRemovingManager, analyticsManager and
         * baseOkHttpClient, none of which it assigns, so all of them must already be set. It must
         * run before initChatComponents, which reads okHttpClient, cacheStoreProvider and
         * mobileApiErrorJsonMapper from here.
         */
        private void initSyncAndMappers(RetrofitModule retrofitModule, PresentationModule presentationModule,
                ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule,
                RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule,
                WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            // configRepository comes first because splashImageApiCallBridge and imageSplashConfig
            // below both capture it.
            this.configRepository = DoubleCheck.c(RetrofitModule_ProvideConfigRepositoryFactory.create(retrofitModule, retrofit2));
            this.advPreferences = DoubleCheck.c(AdvPreferencesImpl_Factory.create(context));
            this.splashImageApiCallBridge = DoubleCheck.c(SplashImageApiCallBridge_Factory.create(advPreferences, configRepository));
            // imageSplashConfig holds the splash-banner synchronization unit. It needs
            // configRepository, advPreferences and splashImageApiCallBridge, so it must follow all
            // three.
            this.imageSplashConfig = DoubleCheck.c(SynchronizationModule_ProvideSplashBannerSynchronizationUnit$presentation_flavorProdHmsReleaseFactory.create(synchronizationModule, configRepository, advPreferences, splashImageApiCallBridge));
            // settingsSyncAdapter captures imageSplashConfig, so this line must stay after it.
            this.settingsSyncAdapter = DoubleCheck.c(SettingsSyncAdapter_Factory.create(context, settingsStorage, imageSplashConfig));
            // Despite its name, blanksApiProvider holds the FileHelperImpl provider.
            // remoteConfigPreferences on the next line takes it as its third argument.
            this.blanksApiProvider = DoubleCheck.c(FileHelperImpl_Factory.create(context, this.gson, crashlyticsManager));
            this.remoteConfigPreferences = DoubleCheck.c(RemoteConfigPreferencesImpl_Factory.create(context, this.gson, blanksApiProvider));
            // featureFlagsProvider holds the Firebase synchronization unit built from
            // remoteConfigPreferences. firebaseSyncAdapter on the next line depends on it.
            this.featureFlagsProvider = DoubleCheck.c(SynchronizationModule_ProvideFirebaseSynchronizationUnit$presentation_flavorProdHmsReleaseFactory.create(synchronizationModule, remoteConfigPreferences));
            this.firebaseSyncAdapter = DoubleCheck.c(FirebaseSyncAdapter_Factory.create(context, featureFlagsProvider));
            this.authenticator = DoubleCheck.c(Authenticator_Factory.create(context, accountService, accountRemovingManager, analyticsManager));
            this.toastManager = DoubleCheck.c(ToastManagerImpl_Factory.create());
            // attestationSettings holds the NotificationEventsSourceContainer provider, whatever
            // its name suggests.
            this.attestationSettings = DoubleCheck.c(NotificationEventsSourceContainer_Factory.create());
            this.chatApi = DoubleCheck.c(ChatDataModule_ProvideChatApiFactory.create(chatDataModule, retrofit2));
            this.requestOkMapper = DoubleCheck.c(RequestOkMapper_Factory.create());
            // The chain is requestOkMapper, then httpClientOk, then okHttpClient, and each step
            // captures the one before it. Reordering these three lines would pass a null provider
            // down the chain.
            this.httpClientOk = DoubleCheck.c(HttpClientOk_Factory.create(requestOkMapper, baseOkHttpClient));
            // okHttpClient holds the NetworkModule HttpClientOk binding wrapped around
            // httpClientOk. mobileApiRequestExecutor in the next stage uses this one, not
            // baseOkHttpClient directly.
            this.okHttpClient = DoubleCheck.c(NetworkModule_ProvideHttpClientOkFactory.create(networkModule, httpClientOk));
            this.emailConfirmationStatusMapper = DoubleCheck.c(EmailConfirmationStatusMapper_Factory.create());
            this.emailSubscriptionEventMapper = DoubleCheck.c(EmailSubscriptionEventMapper_Factory.create());
            this.readOnlyReasonMapper = DoubleCheck.c(ReadOnlyReasonMapper_Factory.create());
            this.autoAddNameStatusMapper = DoubleCheck.c(AutoAddNameStatusMapper_Factory.create());
            this.autoAddFioAndAddressStatusMapper = DoubleCheck.c(AutoAddFioAndAddressStatusMapper_Factory.create());
            this.e22DetailsMapper = DoubleCheck.c(E22DetailsMapper_Factory.create());
            this.statusMapper = DoubleCheck.c(StatusMapper_Factory.create());
            // cacheStoreProvider holds the UserInfoEntityMapper provider. It takes all seven
            // user-detail mappers above in this exact parameter order, so they must all be
            // assigned first.
            this.cacheStoreProvider = DoubleCheck.c(UserInfoEntityMapper_Factory.create(emailConfirmationStatusMapper, emailSubscriptionEventMapper, readOnlyReasonMapper, autoAddNameStatusMapper, autoAddFioAndAddressStatusMapper, e22DetailsMapper, statusMapper));
            this.mobileApiErrorJsonMapper = DoubleCheck.c(MobileApiErrorJsonMapper_Factory.create(gson));
        }

        /**
         * Second stage. It reads okHttpClient, cacheStoreProvider and mobileApiErrorJsonMapper
         * from the first stage, plus gson, apiBaseUrl, requestConfig, mobileApiErrorHolder,
         * context and roomDatabase, which it does not assign. It must finish before
         * initTrackedItemComponents, which reads chatRepository2, chatMessageHelper,
         * encryptionKeyProvider and mobileApiRequestExecutor from here.
         */
        private void initChatComponents(RetrofitModule retrofitModule, PresentationModule presentationModule,
                ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule,
                RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule,
                WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            this.mobileApiDetailErrorJsonMapper = DoubleCheck.c(MobileApiDetailErrorJsonMapper_Factory.create(gson));
            this.mobileApiExtendedErrorJsonMapper = DoubleCheck.c(MobileApiExtendedErrorJsonMapper_Factory.create(gson));
            // All three error JSON mappers must be assigned before this line. The executor also
            // captures mobileApiErrorHolder, which is not assigned in any of these stages.
            this.mobileApiRequestExecutor = DoubleCheck.c(MobileApiRequestExecutor_Factory.create(okHttpClient, cacheStoreProvider, mobileApiErrorJsonMapper, mobileApiDetailErrorJsonMapper, mobileApiExtendedErrorJsonMapper, mobileApiErrorHolder));
            // Unlike its neighbours, this provider is not passed through DoubleCheck.c. Keep it
            // that way unless the binding's scope changes too.
            this.chatRequestFactory = ChatRequestFactory_Factory.create(apiBaseUrl, requestConfig);
            this.chatHistoryMessageNetworkJsonMapper = DoubleCheck.c(ChatHistoryMessageNetworkJsonMapper_Factory.create(gson));
            this.chatCreationResultNetworkJsonMapper = DoubleCheck.c(ChatCreationResultNetworkJsonMapper_Factory.create(gson));
            this.chatAttachmentApiMapper = DoubleCheck.c(ChatAttachmentMapper_Factory.create());
            this.chatHistoryMessageApiMapper = DoubleCheck.c(ChatHistoryMessageMapper_Factory.create(chatAttachmentApiMapper));
            this.chatCreationResultMapper = DoubleCheck.c(ChatCreationResultMapper_Factory.create());
            // networkHelper is built here rather than in the first stage because chatMobileApi on
            // the next line is its first consumer in this order.
            this.networkHelper = DoubleCheck.c(PresentationModule_ProvidesNetworkHelper$presentation_flavorProdHmsReleaseFactory.create(presentationModule, context));
            // chatMobileApi takes seven providers. Every one of them is assigned on the lines
            // above, and moving any of those lines below this one would break the capture.
            this.chatMobileApi = DoubleCheck.c(ChatMobileApi_Factory.create(mobileApiRequestExecutor, chatRequestFactory, chatHistoryMessageNetworkJsonMapper, chatCreationResultNetworkJsonMapper, chatHistoryMessageApiMapper, chatCreationResultMapper, networkHelper));
            // encryptionKeyProvider holds the SecurityManager provider. Both the chat message
            // encryptor here and the user encryptor in the next stage are built from this same
            // provider.
            this.encryptionKeyProvider = DoubleCheck.c(SecurityManager_Factory.create());
            this.chatHistoryMessageStorageEncryptor = DoubleCheck.c(ChatHistoryMessageStorageEncryptor_Factory.create(encryptionKeyProvider));
            this.chatAttachmentStorageMapper = DoubleCheck.c(ChatAttachmentStorageMapper_Factory.create());
            // This storage mapper is also left without DoubleCheck.c, unlike the entity mapper
            // beside it.
            this.chatHistoryMessageStorageMapper = ChatHistoryMessageStorageMapper_Factory.create(chatAttachmentStorageMapper);
            this.chatAttachmentStorageEntityMapper = DoubleCheck.c(ChatAttachmentEntityMapper_Factory.create());
            this.chatHistoryMessageEntityMapper = DoubleCheck.c(ChatHistoryMessageEntityMapper_Factory.create(chatAttachmentStorageEntityMapper));
            // The Room-backed chat storage pairs the storage encryptor with the storage and entity
            // mappers. All three and roomDatabase must be set before this line.
            this.chatDataStorageRoom = DoubleCheck.c(ChatDataStorageRoomImpl_Factory.create(roomDatabase, chatHistoryMessageStorageEncryptor, chatHistoryMessageStorageMapper, chatHistoryMessageEntityMapper));
            this.chatMemoryCache = DoubleCheck.c(ChatMemoryCache_Factory.create());
            this.chatLoaderHelper = DoubleCheck.c(ChatLoaderHelper_Factory.create());
            this.chatAttachmentTypeEntityMapper = DoubleCheck.c(ChatAttachmentTypeEntityMapper_Factory.create());
            // The name is fully qualified because a different ChatAttachmentMapper_Factory, from
            // the api entities package, is already imported and used for chatAttachmentApiMapper
            // above. The two are separate bindings.
            this.chatAttachmentEntityMapper = DoubleCheck.c(ru.welreza.android.data.mapper.entity.chat.ChatAttachmentMapper_Factory.create());
            this.chatMessageMapper = DoubleCheck.c(ChatMessageMapper_Factory.create(chatAttachmentEntityMapper));
            // chatRepository2 combines the Retrofit chatApi with the mobile-API, Room,
            // memory-cache and mapper providers. It has to be the last chat binding built before
            // chatMessageHelper.
            this.chatRepository2 = DoubleCheck.c(ChatRepositoryImpl_Factory.create(chatApi, chatMobileApi, chatDataStorageRoom, chatMemoryCache, chatLoaderHelper, chatAttachmentTypeEntityMapper, chatMessageMapper));
            this.chatMessageHelper = DoubleCheck.c(ChatMessageHelper_Factory.create());
        }

        /**
         * Third stage. It depends on the second stage for chatRepository2, chatMessageHelper,
         * encryptionKeyProvider and mobileApiRequestExecutor. It also reads backgroundScheduler,
         * defaultScheduler, context, roomDatabase, apiBaseUrl, requestConfig, accountService,
         * accountDiskStorage and jsonMapper, which it does not assign.
         */
        private void initTrackedItemComponents(RetrofitModule retrofitModule, PresentationModule presentationModule,
                ChatDataModule chatDataModule, MapModule mapModule,
                LocationDataModule locationDataModule, ViewModelFormatterModule viewModelFormatterModule,
                NetworkModule networkModule,
                BlanksModule blanksModule, StorageModule storageModule,
                NotificationChannelModule notificationChannelModule, GsonModule gsonModule,
                SynchronizationModule synchronizationModule, AdvBannerModule advBannerModule,
                StoriesModule storiesModule,
                PowerOfAttorneyModule powerOfAttorneyModule, ClaimsModule claimsModule,
                RalveNoModule ralveNoModule,
                ShelfLifeModule shelfLifeModule, TariffModule tariffModule,
                HomeSectionsModule homeSectionsModule,
                NotificationCenterModule notificationCenterModule,
                TnVadCodeSearchModule tnVadCodeSearchModule, CalendarEventModule calendarEventModule,
                DeclarationClarificationModule declarationClarificationModule, EuvModule euvModule,
                TechbreakModule techbreakModule,
                AddressModule addressModule, ServiceTypesModule serviceTypesModule,
                WorkManagerModule workManagerModule,
                AppComponentDependencies appComponentDependencies,
                MobileAdsDependencies mobileAdsDependencies) {
            this.baseRxUseCaseDeps = DoubleCheck.c(BaseRxUseCaseDeps_Factory.create(backgroundScheduler, defaultScheduler));
            // getNewChatMessage is not passed through DoubleCheck.c. The push processor on the
            // next line captures this provider as it is.
            this.getNewChatMessage = GetNewChatMessage_Factory.create(chatRepository2, chatMessageHelper, baseRxUseCaseDeps);
            this.chatMessageReceivedPushProcessor = DoubleCheck.c(ChatMessageReceivedPushMessageProcessor_Factory.create(getNewChatMessage, context));
            // Despite its name, retrofit holds the UserEncryptor provider. userDataStorage on the
            // next line takes it as its second argument.
            this.retrofit = DoubleCheck.c(UserEncryptor_Factory.create(encryptionKeyProvider));
            this.userDataStorage = DoubleCheck.c(UserDataStorageRoomImpl_Factory.create(roomDatabase, retrofit));
            this.trackedItemMapper = DoubleCheck.c(TrackedItemMapper_Factory.create());
            // paymentCardBindingPmProvider holds the TrackedItemEntityMapper provider, and
            // clipboardSettings holds the TrackedItemDataStorageRoomImpl provider built from it.
            // Go by the factories, not the names, when rewiring.
            this.paymentCardBindingPmProvider = DoubleCheck.c(TrackedItemEntityMapper_Factory.create());
            // userDataStorage must exist before this tracked-item storage and before the feedback
            // storage further down, because both capture it.
            this.clipboardSettings = DoubleCheck.c(TrackedItemDataStorageRoomImpl_Factory.create(roomDatabase, userDataStorage, trackedItemMapper, paymentCardBindingPmProvider));
            // trackedItemRequestFactory, paymentRequestFactory and feedbackRequestFactory all
            // share apiBaseUrl and requestConfig. All three are needed by the offline executor
            // below.
            this.trackedItemRequestFactory = DoubleCheck.c(TrackedItemRequestFactory_Factory.create(apiBaseUrl, requestConfig));
            this.paymentRequestFactory = DoubleCheck.c(PaymentRequestFactory_Factory.create(apiBaseUrl, requestConfig));
            this.cacheTime = DoubleCheck.c(ThirtyMinutesCacheTime_Factory.create());
            // locationDiskStorage takes cacheTime, so cacheTime is created first. The location
            // request helper and then feedbackRequestFactory depend on it in turn.
            this.locationDiskStorage = DoubleCheck.c(LocationDiskStorageImpl_Factory.create(context, cacheTime));
            this.mobileApiLocationRequestHelper = DoubleCheck.c(MobileApiLocationRequestHelper_Factory.create(locationDiskStorage));
            this.feedbackRequestFactory = DoubleCheck.c(FeedbackRequestFactory_Factory.create(apiBaseUrl, requestConfig, mobileApiLocationRequestHelper));
            this.appSchedulers = DoubleCheck.c(AppSchedulersImpl_Factory.create());
            // trackedItemSync holds the UsersRepositoryImpl provider. It needs appSchedulers,
            // which is created just above it.
            this.trackedItemSync = DoubleCheck.c(UsersRepositoryImpl_Factory.create(userDataStorage, appSchedulers, accountService));
            // apiRetrofit holds the TrackedItemOfflineRequestExecutor provider. It needs all three
            // request factories, mobileApiRequestExecutor and trackedItemSync to be assigned
            // already.
            this.apiRetrofit = DoubleCheck.c(TrackedItemOfflineRequestExecutor_Factory.create(mobileApiRequestExecutor, trackedItemRequestFactory, paymentRequestFactory, feedbackRequestFactory, roomDatabase, trackedItemSync, accountDiskStorage));
            // trackedItemCache holds the TrackedItemMobileApi provider. It captures the offline
            // executor held in apiRetrofit, so it must come after it.
            this.trackedItemCache = DoubleCheck.c(TrackedItemMobileApi_Factory.create(mobileApiRequestExecutor, apiRetrofit, jsonMapper, trackedItemRequestFactory, accountDiskStorage));
            this.postOfficeFeedbackMapper = DoubleCheck.c(PostOfficeFeedbackMapper_Factory.create());
            this.postOfficeFeedbackEntityMapper = DoubleCheck.c(PostOfficeFeedbackEntityMapper_Factory.create());
            // feedbackApiProvider holds the PostOfficeFeedbackDataStorageRoomImpl provider.
            // postOfficeFeedbackDiskStorage wraps it two lines below.
            this.feedbackApiProvider = DoubleCheck.c(PostOfficeFeedbackDataStorageRoomImpl_Factory.create(roomDatabase, userDataStorage, postOfficeFeedbackMapper, postOfficeFeedbackEntityMapper));
            this.feedbackMapper = DoubleCheck.c(FeedbackMapper_Factory.create());
            this.postOfficeFeedbackDiskStorage = DoubleCheck.c(PostOfficeFeedbackDiskStorageImpl_Factory.create(feedbackApiProvider, feedbackMapper, accountService));
            // apiHost holds the FeedbackOfflineRequestExecutor provider. It can only be built once
            // feedbackRequestFactory and postOfficeFeedbackDiskStorage exist.
            this.apiHost = DoubleCheck.c(FeedbackOfflineRequestExecutor_Factory.create(mobileApiRequestExecutor, feedbackRequestFactory, postOfficeFeedbackDiskStorage));
            this.postOfficeMistakeMapper = DoubleCheck.c(PostOfficeMistakeMapper_Factory.create());
        }
    }
}
