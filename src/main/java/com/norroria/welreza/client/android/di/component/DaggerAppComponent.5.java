package com.norroria.welreza.client.android.di.component;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norroria.welreza.client.android.base.analytics.AnalyticsManagerImpl;
import com.norroria.welreza.client.android.base.analytics.AnalyticsManagerImpl_Factory;
import com.norroria.welreza.client.android.base.geofences.GeofenceListenerReceiver;
import com.norroria.welreza.client.android.base.geofences.GeofenceListenerReceiver_MembersInjector;
import com.norroria.welreza.client.android.base.geofences.StorageGeofencesUpdateService_MembersInjector;
import com.norroria.welreza.client.android.base.notification.NotificationCenter;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideAdvImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideApplicationFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideChatImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideClipboardManagerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideEventBusFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideFeedbackImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideImageLoaderFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideLocationManagerFactory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvideResourcesFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_YYYY_MM_DDFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import java.util.Map;

import javax.inject.Provider;
import ru.welreza.android.data.db.DBContentProvider;
import ru.welreza.android.data.db.DBContentProvider_MembersInjector;
import ru.welreza.android.data.db.DBOpenHelper;
import ru.welreza.android.data.db.DBOpenHelper_Factory;
import ru.welreza.android.data.db.migration.Migrator;
import ru.welreza.android.data.db.migration.MigratorV10V11_Factory;
import ru.welreza.android.data.db.migration.MigratorV11V12;
import ru.welreza.android.data.db.migration.MigratorV11V12_Factory;
import ru.welreza.android.data.db.migration.MigratorV2V7_Factory;
import ru.welreza.android.data.db.migration.MigratorV9V10_Factory;
import ru.welreza.android.data.http.MobileApiAdvImageDownloader;
import ru.welreza.android.data.http.MobileApiAdvImageDownloader_Factory;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper_Factory;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.mapper.entity.po.PostHolidayEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostHolidayEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostLunchBreakEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostLunchBreakEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficeDetailEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficeDetailEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficeListItemEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficeListItemEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficeSuggestionEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficeSuggestionEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostOfficesForAddressEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostOfficesForAddressEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostPhoneEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostPhoneEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostServiceEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostServiceEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostServiceGroupEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostServiceGroupEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.po.PostWorkDayEntityMapper;
import ru.welreza.android.data.mapper.entity.po.PostWorkDayEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ud.AutoAddStateEntityMapper;
import ru.welreza.android.data.mapper.entity.ud.AutoAddStateEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailWrapperJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailWrapperJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeDetailWrapperJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficeListItemJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeListItemJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeListItemJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficeSuggestionJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficeSuggestionJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficeSuggestionJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostOfficesForAddressJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostOfficesForAddressJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostOfficesForAddressJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.po.PostServiceJsonMapper;
import ru.welreza.android.data.mapper.json.po.PostServiceJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.po.PostServiceJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ud.AutoAddStateJsonMapper;
import ru.welreza.android.data.mapper.json.ud.AutoAddStateJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.AutoAddStateJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ud.UserInfoJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ud.UserInfoJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.api.UserDeviceMobileApiImpl_Factory;
import ru.welreza.android.data.provider.cache.PostCardImageCacheImpl;
import ru.welreza.android.data.provider.cache.PostCardImageCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.UserDeviceCacheImpl_Factory;
import ru.welreza.android.data.sp.AdvPreferencesImpl;
import ru.welreza.android.data.sp.AdvPreferencesImpl_Factory;
import ru.welreza.android.data.sp.BarcodePreferencesImpl;
import ru.welreza.android.data.sp.BarcodePreferencesImpl_Factory;
import ru.welreza.android.data.sp.PermissionPreferencesImpl;
import ru.welreza.android.data.sp.PermissionPreferencesImpl_Factory;
import ru.welreza.android.data.sp.TrackingPreferencesImpl_Factory;
import ru.welreza.android.data.sp.UserExperiencePreferencesImpl_Factory;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl_Factory;
import ru.welreza.android.domain.cachetime.OneHourCacheTime;
import ru.welreza.android.domain.cachetime.OneHourCacheTime_Factory;
import ru.welreza.android.domain.preferences.AdvPreferences;
import ru.welreza.android.domain.usecase.base.BaseRxUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShowByPostalCode;
import ru.welreza.android.domain.usecase.geofence.GetTrackedGeofencesToShowByPostalCode_Factory;
import ru.welreza.android.domain.usecase.geofence.UpdateGeofences_Factory;

/**
 * Holds the app-wide object graph as providers. Every field is assigned once during
 * initialization, and later calls only read them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AccountService> provideAccountServiceProvider;

  /**
   * Keyed by integer, one provider per migrator. This form lets a migrator be fetched without
   * building the others.
   */
  private Provider<Map<Integer, Provider<Migrator>>> mapOfIntegerAndProviderOfMigratorProvider;

  /**
   * Keyed like the provider map above. Requesting this map calls get() on every entry, so all
   * eight migrators exist once it is built.
   */
  private Provider<Map<Integer, Migrator>> mapOfIntegerAndMigratorProvider;

  private Provider<DBOpenHelper> dBOpenHelperProvider;

  private MembersInjector<DBContentProvider> dBContentProviderMembersInjector;

  private Provider<AccountDiskStorage> accountDiskStorageProvider;

  private Provider<MigratorV11V12> migratorV11V12Provider;

  private Provider<AnalyticsManagerImpl> analyticsManagerImplProvider;

  private Provider<AdvertisementRequestFactory> advertisementRequestFactoryProvider;

  private Provider<MobileApiAdvImageDownloader> mobileApiAdvImageDownloaderProvider;

  private Provider<ImageLoader> provideAdvImageLoaderProvider;

  private Provider<AdvPreferencesImpl> advPreferencesImplProvider;

  private Provider<AdvPreferences> provideAdvPreferencesProvider;

  private Provider<BarcodePreferencesImpl> barcodePreferencesImplProvider;

  private Provider<PermissionPreferencesImpl> permissionPreferencesImplProvider;

  private Provider<PostCardImageCacheImpl> postCardImageCacheImplProvider;

  private Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider;

  private Provider<AuthRequestHelper> authRequestHelperProvider;

  private Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  private MembersInjector<AutoAddStateJsonMapper> autoAddStateJsonMapperMembersInjector;

  private Provider<AutoAddStateJsonMapper> autoAddStateJsonMapperProvider;

  private Provider<AutoAddStateEntityMapper> autoAddStateEntityMapperProvider;

  private Provider<OneHourCacheTime> oneHourCacheTimeProvider;

  private Provider<LocationDiskStorageImpl> locationDiskStorageImplProvider;

  private Provider<MobileApiLocationRequestHelper> mobileApiLocationRequestHelperProvider;

  private Provider<PostOfficeRequestFactory> postOfficeRequestFactoryProvider;

  private MembersInjector<PostOfficeDetailJsonMapper> postOfficeDetailJsonMapperMembersInjector;

  private MembersInjector<PostOfficeDetailWrapperJsonMapper> postOfficeDetailWrapperJsonMapperMembersInjector;

  private Provider<PostOfficeDetailWrapperJsonMapper> postOfficeDetailWrapperJsonMapperProvider;

  private Provider<PostOfficeDetailJsonMapper> postOfficeDetailJsonMapperProvider;

  private MembersInjector<PostOfficeListItemJsonMapper> postOfficeListItemJsonMapperMembersInjector;

  private Provider<PostOfficeListItemJsonMapper> postOfficeListItemJsonMapperProvider;

  private MembersInjector<PostOfficesForAddressJsonMapper> postOfficesForAddressJsonMapperMembersInjector;

  private Provider<PostOfficesForAddressJsonMapper> postOfficesForAddressJsonMapperProvider;

  private MembersInjector<PostOfficeSuggestionJsonMapper> postOfficeSuggestionJsonMapperMembersInjector;

  private Provider<PostOfficeSuggestionJsonMapper> postOfficeSuggestionJsonMapperProvider;

  private MembersInjector<PostServiceJsonMapper> postServiceJsonMapperMembersInjector;

  private Provider<PostServiceJsonMapper> postServiceJsonMapperProvider;

  private Provider<PostLunchBreakEntityMapper> postLunchBreakEntityMapperProvider;

  private Provider<PostWorkDayEntityMapper> postWorkDayEntityMapperProvider;

  private Provider<PostHolidayEntityMapper> postHolidayEntityMapperProvider;

  private Provider<PostOfficeListItemEntityMapper> postOfficeListItemEntityMapperProvider;

  private Provider<PostPhoneEntityMapper> postPhoneEntityMapperProvider;

  private Provider<PostServiceGroupEntityMapper> postServiceGroupEntityMapperProvider;

  private Provider<PostOfficeDetailEntityMapper> postOfficeDetailEntityMapperProvider;

  private Provider<PostOfficesForAddressEntityMapper> postOfficesForAddressEntityMapperProvider;

  private Provider<PostOfficeSuggestionEntityMapper> postOfficeSuggestionEntityMapperProvider;

  private Provider<PostServiceEntityMapper> postServiceEntityMapperProvider;

  private Provider<BaseRxUseCaseDeps> baseRxUseCaseDepsProvider;

  private Provider<NotificationCenter> notificationCenterProvider;

  private Provider<GetTrackedGeofencesToShowByPostalCode> getTrackedGeofencesToShowByPostalCodeProvider;

  private MembersInjector<GeofenceListenerReceiver> geofenceListenerReceiverMembersInjector;

  /**
   * Order matters here. Each create() or DoubleCheck.provider() call captures the provider
   * reference the field holds at that moment, and a later reassignment is not seen. Any field read
   * here must therefore already be assigned, whether earlier in this method or before it runs.
   * Otherwise the null is captured and only fails on the first get().
   */
  private void initialize2(final Builder builder) {
    // This provider is not wrapped in DoubleCheck, so each get(), including each receiver
    // injection, builds a new use case instance.
    this.getTrackedGeofencesToShowByPostalCodeProvider = GetTrackedGeofencesToShowByPostalCode_Factory.create(provideGeofenceCacheProvider, provideGeofenceHelperProvider, baseRxUseCaseDepsProvider);
    // The receiver is an existing object. This injector fills its fields with the two providers
    // above, and needs getTrackedGeofencesToShowByPostalCodeProvider to be assigned first.
    this.geofenceListenerReceiverMembersInjector = GeofenceListenerReceiver_MembersInjector.create(getTrackedGeofencesToShowByPostalCodeProvider, notificationCenterProvider);
    // This provider is also unscoped, so each injected service gets its own UpdateGeofences
    // instance.
    this.updateGeofencesProvider = UpdateGeofences_Factory.create(provideGeofenceCacheProvider, provideGeofenceHelperProvider, baseRxUseCaseDepsProvider);
    this.storageGeofencesUpdateServiceMembersInjector = StorageGeofencesUpdateService_MembersInjector.create(updateGeofencesProvider);
    // Keys 2 to 6 each get their own DoubleCheck over the same factory. They share a class, but
    // each key caches a separate instance, and each of those instances is created at most once.
    this.provideMigratorV2Provider = DoubleCheck.provider(MigratorV2V7_Factory.create());
    this.provideMigratorV3Provider = DoubleCheck.provider(MigratorV2V7_Factory.create());
    this.provideMigratorV4Provider = DoubleCheck.provider(MigratorV2V7_Factory.create());
    this.provideMigratorV5Provider = DoubleCheck.provider(MigratorV2V7_Factory.create());
    this.provideMigratorV6Provider = DoubleCheck.provider(MigratorV2V7_Factory.create());
    this.provideMigratorV9Provider = DoubleCheck.provider(MigratorV9V10_Factory.create());
    this.provideMigratorV10Provider = DoubleCheck.provider(MigratorV10V11_Factory.create());
    // The unscoped provider builds a new migrator on every get(), and it needs
    // accountDiskStorageProvider to be assigned before this line. Only the wrapped provider on the
    // next line goes into the map.
    this.migratorV11V12Provider = MigratorV11V12_Factory.create(accountDiskStorageProvider);
    this.provideMigratorV11Provider = DoubleCheck.provider(migratorV11V12Provider);
    // The 8 passed to builder() matches the number of put() calls below. Keep the two in step when
    // an entry is added or removed. A map holds one migrator per key, so each key must appear
    // once. Keys 7 and 8 have no entry, so looking them up in the resulting map returns null.
    this.mapOfIntegerAndProviderOfMigratorProvider = MapProviderFactory.<Integer, Migrator>builder(8)
        .put(2, provideMigratorV2Provider)
        .put(3, provideMigratorV3Provider)
        .put(4, provideMigratorV4Provider)
        .put(5, provideMigratorV5Provider)
        .put(6, provideMigratorV6Provider)
        .put(9, provideMigratorV9Provider)
        .put(10, provideMigratorV10Provider)
        .put(11, provideMigratorV11Provider)
        .build();
    // MapFactory calls every entry provider whenever the map is requested. Because each entry is a
    // DoubleCheck, repeated requests hand back the same migrator instances inside a new map.
    this.mapOfIntegerAndMigratorProvider = MapFactory.<Integer, Migrator>create(mapOfIntegerAndProviderOfMigratorProvider);
    // The no-op injector means DBOpenHelper gets everything through its constructor and has no
    // fields set afterwards. This provider is unscoped and would create a new helper on each
    // get().
    this.dBOpenHelperProvider = DBOpenHelper_Factory.create(MembersInjectors.<DBOpenHelper>noOp(), provideApplicationContextProvider, mapOfIntegerAndMigratorProvider);
    // The single shared helper. Anything that needs the database should take this provider rather
    // than dBOpenHelperProvider, so that all callers see one helper.
    this.provideDbOpenHelperProvider = DoubleCheck.provider(dBOpenHelperProvider);
    // Content providers are created by Android, not by this graph. The injector sets the helper
    // field on the instance the system already built.
    this.dBContentProviderMembersInjector = DBContentProvider_MembersInjector.create(provideDbOpenHelperProvider);
    // Each AppModule provider reads builder.appModule once, here, and keeps the reference.
    // Changing the builder after construction has no effect.
    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));
    this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideClipboardManagerProvider = DoubleCheck.provider(AppModule_ProvideClipboardManagerFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // The implementation is cached first. The line below exposes the same instance under the
    // interface type.
    this.analyticsManagerImplProvider = DoubleCheck.provider(AnalyticsManagerImpl_Factory.create(provideApplicationProvider));
    // The raw Provider cast bypasses generics so the implementation provider can stand in for the
    // interface type. Both fields return the same object, because the inner provider caches. The
    // same pairing repeats for the preferences, caches and mappers below.
    this.provideAnalyticsManagerProvider = DoubleCheck.provider((Provider) analyticsManagerImplProvider);
    this.provideImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideChatImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideChatImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider));
    this.provideFeedbackImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideFeedbackImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider));
    // The request factory must exist before the downloader on the next line, and the downloader
    // before the adv image loader after it. Each one captures the previous provider.
    this.advertisementRequestFactoryProvider = DoubleCheck.provider(AdvertisementRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider));
    // It needs provideHttpClientOkProvider and mobileApiRequestFactoryHelperProvider, the latter
    // through the factory above, to be assigned already.
    this.mobileApiAdvImageDownloaderProvider = DoubleCheck.provider(MobileApiAdvImageDownloader_Factory.create(MembersInjectors.<MobileApiAdvImageDownloader>noOp(), provideApplicationContextProvider, provideHttpClientOkProvider, advertisementRequestFactoryProvider));
    // This loader is kept separate from the three loaders above. It is the only one built with the
    // advertisement downloader.
    this.provideAdvImageLoaderProvider = DoubleCheck.provider(AppModule_ProvideAdvImageLoaderFactory.create(builder.appModule, provideApplicationContextProvider, mobileApiAdvImageDownloaderProvider));
    // The five preference implementations each read the application context. Each is cached, so
    // every consumer shares one preferences object per type.
    this.trackingPreferencesImplProvider = DoubleCheck.provider(TrackingPreferencesImpl_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.provideTrackingPreferencesProvider = DoubleCheck.provider((Provider) trackingPreferencesImplProvider);
    this.userExperiencePreferencesImplProvider = DoubleCheck.provider(UserExperiencePreferencesImpl_Factory.create(MembersInjectors.noOp(), provideApplicationContextProvider));
    this.provideUserExperiencePreferencesProvider = DoubleCheck.provider((Provider) userExperiencePreferencesImplProvider);
    this.advPreferencesImplProvider = DoubleCheck.provider(AdvPreferencesImpl_Factory.create(MembersInjectors.<AdvPreferencesImpl>noOp(), provideApplicationContextProvider));
    this.provideAdvPreferencesProvider = DoubleCheck.provider((Provider) advPreferencesImplProvider);
    this.barcodePreferencesImplProvider = DoubleCheck.provider(BarcodePreferencesImpl_Factory.create(MembersInjectors.<BarcodePreferencesImpl>noOp(), provideApplicationContextProvider));
    this.provideBarcodePreferencesProvider = DoubleCheck.provider((Provider) barcodePreferencesImplProvider);
    this.permissionPreferencesImplProvider = DoubleCheck.provider(PermissionPreferencesImpl_Factory.create(MembersInjectors.<PermissionPreferencesImpl>noOp(), provideApplicationContextProvider));
    this.providePermissionPreferencesProvider = DoubleCheck.provider((Provider) permissionPreferencesImplProvider);
    this.provideEventBusProvider = DoubleCheck.provider(AppModule_ProvideEventBusFactory.create(builder.appModule));
    this.postCardImageCacheImplProvider = DoubleCheck.provider(PostCardImageCacheImpl_Factory.create(provideApplicationContextProvider));
    this.providePostCardImageCacheProvider = DoubleCheck.provider((Provider) postCardImageCacheImplProvider);
    // It captures provideAccountServiceProvider and provideUserInfoEntityMapperProvider, which
    // this method does not assign. Both must already be set.
    this.userDeviceCacheImplProvider = DoubleCheck.provider(UserDeviceCacheImpl_Factory.create(provideAccountServiceProvider, provideUserInfoEntityMapperProvider));
    this.provideUserDeviceCacheProvider = DoubleCheck.provider((Provider) userDeviceCacheImplProvider);
    this.userDeviceRequestFactoryProvider = DoubleCheck.provider(UserDeviceRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider));
    // JSON mappers get Gson by field injection, not through the constructor. The factory on the
    // next line runs this injector on each new instance before returning it. The injector must be
    // created first or the factory would capture null.
    this.userInfoJsonMapperMembersInjector = UserInfoJsonMapper_MembersInjector.create(provideGsonProvider);
    this.userInfoJsonMapperProvider = DoubleCheck.provider(UserInfoJsonMapper_Factory.create(userInfoJsonMapperMembersInjector));
    this.provideUserInfoJsonMapperProvider = DoubleCheck.provider((Provider) userInfoJsonMapperProvider);
    this.autoAddStateJsonMapperMembersInjector = AutoAddStateJsonMapper_MembersInjector.create(provideGsonProvider);
    this.autoAddStateJsonMapperProvider = DoubleCheck.provider(AutoAddStateJsonMapper_Factory.create(autoAddStateJsonMapperMembersInjector));
    this.provideAutoAddStateJsonMapperProvider = DoubleCheck.provider((Provider) autoAddStateJsonMapperProvider);
    this.autoAddStateEntityMapperProvider = DoubleCheck.provider(AutoAddStateEntityMapper_Factory.create(MembersInjectors.<AutoAddStateEntityMapper>noOp()));
    this.provideAutoAddStateEntityMapperProvider = DoubleCheck.provider((Provider) autoAddStateEntityMapperProvider);
    // This is the widest constructor in this method, with seven providers after the no-op
    // injector. Every one of them is assigned above it or before this method runs.
    this.userDeviceMobileApiImplProvider = DoubleCheck.provider(UserDeviceMobileApiImpl_Factory.create(MembersInjectors.noOp(), mobileApiRequestExecutorProvider, userDeviceRequestFactoryProvider, provideAccountServiceProvider, provideUserInfoJsonMapperProvider, provideAutoAddStateJsonMapperProvider, provideUserInfoEntityMapperProvider, provideAutoAddStateEntityMapperProvider));
    this.provideMobileApiProvider2 = DoubleCheck.provider((Provider) userDeviceMobileApiImplProvider);
    // Chain order is OneHourCacheTime, then location disk storage, then the location request
    // helper, then the post office request factory. Each step captures the provider from the step
    // before.
    this.oneHourCacheTimeProvider = DoubleCheck.provider(OneHourCacheTime_Factory.create(MembersInjectors.<OneHourCacheTime>noOp()));
    this.provideOneHourCacheTimeProvider = DoubleCheck.provider((Provider) oneHourCacheTimeProvider);
    this.locationDiskStorageImplProvider = DoubleCheck.provider(LocationDiskStorageImpl_Factory.create(MembersInjectors.<LocationDiskStorageImpl>noOp(), provideApplicationContextProvider, provideOneHourCacheTimeProvider));
    this.mobileApiLocationRequestHelperProvider = DoubleCheck.provider(MobileApiLocationRequestHelper_Factory.create(MembersInjectors.<MobileApiLocationRequestHelper>noOp(), locationDiskStorageImplProvider));
    // It also needs mobileApiRequestFactoryHelperProvider and authRequestHelperProvider to be
    // assigned before this line.
    this.postOfficeRequestFactoryProvider = DoubleCheck.provider(PostOfficeRequestFactory_Factory.create(mobileApiRequestFactoryHelperProvider, authRequestHelperProvider, mobileApiLocationRequestHelperProvider));
    // The detail mapper's injector is created here but only used at its factory below, after the
    // wrapper mapper exists.
    this.postOfficeDetailJsonMapperMembersInjector = PostOfficeDetailJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficeDetailWrapperJsonMapperMembersInjector = PostOfficeDetailWrapperJsonMapper_MembersInjector.create(provideGsonProvider);
    // The wrapper mapper must be wired before the detail mapper, because the detail mapper's
    // factory takes the wrapper's provider as a dependency.
    this.postOfficeDetailWrapperJsonMapperProvider = DoubleCheck.provider(PostOfficeDetailWrapperJsonMapper_Factory.create(postOfficeDetailWrapperJsonMapperMembersInjector));
    this.providePostOfficeDetailWrapperJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeDetailWrapperJsonMapperProvider);
    // The detail mapper receives Gson through its injector and the wrapper mapper through its
    // constructor.
    this.postOfficeDetailJsonMapperProvider = DoubleCheck.provider(PostOfficeDetailJsonMapper_Factory.create(postOfficeDetailJsonMapperMembersInjector, providePostOfficeDetailWrapperJsonMapperProvider));
    this.providePostOfficeDetailJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeDetailJsonMapperProvider);
    this.postOfficeListItemJsonMapperMembersInjector = PostOfficeListItemJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficeListItemJsonMapperProvider = DoubleCheck.provider(PostOfficeListItemJsonMapper_Factory.create(postOfficeListItemJsonMapperMembersInjector));
    this.providePostOfficeListItemJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeListItemJsonMapperProvider);
    this.postOfficesForAddressJsonMapperMembersInjector = PostOfficesForAddressJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficesForAddressJsonMapperProvider = DoubleCheck.provider(PostOfficesForAddressJsonMapper_Factory.create(postOfficesForAddressJsonMapperMembersInjector));
    this.providePostOfficesForAddressJsonMapperProvider = DoubleCheck.provider((Provider) postOfficesForAddressJsonMapperProvider);
    this.postOfficeSuggestionJsonMapperMembersInjector = PostOfficeSuggestionJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postOfficeSuggestionJsonMapperProvider = DoubleCheck.provider(PostOfficeSuggestionJsonMapper_Factory.create(postOfficeSuggestionJsonMapperMembersInjector));
    this.providePostOfficeSuggestionJsonMapperProvider = DoubleCheck.provider((Provider) postOfficeSuggestionJsonMapperProvider);
    this.postServiceJsonMapperMembersInjector = PostServiceJsonMapper_MembersInjector.create(provideGsonProvider);
    this.postServiceJsonMapperProvider = DoubleCheck.provider(PostServiceJsonMapper_Factory.create(postServiceJsonMapperMembersInjector));
    this.providePostServiceJsonMapperProvider = DoubleCheck.provider((Provider) postServiceJsonMapperProvider);
    // The entity mappers form a chain: lunch break, then work day, then holiday, then list item,
    // then detail. Each needs the provider of the one before it, so their lines cannot be
    // reordered.
    this.postLunchBreakEntityMapperProvider = DoubleCheck.provider(PostLunchBreakEntityMapper_Factory.create(MembersInjectors.<PostLunchBreakEntityMapper>noOp()));
    this.provideLunchBreakEntityMapperProvider = DoubleCheck.provider((Provider) postLunchBreakEntityMapperProvider);
    this.postWorkDayEntityMapperProvider = DoubleCheck.provider(PostWorkDayEntityMapper_Factory.create(MembersInjectors.<PostWorkDayEntityMapper>noOp(), provideLunchBreakEntityMapperProvider));
    this.providePostWorkDayEntityMapperProvider = DoubleCheck.provider((Provider) postWorkDayEntityMapperProvider);
    // The date formatter comes from builder.dateFormatterModule. It must be wired before the
    // holiday mapper that uses it.
    this.provideDateFormatter_YYYY_MM_DDProvider = DoubleCheck.provider(DateFormatterModule_ProvideDateFormatter_YYYY_MM_DDFactory.create(builder.dateFormatterModule));
    // The holiday mapper takes both the work day mapper and the formatter. Both are cached, so
    // every holiday mapping shares one formatter instance.
    this.postHolidayEntityMapperProvider = DoubleCheck.provider(PostHolidayEntityMapper_Factory.create(MembersInjectors.<PostHolidayEntityMapper>noOp(), providePostWorkDayEntityMapperProvider, provideDateFormatter_YYYY_MM_DDProvider));
    this.providePostHolidayEntityMapperProvider = DoubleCheck.provider((Provider) postHolidayEntityMapperProvider);
    // The list item mapper reuses the same cached work day and holiday mappers that the detail
    // mapper gets later.
    this.postOfficeListItemEntityMapperProvider = DoubleCheck.provider(PostOfficeListItemEntityMapper_Factory.create(MembersInjectors.<PostOfficeListItemEntityMapper>noOp(), providePostWorkDayEntityMapperProvider, providePostHolidayEntityMapperProvider));
    this.providePostOfficeListItemEntityMapperProvider = DoubleCheck.provider((Provider) postOfficeListItemEntityMapperProvider);
    this.postPhoneEntityMapperProvider = DoubleCheck.provider(PostPhoneEntityMapper_Factory.create(MembersInjectors.<PostPhoneEntityMapper>noOp()));
    this.providePostPhoneEntityMapperProvider = DoubleCheck.provider((Provider) postPhoneEntityMapperProvider);
    this.postServiceGroupEntityMapperProvider = DoubleCheck.provider(PostServiceGroupEntityMapper_Factory.create(MembersInjectors.<PostServiceGroupEntityMapper>noOp()));
    this.provideServiceGroupEntityMapperProvider = DoubleCheck.provider((Provider) postServiceGroupEntityMapperProvider);
    // Detail mapping depends on five cached mappers, all assigned above, so a detail mapping and a
    // list mapping share the same sub-mapper instances.
    this.postOfficeDetailEntityMapperProvider = DoubleCheck.provider(PostOfficeDetailEntityMapper_Factory.create(MembersInjectors.<PostOfficeDetailEntityMapper>noOp(), providePostOfficeListItemEntityMapperProvider, providePostPhoneEntityMapperProvider, providePostWorkDayEntityMapperProvider, providePostHolidayEntityMapperProvider, provideServiceGroupEntityMapperProvider));
    this.providePostOfficeDetailEntityMapperProvider = DoubleCheck.provider((Provider) postOfficeDetailEntityMapperProvider);
    // These last three entity mappers have no dependencies and only use no-op injectors. Their
    // place in the order does not matter.
    this.postOfficesForAddressEntityMapperProvider = DoubleCheck.provider(PostOfficesForAddressEntityMapper_Factory.create(MembersInjectors.<PostOfficesForAddressEntityMapper>noOp()));
    this.providePostOfficesForAddressEntityMapperProvider = DoubleCheck.provider((Provider) postOfficesForAddressEntityMapperProvider);
    this.postOfficeSuggestionEntityMapperProvider = DoubleCheck.provider(PostOfficeSuggestionEntityMapper_Factory.create(MembersInjectors.<PostOfficeSuggestionEntityMapper>noOp()));
    this.providePostOfficeSuggestionEntityMapperProvider = DoubleCheck.provider((Provider) postOfficeSuggestionEntityMapperProvider);
    this.postServiceEntityMapperProvider = DoubleCheck.provider(PostServiceEntityMapper_Factory.create(MembersInjectors.<PostServiceEntityMapper>noOp()));
    this.providePostServiceEntityMapperProvider = DoubleCheck.provider((Provider) postServiceEntityMapperProvider);
  }

}
