package com.norroria.welreza.client.android.di.component;

import android.content.Context;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norroria.welreza.client.android.base.helper.ClipboardHelperImpl;
import com.norroria.welreza.client.android.base.helper.ClipboardHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.GooglePlayServicesHelper;
import com.norroria.welreza.client.android.base.helper.GooglePlayServicesHelper_Factory;
import com.norroria.welreza.client.android.base.helper.LocaleHelperImpl;
import com.norroria.welreza.client.android.base.helper.LocaleHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.LocationHelperImpl;
import com.norroria.welreza.client.android.base.helper.LocationHelperImpl_Factory;
import com.norroria.welreza.client.android.base.helper.YandexGeocoderApiInfo_Factory;
import com.norroria.welreza.client.android.di.module.AppModule_ProvidePermissionUtilsFactory;
import com.norroria.welreza.client.android.di.module.DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSFactory;
import com.norroria.welreza.client.android.di.module.data.LocationDataModule_ProvideLocationWatcherFactory;
import com.pushtorefresh.bamboostorage.BambooStorage;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;
import ru.welreza.android.data.entity.geocoder.AddressSuggestionEntity;
import ru.welreza.android.data.entity.ti.AddressToPhoneEntryEntity;
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor;
import ru.welreza.android.data.http.FeedbackOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor;
import ru.welreza.android.data.http.MistakeOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.TrackedItemOfflineRequestExecutor_Factory;
import ru.welreza.android.data.http.YandexGeocoderRequestExecutor_Factory;
import ru.welreza.android.data.http.request.factory.AdvertisementRequestFactory;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory;
import ru.welreza.android.data.http.request.factory.DeliveryRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.PostOfficeRequestFactory;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.YandexGeocoderRequestFactory_Factory;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.YandexGeocoderRequestFactoryHelper_Factory;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.YandexGeocoderLocationRequestHelper_Factory;
import ru.welreza.android.data.manager.impl.LocationServiceImpl;
import ru.welreza.android.data.manager.impl.LocationServiceImpl_Factory;
import ru.welreza.android.data.mapper.entity.AddressSuggestionEntityMapper;
import ru.welreza.android.data.mapper.entity.AddressSuggestionEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.PostalCodeEntityMapper;
import ru.welreza.android.data.mapper.entity.PostalCodeEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.advertisement.AdvertisementEntityMapper;
import ru.welreza.android.data.mapper.entity.advertisement.AdvertisementEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.fb.FeedbackEntityMapper;
import ru.welreza.android.data.mapper.entity.fb.FeedbackEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.fb.MistakeEntityMapper;
import ru.welreza.android.data.mapper.entity.fb.MistakeEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.AddressToPhoneEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.AddressToPhoneEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemComplaintEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemDeliveryEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemDetailEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemHistoryEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemInvoiceEntityMapper_Factory;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemPreviewEntityMapper_Factory;
import ru.welreza.android.data.mapper.json.AddressSuggestionJsonMapper;
import ru.welreza.android.data.mapper.json.AddressSuggestionJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.AddressSuggestionJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.mapper.json.advertisement.AdvertisementJsonMapper;
import ru.welreza.android.data.mapper.json.advertisement.AdvertisementJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.advertisement.AdvertisementJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ti.TrackedItemDetailJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.TrackedItemDetailJsonMapper_MembersInjector;
import ru.welreza.android.data.mapper.json.ti.TrackedItemJsonMapper_Factory;
import ru.welreza.android.data.mapper.json.ti.TrackedItemJsonMapper_MembersInjector;
import ru.welreza.android.data.provider.LocationProviderImpl;
import ru.welreza.android.data.provider.LocationProviderImpl_Factory;
import ru.welreza.android.data.provider.api.AdvMobileApiImpl;
import ru.welreza.android.data.provider.api.AdvMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.DeliveryMobileApiImpl;
import ru.welreza.android.data.provider.api.DeliveryMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.FeedbackMobileApiImpl;
import ru.welreza.android.data.provider.api.FeedbackMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.PostOfficeMobileApiImpl;
import ru.welreza.android.data.provider.api.PostOfficeMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.TrackedItemMobileApiImpl_Factory;
import ru.welreza.android.data.provider.api.YandexGeocoderApiImpl_Factory;
import ru.welreza.android.data.provider.base.TrackedItemTransformers_Factory;
import ru.welreza.android.data.provider.cache.ChatCacheImpl;
import ru.welreza.android.data.provider.cache.ChatCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.ClipboardCacheImpl;
import ru.welreza.android.data.provider.cache.ClipboardCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.DeliveryCacheImpl;
import ru.welreza.android.data.provider.cache.DeliveryCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.LocationCacheImpl;
import ru.welreza.android.data.provider.cache.LocationCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PostOfficeFeedbackCacheImpl;
import ru.welreza.android.data.provider.cache.PostOfficeFeedbackCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PostOfficeMistakeCacheImpl;
import ru.welreza.android.data.provider.cache.PostOfficeMistakeCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.PostalCodeCacheImpl;
import ru.welreza.android.data.provider.cache.PostalCodeCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.TrackedItemCacheImpl_Factory;
import ru.welreza.android.data.provider.cache.UserAgreementFileNameGenerator_Factory;
import ru.welreza.android.data.storage.LocationDiskStorage;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.data.storage.impl.LocationDiskStorageImpl;
import ru.welreza.android.data.storage.impl.PostOfficeFeedbackDiskStorageImpl;
import ru.welreza.android.data.storage.impl.PostOfficeFeedbackDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PostOfficeMistakeDiskStorageImpl;
import ru.welreza.android.data.storage.impl.PostOfficeMistakeDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.PostalCodeDiskStorageImpl;
import ru.welreza.android.data.storage.impl.PostalCodeDiskStorageImpl_Factory;
import ru.welreza.android.data.storage.impl.TrackedItemDiskStorageImpl_Factory;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.chat.Chat;
import ru.welreza.android.domain.model.search.AddressSuggestion;
import ru.welreza.android.domain.model.ti.DeliveryInfo;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.provider.api.YandexGeocoderApi;
import ru.welreza.android.domain.provider.cache.ChatCache;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.domain.provider.cache.DeliveryCache;
import ru.welreza.android.domain.provider.cache.TrackedItemCache;
import ru.mellelor.android.items.WMChat;

/**
 * Dagger app component. This method wires up the mobile API, request
 * factories, caches, storage, mappers and location providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application context, passed to the clipboard helper, delivery cache, permission utils, Google
   * Play services helper and location watcher.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Backing store for the tracked item, feedback, mistake and postal code disk storages.
   */
  private Provider<BambooStorage> provideBambooStorageProvider;

  private Provider<BarcodePreferences> provideBarcodePreferencesProvider;

  private Provider<ImageLoader> provideAdvImageLoaderProvider;

  private Provider<AddressSuggestionEntityMapper> addressSuggestionEntityMapperProvider;

  private Provider<Mapper<AddressSuggestionEntity, AddressSuggestion>>
      provideAddressSuggestionEntityMapperProvider;

  /**
   * One account storage instance, passed to the tracked item executor, the delivery and tracked
   * item APIs, the tracked item cache and the clipboard cache.
   */
  private Provider<AccountDiskStorage> accountDiskStorageProvider;

  private Provider<MobileApiRequestFactoryHelper> mobileApiRequestFactoryHelperProvider;

  /**
   * Shared by every mobile API implementation and offline executor. Geocoder calls do not use it.
   */
  private Provider<MobileApiRequestExecutor> mobileApiRequestExecutorProvider;

  private Provider<AuthRequestHelper> authRequestHelperProvider;

  private Provider<MobileApiLocationRequestHelper> mobileApiLocationRequestHelperProvider;

  private Provider<PostOfficeMobileApiImpl> postOfficeMobileApiImplProvider;

  private Provider<FeedbackRequestFactory> feedbackRequestFactoryProvider;

  private Provider<PostOfficeRequestFactory> postOfficeRequestFactoryProvider;

  private Provider<PostOfficeFeedbackDiskStorageImpl> postOfficeFeedbackDiskStorageImplProvider;

  private Provider<FeedbackOfflineRequestExecutor> feedbackOfflineRequestExecutorProvider;

  private Provider<PostOfficeMistakeDiskStorageImpl> postOfficeMistakeDiskStorageImplProvider;

  private Provider<MistakeOfflineRequestExecutor> mistakeOfflineRequestExecutorProvider;

  private Provider<FeedbackMobileApiImpl> feedbackMobileApiImplProvider;

  private Provider<FeedbackEntityMapper> feedbackEntityMapperProvider;

  private Provider<PostOfficeFeedbackCacheImpl> postOfficeFeedbackCacheImplProvider;

  private Provider<MistakeEntityMapper> mistakeEntityMapperProvider;

  private Provider<PostOfficeMistakeCacheImpl> postOfficeMistakeCacheImplProvider;

  private Provider<DeliveryRequestFactory> deliveryRequestFactoryProvider;

  private Provider<LocaleHelperImpl> localeHelperImplProvider;

  private Provider<AddressToPhoneEntityMapper> addressToPhoneEntityMapperProvider;

  private Provider<Mapper<AddressToPhoneEntryEntity, DeliveryInfo>>
      provideAddressToPhoneEntityMapperProvider;

  private Provider<DeliveryCacheImpl> deliveryCacheImplProvider;

  /**
   * Interface-typed alias of deliveryCacheImplProvider; both return the same memoized instance.
   */
  private Provider<DeliveryCache> provideCacheProvider2;

  private Provider<DeliveryMobileApiImpl> deliveryMobileApiImplProvider;

  private Provider<TrackedItemCache> provideCacheProvider3;

  private Provider<ClipboardHelperImpl> clipboardHelperImplProvider;

  private Provider<ClipboardHelper> provideClipboardHelperProvider;

  private Provider<ClipboardCacheImpl> clipboardCacheImplProvider;

  private Provider<ClipboardCache> provideCacheProvider4;

  private Provider<Mapper<WMChat, Chat>> provideChatEntityMapperProvider;

  private Provider<ChatCacheImpl> chatCacheImplProvider;

  private Provider<ChatCache> provideCacheProvider5;

  private Provider<PostalCodeDiskStorageImpl> postalCodeDiskStorageImplProvider;

  private Provider<PostalCodeEntityMapper> postalCodeEntityMapperProvider;

  private Provider<PostalCodeCacheImpl> postalCodeCacheImplProvider;

  private MembersInjector<AddressSuggestionJsonMapper> addressSuggestionJsonMapperMembersInjector;

  private Provider<AddressSuggestionJsonMapper> addressSuggestionJsonMapperProvider;

  private Provider<JsonMapper<AddressSuggestionEntity>> provideAddressSuggestionJsonMapperProvider;

  private Provider<YandexGeocoderApi> provideApiProvider;

  private MembersInjector<AdvertisementJsonMapper> advertisementJsonMapperMembersInjector;

  private Provider<AdvertisementJsonMapper> advertisementJsonMapperProvider;

  private Provider<AdvertisementEntityMapper> advertisementEntityMapperProvider;

  private Provider<AdvertisementRequestFactory> advertisementRequestFactoryProvider;

  private Provider<AdvMobileApiImpl> advMobileApiImplProvider;

  private Provider<LocationCacheImpl> locationCacheImplProvider;

  private Provider<LocationDiskStorageImpl> locationDiskStorageImplProvider;

  /**
   * Interface-typed alias of locationDiskStorageImplProvider, used by the location cache and
   * location service.
   */
  private Provider<LocationDiskStorage> provideDiskStorageProvider4;

  private Provider<LocationHelperImpl> locationHelperImplProvider;

  private Provider<GooglePlayServicesHelper> googlePlayServicesHelperProvider;

  private Provider<LocationServiceImpl> locationServiceImplProvider;

  private Provider<LocationProviderImpl> locationProviderImplProvider;

  /**
   * Assigns providers only; DoubleCheck builds nothing here, so each object is created on its
   * first get(), and later get() calls return that same instance. Every factory keeps the Provider
   * references it is given now, so a field read here must already be assigned, either earlier in
   * this method or before the method runs (for example provideGsonProvider,
   * postOfficeRequestFactoryProvider, advertisementRequestFactoryProvider,
   * locationDiskStorageImplProvider, mellelorChatManagerProvider). A field still null at this point
   * stays null inside the factory and fails only on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize3(final Builder builder) {
    this.postOfficeMobileApiImplProvider =
        DoubleCheck.provider(
            PostOfficeMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                postOfficeRequestFactoryProvider,
                providePostOfficeDetailJsonMapperProvider,
                providePostOfficeListItemJsonMapperProvider,
                providePostOfficesForAddressJsonMapperProvider,
                providePostOfficeSuggestionJsonMapperProvider,
                providePostServiceJsonMapperProvider,
                providePostOfficeDetailEntityMapperProvider,
                providePostOfficeListItemEntityMapperProvider,
                providePostOfficesForAddressEntityMapperProvider,
                providePostOfficeSuggestionEntityMapperProvider,
                providePostServiceEntityMapperProvider));
    // Narrows the implementation provider to the interface type through a raw cast;
    // @SuppressWarnings covers the unchecked conversion. Both fields yield the one instance held
    // by postOfficeMobileApiImplProvider, and the same applies to every provideXxx alias below.
    this.provideMobileApiProvider3 =
        DoubleCheck.provider((Provider) postOfficeMobileApiImplProvider);

    this.trackedItemRequestFactoryProvider =
        DoubleCheck.provider(
            TrackedItemRequestFactory_Factory.create(
                mobileApiRequestFactoryHelperProvider,
                authRequestHelperProvider,
                mobileApiLocationRequestHelperProvider));

    this.feedbackRequestFactoryProvider =
        DoubleCheck.provider(
            FeedbackRequestFactory_Factory.create(
                mobileApiRequestFactoryHelperProvider,
                authRequestHelperProvider,
                mobileApiLocationRequestHelperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SSProvider));

    // Not memoized, unlike its neighbours, so each get() on this field builds a new storage.
    // Consumers must receive provideDiskStorageProvider2 to share one instance, as every consumer
    // in this method does.
    this.trackedItemDiskStorageImplProvider =
        TrackedItemDiskStorageImpl_Factory.create(provideBambooStorageProvider);

    // Shared tracked item storage for the offline executor, the delivery and tracked item APIs,
    // the tracked item cache and the clipboard cache. They all read and write one object.
    this.provideDiskStorageProvider2 =
        DoubleCheck.provider((Provider) trackedItemDiskStorageImplProvider);

    this.trackedItemOfflineRequestExecutorProvider =
        DoubleCheck.provider(
            TrackedItemOfflineRequestExecutor_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                trackedItemRequestFactoryProvider,
                feedbackRequestFactoryProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider));

    // Feedback and mistake disk storages each get their own memoized instance, but both sit on the
    // same BambooStorage provider.
    this.postOfficeFeedbackDiskStorageImplProvider =
        DoubleCheck.provider(
            PostOfficeFeedbackDiskStorageImpl_Factory.create(provideBambooStorageProvider));

    this.providePostOfficeFeedbackDiskStorageProvider =
        DoubleCheck.provider((Provider) postOfficeFeedbackDiskStorageImplProvider);

    // The feedback and mistake executors share the mobile API request executor and the feedback
    // request factory, and differ only in the disk storage they are given.
    this.feedbackOfflineRequestExecutorProvider =
        DoubleCheck.provider(
            FeedbackOfflineRequestExecutor_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                feedbackRequestFactoryProvider,
                providePostOfficeFeedbackDiskStorageProvider));

    this.postOfficeMistakeDiskStorageImplProvider =
        DoubleCheck.provider(
            PostOfficeMistakeDiskStorageImpl_Factory.create(provideBambooStorageProvider));

    this.providePostOfficeMistakeDiskStorageProvider =
        DoubleCheck.provider((Provider) postOfficeMistakeDiskStorageImplProvider);

    this.mistakeOfflineRequestExecutorProvider =
        DoubleCheck.provider(
            MistakeOfflineRequestExecutor_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                feedbackRequestFactoryProvider,
                providePostOfficeMistakeDiskStorageProvider));

    this.feedbackMobileApiImplProvider =
        DoubleCheck.provider(
            FeedbackMobileApiImpl_Factory.create(
                trackedItemOfflineRequestExecutorProvider,
                feedbackOfflineRequestExecutorProvider,
                mistakeOfflineRequestExecutorProvider));

    this.provideMobileApiProvider4 =
        DoubleCheck.provider((Provider) feedbackMobileApiImplProvider);

    // noOp(): the mapper needs no field injection and is built by its constructor alone.
    this.feedbackEntityMapperProvider =
        DoubleCheck.provider(
            FeedbackEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.providePostOfficeFeedbackEntityMapperProvider =
        DoubleCheck.provider((Provider) feedbackEntityMapperProvider);

    // The cache and the feedback executor use the same memoized disk storage, so entries written
    // through one are seen by the other.
    this.postOfficeFeedbackCacheImplProvider =
        DoubleCheck.provider(
            PostOfficeFeedbackCacheImpl_Factory.create(
                providePostOfficeFeedbackDiskStorageProvider,
                providePostOfficeFeedbackEntityMapperProvider));

    this.providePostOfficeFeedbackCacheProvider =
        DoubleCheck.provider((Provider) postOfficeFeedbackCacheImplProvider);

    this.mistakeEntityMapperProvider =
        DoubleCheck.provider(
            MistakeEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.providePostOfficeMistakeEntityMapperProvider =
        DoubleCheck.provider((Provider) mistakeEntityMapperProvider);

    this.postOfficeMistakeCacheImplProvider =
        DoubleCheck.provider(
            PostOfficeMistakeCacheImpl_Factory.create(
                providePostOfficeMistakeDiskStorageProvider,
                providePostOfficeMistakeEntityMapperProvider));

    this.providePostOfficeMistakeCacheProvider =
        DoubleCheck.provider((Provider) postOfficeMistakeCacheImplProvider);

    this.deliveryRequestFactoryProvider =
        DoubleCheck.provider(
            DeliveryRequestFactory_Factory.create(
                mobileApiRequestFactoryHelperProvider,
                authRequestHelperProvider,
                mobileApiLocationRequestHelperProvider));

    // Gson reaches the JSON mapper through field injection. The factory runs this injector on each
    // instance it builds, and because the result is memoized that happens once.
    this.trackedItemDetailJsonMapperMembersInjector =
        TrackedItemDetailJsonMapper_MembersInjector.create(provideGsonProvider);

    this.trackedItemDetailJsonMapperProvider =
        DoubleCheck.provider(
            TrackedItemDetailJsonMapper_Factory.create(trackedItemDetailJsonMapperMembersInjector));

    this.provideTrackedItemDetailJsonMapperProvider =
        DoubleCheck.provider((Provider) trackedItemDetailJsonMapperProvider);

    this.provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider =
        DoubleCheck.provider(
            DateFormatterModule_ProvideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSFactory.create(
                builder.dateFormatterModule));

    this.localeHelperImplProvider = DoubleCheck.provider(LocaleHelperImpl_Factory.create());

    this.provideLocaleHelperProvider =
        DoubleCheck.provider((Provider) localeHelperImplProvider);

    // Reuses the post office list item entity mapper for the office inside each history entry.
    // That provider must be assigned before this method.
    this.trackedItemHistoryEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemHistoryEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                providePostOfficeListItemEntityMapperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider,
                provideLocaleHelperProvider));

    this.provideTrackedItemHistoryEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemHistoryEntityMapperProvider);

    this.trackedItemComplaintEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemComplaintEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideTrackedItemComplaintEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemComplaintEntityMapperProvider);

    this.addressToPhoneEntityMapperProvider =
        DoubleCheck.provider(
            AddressToPhoneEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideAddressToPhoneEntityMapperProvider =
        DoubleCheck.provider((Provider) addressToPhoneEntityMapperProvider);

    this.trackedItemDeliveryEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemDeliveryEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                provideAddressToPhoneEntityMapperProvider));

    this.provideTrackedItemDeliveryEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemDeliveryEntityMapperProvider);

    this.trackedItemInvoiceEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemInvoiceEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideTrackedItemInvoiceEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemInvoiceEntityMapperProvider);

    // The detail and preview mappers take the same four sub-mappers and formatter. Since each of
    // those is memoized, both share the same sub-mapper instances.
    this.trackedItemDetailEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemDetailEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                provideTrackedItemHistoryEntityMapperProvider,
                provideTrackedItemComplaintEntityMapperProvider,
                provideTrackedItemDeliveryEntityMapperProvider,
                provideTrackedItemInvoiceEntityMapperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider));

    this.provideTrackedItemDetailEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemDetailEntityMapperProvider);

    this.trackedItemPreviewEntityMapperProvider =
        DoubleCheck.provider(
            TrackedItemPreviewEntityMapper_Factory.create(
                MembersInjectors.noOp(),
                provideTrackedItemHistoryEntityMapperProvider,
                provideTrackedItemComplaintEntityMapperProvider,
                provideTrackedItemDeliveryEntityMapperProvider,
                provideTrackedItemInvoiceEntityMapperProvider,
                provideDateFormatter_YYYY_MM_DD_T_HH_MM_SS_SSSProvider));

    this.provideTrackedItemPreviewEntityMapperProvider =
        DoubleCheck.provider((Provider) trackedItemPreviewEntityMapperProvider);

    this.trackedItemTransformersProvider =
        DoubleCheck.provider(
            TrackedItemTransformers_Factory.create(
                provideTrackedItemDetailEntityMapperProvider,
                provideTrackedItemPreviewEntityMapperProvider));

    this.userAgreementFileNameGeneratorProvider =
        DoubleCheck.provider(UserAgreementFileNameGenerator_Factory.create());

    // Uses the application context, so this long-lived memoized cache does not hold a
    // shorter-lived context. The cache time provider is read here and must already be assigned.
    this.deliveryCacheImplProvider =
        DoubleCheck.provider(
            DeliveryCacheImpl_Factory.create(
                provideApplicationContextProvider,
                userAgreementFileNameGeneratorProvider,
                provideOneHourCacheTimeProvider));

    this.provideCacheProvider2 = DoubleCheck.provider((Provider) deliveryCacheImplProvider);

    this.deliveryMobileApiImplProvider =
        DoubleCheck.provider(
            DeliveryMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                deliveryRequestFactoryProvider,
                provideTrackedItemDetailJsonMapperProvider,
                trackedItemTransformersProvider,
                provideDiskStorageProvider2,
                provideCacheProvider2,
                accountDiskStorageProvider));

    this.provideMobileApiProvider5 =
        DoubleCheck.provider((Provider) deliveryMobileApiImplProvider);

    this.trackedItemJsonMapperMembersInjector =
        TrackedItemJsonMapper_MembersInjector.create(provideGsonProvider);

    this.trackedItemJsonMapperProvider =
        DoubleCheck.provider(
            TrackedItemJsonMapper_Factory.create(trackedItemJsonMapperMembersInjector));

    this.provideTrackedItemJsonMapperProvider =
        DoubleCheck.provider((Provider) trackedItemJsonMapperProvider);

    this.trackedItemMobileApiImplProvider =
        DoubleCheck.provider(
            TrackedItemMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                trackedItemOfflineRequestExecutorProvider,
                provideTrackedItemJsonMapperProvider,
                provideTrackedItemDetailJsonMapperProvider,
                trackedItemRequestFactoryProvider,
                trackedItemTransformersProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider));

    this.provideMobileApiProvider6 =
        DoubleCheck.provider((Provider) trackedItemMobileApiImplProvider);

    // Sees the same storage and account storage instances as the mobile APIs above, so cached
    // items reflect what those APIs store.
    this.trackedItemCacheImplProvider =
        DoubleCheck.provider(
            TrackedItemCacheImpl_Factory.create(
                trackedItemTransformersProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider));

    this.provideCacheProvider3 = DoubleCheck.provider((Provider) trackedItemCacheImplProvider);

    this.clipboardHelperImplProvider =
        DoubleCheck.provider(ClipboardHelperImpl_Factory.create(provideApplicationContextProvider));

    this.provideClipboardHelperProvider =
        DoubleCheck.provider((Provider) clipboardHelperImplProvider);

    // Last of the tracked-item consumers. The clipboard helper, barcode preferences, shared
    // storage, account storage and locale helper must all be assigned above or before this method.
    this.clipboardCacheImplProvider =
        DoubleCheck.provider(
            ClipboardCacheImpl_Factory.create(
                provideClipboardHelperProvider,
                provideBarcodePreferencesProvider,
                provideDiskStorageProvider2,
                accountDiskStorageProvider,
                provideLocaleHelperProvider));

    this.provideCacheProvider4 = DoubleCheck.provider((Provider) clipboardCacheImplProvider);

    // The chat manager and chat entity mapper providers are read here but not assigned in this
    // method, so they must be set before it runs.
    this.chatCacheImplProvider =
        DoubleCheck.provider(
            ChatCacheImpl_Factory.create(
                MembersInjectors.noOp(),
                mellelorChatManagerProvider,
                provideChatEntityMapperProvider));

    this.provideCacheProvider5 = DoubleCheck.provider((Provider) chatCacheImplProvider);

    // A third storage on the shared BambooStorage provider, memoized separately from the tracked
    // item, feedback and mistake storages.
    this.postalCodeDiskStorageImplProvider =
        DoubleCheck.provider(
            PostalCodeDiskStorageImpl_Factory.create(provideBambooStorageProvider));

    this.provideDiskStorageProvider3 =
        DoubleCheck.provider((Provider) postalCodeDiskStorageImplProvider);

    this.postalCodeEntityMapperProvider =
        DoubleCheck.provider(
            PostalCodeEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.providePostalCodeEntityMapperProvider =
        DoubleCheck.provider((Provider) postalCodeEntityMapperProvider);

    this.postalCodeCacheImplProvider =
        DoubleCheck.provider(
            PostalCodeCacheImpl_Factory.create(
                provideDiskStorageProvider3, providePostalCodeEntityMapperProvider));

    this.providePostalCodeCacheProvider =
        DoubleCheck.provider((Provider) postalCodeCacheImplProvider);

    // Geocoder requests go through their own executor built on the OkHttp client provider, not
    // through the mobile API request executor.
    this.yandexGeocoderRequestExecutorProvider =
        DoubleCheck.provider(
            YandexGeocoderRequestExecutor_Factory.create(provideHttpClientOkProvider));

    this.yandexGeocoderApiInfoProvider =
        DoubleCheck.provider(YandexGeocoderApiInfo_Factory.create());

    this.provideYandexGeocoderApiInfoProvider =
        DoubleCheck.provider((Provider) yandexGeocoderApiInfoProvider);

    this.yandexGeocoderRequestFactoryHelperProvider =
        DoubleCheck.provider(
            YandexGeocoderRequestFactoryHelper_Factory.create(
                MembersInjectors.noOp(),
                provideYandexGeocoderApiInfoProvider));

    this.yandexGeocoderLocationRequestHelperProvider =
        DoubleCheck.provider(
            YandexGeocoderLocationRequestHelper_Factory.create(
                MembersInjectors.noOp(),
                locationDiskStorageImplProvider));

    this.yandexGeocoderRequestFactoryProvider =
        DoubleCheck.provider(
            YandexGeocoderRequestFactory_Factory.create(
                yandexGeocoderRequestFactoryHelperProvider,
                yandexGeocoderLocationRequestHelperProvider));

    this.addressSuggestionJsonMapperMembersInjector =
        AddressSuggestionJsonMapper_MembersInjector.create(provideGsonProvider);

    this.addressSuggestionJsonMapperProvider =
        DoubleCheck.provider(
            AddressSuggestionJsonMapper_Factory.create(addressSuggestionJsonMapperMembersInjector));

    this.provideAddressSuggestionJsonMapperProvider =
        DoubleCheck.provider((Provider) addressSuggestionJsonMapperProvider);

    this.addressSuggestionEntityMapperProvider =
        DoubleCheck.provider(
            AddressSuggestionEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    this.provideAddressSuggestionEntityMapperProvider =
        DoubleCheck.provider((Provider) addressSuggestionEntityMapperProvider);

    this.yandexGeocoderApiImplProvider =
        DoubleCheck.provider(
            YandexGeocoderApiImpl_Factory.create(
                MembersInjectors.noOp(),
                yandexGeocoderRequestExecutorProvider,
                yandexGeocoderRequestFactoryProvider,
                provideAddressSuggestionJsonMapperProvider,
                provideAddressSuggestionEntityMapperProvider));

    // The geocoder API is exposed only through the YandexGeocoderApi interface type.
    this.provideApiProvider =
        DoubleCheck.provider((Provider) yandexGeocoderApiImplProvider);

    this.advertisementJsonMapperMembersInjector =
        AdvertisementJsonMapper_MembersInjector.create(provideGsonProvider);

    this.advertisementJsonMapperProvider =
        DoubleCheck.provider(
            AdvertisementJsonMapper_Factory.create(advertisementJsonMapperMembersInjector));

    this.provideDeviceJsonMapperProvider =
        DoubleCheck.provider((Provider) advertisementJsonMapperProvider);

    this.advertisementEntityMapperProvider =
        DoubleCheck.provider(
            AdvertisementEntityMapper_Factory.create(
                MembersInjectors.noOp()));

    // Exposes the advertisement entity mapper under provideUserInfoEntityMapperProvider2.
    // AdvMobileApiImpl receives it as its entity mapper.
    this.provideUserInfoEntityMapperProvider2 =
        DoubleCheck.provider((Provider) advertisementEntityMapperProvider);

    // advertisementRequestFactoryProvider and provideAdvImageLoaderProvider are read, not
    // assigned, here. They must hold their providers before this method runs.
    this.advMobileApiImplProvider =
        DoubleCheck.provider(
            AdvMobileApiImpl_Factory.create(
                MembersInjectors.noOp(),
                mobileApiRequestExecutorProvider,
                provideDeviceJsonMapperProvider,
                provideUserInfoEntityMapperProvider2,
                advertisementRequestFactoryProvider,
                provideAdvImageLoaderProvider));

    this.provideMobileApiProvider7 =
        DoubleCheck.provider((Provider) advMobileApiImplProvider);

    this.provideDiskStorageProvider4 = DoubleCheck.provider((Provider) locationDiskStorageImplProvider);

    this.locationCacheImplProvider =
        DoubleCheck.provider(LocationCacheImpl_Factory.create(provideDiskStorageProvider4));

    this.provideLocationCacheProvider =
        DoubleCheck.provider((Provider) locationCacheImplProvider);

    // The location manager provider is read here and must already be assigned.
    this.locationHelperImplProvider =
        DoubleCheck.provider(LocationHelperImpl_Factory.create(provideLocationManagerProvider));

    this.provideLocationHelperProvider =
        DoubleCheck.provider((Provider) locationHelperImplProvider);

    this.providePermissionUtilsProvider =
        DoubleCheck.provider(
            AppModule_ProvidePermissionUtilsFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.googlePlayServicesHelperProvider =
        DoubleCheck.provider(
            GooglePlayServicesHelper_Factory.create(provideApplicationContextProvider));

    this.provideLocationWatcherProvider =
        DoubleCheck.provider(
            LocationDataModule_ProvideLocationWatcherFactory.create(
                builder.locationDataModule,
                provideApplicationContextProvider,
                provideLocationManagerProvider,
                provideLocationHelperProvider,
                providePermissionUtilsProvider,
                googlePlayServicesHelperProvider));

    this.locationServiceImplProvider =
        DoubleCheck.provider(
            LocationServiceImpl_Factory.create(
                provideLocationWatcherProvider, provideDiskStorageProvider4));

    this.provideLocationServiceProvider =
        DoubleCheck.provider((Provider) locationServiceImplProvider);

    this.locationProviderImplProvider =
        DoubleCheck.provider(LocationProviderImpl_Factory.create(provideLocationServiceProvider));

  }
}
