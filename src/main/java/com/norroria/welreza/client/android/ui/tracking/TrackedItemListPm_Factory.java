/*
 * Builds TrackedItemListPm objects from twenty-nine providers, one for each constructor argument.
 * The constructor only stores the providers. get() calls every provider and passes the results to
 * newInstance, which hands them on in the same order to the TrackedItemListPm constructor.
 * newInstance is static, so a caller that already holds all twenty-nine objects can build a
 * TrackedItemListPm without providers. Adding, removing or reordering a dependency means changing
 * the field list, the constructor, newInstance and get() together, because all four rely on the
 * same positional order.
 */
package com.norroria.welreza.client.android.ui.tracking;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.ShortSearchTrackedItemViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list.ShortTrackedItemViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.NetworkStateManager;
import ru.welreza.android.data.provider.api.PollsApiImpl;
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityService;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.qr.QrCodeGenerationService;
import ru.welreza.android.domain.repository.ArchiveRepository;
import ru.welreza.android.domain.repository.SecureDataRepository;
import ru.welreza.android.domain.repository.StoriesRepository;
import ru.welreza.android.domain.ti.HideTrackingService;
import ru.welreza.android.domain.usecase.auth.GetAndClearUserChangedFlag;
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache;
import ru.welreza.android.domain.usecase.ti.DeleteTrackedItems;
import ru.welreza.android.domain.usecase.ti.GetExtraSymbolPosition;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItems;
import ru.welreza.android.domain.usecase.ti.SearchCachedTrackedItems;
import ru.welreza.android.domain.usecase.ti.UpdateTrackedItem;
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.domain.usecase.ud.NotificationStateModel;
import ru.welreza.android.repository.SettingsRepository;
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector;
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemListPm_Factory implements Factory<TrackedItemListPm> {
  /**
   * Supplies argument 1 of 29, and since get() evaluates left to right this provider is always
   * asked first.
   */
  private Provider<RalveNoPm> ralveNoPmProvider;

  /**
   * Supplies argument 2, the StoriesRepository, obtained right after the RalveNoPm.
   */
  private Provider<StoriesRepository> storiesRepositoryProvider;

  /**
   * Supplies argument 3, the GetRecentTrackedItems object.
   */
  private Provider<GetRecentTrackedItems> getRecentTrackedItemsProvider;

  /**
   * Supplies argument 4, the mapper for short tracked item view models.
   */
  private Provider<ShortTrackedItemViewModelMapper> shortTrackedItemViewModelMapperProvider;

  /**
   * Supplies argument 5, the mapper used for short search results.
   */
  private Provider<ShortSearchTrackedItemViewModelMapper> shortSearchTrackedItemViewModelMapperProvider;

  /**
   * Supplies argument 6, the ArchiveRepository.
   */
  private Provider<ArchiveRepository> archiveRepositoryProvider;

  /**
   * Supplies argument 7, the UpdateTrackedItem object.
   */
  private Provider<UpdateTrackedItem> updateTrackedItemProvider;

  /**
   * Supplies argument 8, the DeleteTrackedItems object.
   */
  private Provider<DeleteTrackedItems> deleteTrackedItemsProvider;

  /**
   * Supplies argument 9, the SearchCachedTrackedItems object.
   */
  private Provider<SearchCachedTrackedItems> searchCachedTrackedItemsProvider;

  /**
   * Supplies argument 10, the ClearTrackedItemCache object.
   */
  private Provider<ClearTrackedItemCache> clearTrackedItemCacheProvider;

  /**
   * Supplies argument 11, the UserTrackedItemsFilters object.
   */
  private Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider;

  /**
   * Supplies argument 12, and the same NotificationStateModel type is also exposed by
   * TrackingComponent.
   */
  private Provider<NotificationStateModel> notificationStateModelProvider;

  /**
   * Supplies argument 13, the GetExtraSymbolPosition object.
   */
  private Provider<GetExtraSymbolPosition> getExtraSymbolPositionProvider;

  /**
   * Supplies argument 14, the ValidateBarcode object.
   */
  private Provider<ValidateBarcode> validateBarcodeProvider;

  /**
   * Supplies argument 15, and because the type is the concrete PollsApiImpl class, the graph must
   * bind that class itself rather than an interface.
   */
  private Provider<PollsApiImpl> pollsApiImplProvider;

  /**
   * Supplies argument 16, the NetworkStateManager.
   */
  private Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Supplies argument 17, the GetAndClearUserChangedFlag object.
   */
  private Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider;

  /**
   * Supplies argument 18, the MobileAccountManager.
   */
  private Provider<MobileAccountManager> mobileAccountManagerProvider;

  /**
   * Supplies argument 19, the NotificationEventsSourceContainer.
   */
  private Provider<NotificationEventsSourceContainer> notificationEventsSourceContainerProvider;

  /**
   * Supplies argument 20, the AnalyticsManager.
   */
  private Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies argument 21, the SettingsRepository.
   */
  private Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Supplies argument 22, the GetUserInfo object.
   */
  private Provider<GetUserInfo> getUserInfoProvider;

  /**
   * Supplies argument 23, the GetCachedUser object.
   */
  private Provider<GetCachedUser> getCachedUserProvider;

  /**
   * Supplies argument 24, the QrFeatureActivator.
   */
  private Provider<QrFeatureActivator> qrFeatureActivatorProvider;

  /**
   * Supplies argument 25, the QrCodeGenerationService.
   */
  private Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider;

  /**
   * Supplies argument 26, the SecureDataRepository.
   */
  private Provider<SecureDataRepository> secureDataRepositoryProvider;

  /**
   * Supplies argument 27, the HideTrackingService.
   */
  private Provider<HideTrackingService> hideTrackingServiceProvider;

  /**
   * Supplies argument 28, the QrWithoutSmsAvailabilityService.
   */
  private Provider<QrWithoutSmsAvailabilityService> qrWithoutSmsAvailabilityServiceProvider;

  /**
   * Supplies the last argument, number 29. It is asked last, so it is never called if any earlier
   * provider throws. The same type is also injected into TrackedItemListFragment.
   */
  private Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider;

  /**
   * Stores each provider in the field of the same name. Nothing is called and no null is checked,
   * so a null provider fails with a NullPointerException only when get() reaches it.
   */
  public TrackedItemListPm_Factory(Provider<RalveNoPm> ralveNoPmProvider,
      Provider<StoriesRepository> storiesRepositoryProvider,
      Provider<GetRecentTrackedItems> getRecentTrackedItemsProvider,
      Provider<ShortTrackedItemViewModelMapper> shortTrackedItemViewModelMapperProvider,
      Provider<ShortSearchTrackedItemViewModelMapper> shortSearchTrackedItemViewModelMapperProvider,
      Provider<ArchiveRepository> archiveRepositoryProvider,
      Provider<UpdateTrackedItem> updateTrackedItemProvider,
      Provider<DeleteTrackedItems> deleteTrackedItemsProvider,
      Provider<SearchCachedTrackedItems> searchCachedTrackedItemsProvider,
      Provider<ClearTrackedItemCache> clearTrackedItemCacheProvider,
      Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider,
      Provider<NotificationStateModel> notificationStateModelProvider,
      Provider<GetExtraSymbolPosition> getExtraSymbolPositionProvider,
      Provider<ValidateBarcode> validateBarcodeProvider,
      Provider<PollsApiImpl> pollsApiImplProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<GetAndClearUserChangedFlag> getAndClearUserChangedFlagProvider,
      Provider<MobileAccountManager> mobileAccountManagerProvider,
      Provider<NotificationEventsSourceContainer> notificationEventsSourceContainerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetUserInfo> getUserInfoProvider,
      Provider<GetCachedUser> getCachedUserProvider,
      Provider<QrFeatureActivator> qrFeatureActivatorProvider,
      Provider<QrCodeGenerationService> qrCodeGenerationServiceProvider,
      Provider<SecureDataRepository> secureDataRepositoryProvider,
      Provider<HideTrackingService> hideTrackingServiceProvider,
      Provider<QrWithoutSmsAvailabilityService> qrWithoutSmsAvailabilityServiceProvider,
      Provider<MobileAdsFeatureInjector> mobileAdsFeatureInjectorProvider) {
    this.ralveNoPmProvider = ralveNoPmProvider;
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.getRecentTrackedItemsProvider = getRecentTrackedItemsProvider;
    this.shortTrackedItemViewModelMapperProvider = shortTrackedItemViewModelMapperProvider;
    this.shortSearchTrackedItemViewModelMapperProvider = shortSearchTrackedItemViewModelMapperProvider;
    this.archiveRepositoryProvider = archiveRepositoryProvider;
    this.updateTrackedItemProvider = updateTrackedItemProvider;
    this.deleteTrackedItemsProvider = deleteTrackedItemsProvider;
    this.searchCachedTrackedItemsProvider = searchCachedTrackedItemsProvider;
    this.clearTrackedItemCacheProvider = clearTrackedItemCacheProvider;
    this.userTrackedItemsFiltersProvider = userTrackedItemsFiltersProvider;
    this.notificationStateModelProvider = notificationStateModelProvider;
    this.getExtraSymbolPositionProvider = getExtraSymbolPositionProvider;
    this.validateBarcodeProvider = validateBarcodeProvider;
    this.pollsApiImplProvider = pollsApiImplProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.getAndClearUserChangedFlagProvider = getAndClearUserChangedFlagProvider;
    this.mobileAccountManagerProvider = mobileAccountManagerProvider;
    this.notificationEventsSourceContainerProvider = notificationEventsSourceContainerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getUserInfoProvider = getUserInfoProvider;
    this.getCachedUserProvider = getCachedUserProvider;
    this.qrFeatureActivatorProvider = qrFeatureActivatorProvider;
    this.qrCodeGenerationServiceProvider = qrCodeGenerationServiceProvider;
    this.secureDataRepositoryProvider = secureDataRepositoryProvider;
    this.hideTrackingServiceProvider = hideTrackingServiceProvider;
    this.qrWithoutSmsAvailabilityServiceProvider = qrWithoutSmsAvailabilityServiceProvider;
    this.mobileAdsFeatureInjectorProvider = mobileAdsFeatureInjectorProvider;
  }

  /**
   * Passes its twenty-nine arguments through unchanged and in the same order. Nothing is validated
   * here, so any null reaches the TrackedItemListPm constructor as is.
   */
  public static TrackedItemListPm newInstance(RalveNoPm ralveNoPm,
      StoriesRepository storiesRepository, GetRecentTrackedItems getRecentTrackedItems,
      ShortTrackedItemViewModelMapper shortTrackedItemViewModelMapper,
      ShortSearchTrackedItemViewModelMapper shortSearchTrackedItemViewModelMapper,
      ArchiveRepository archiveRepository, UpdateTrackedItem updateTrackedItem,
      DeleteTrackedItems deleteTrackedItems, SearchCachedTrackedItems searchCachedTrackedItems,
      ClearTrackedItemCache clearTrackedItemCache, UserTrackedItemsFilters userTrackedItemsFilters,
      NotificationStateModel notificationStateModel, GetExtraSymbolPosition getExtraSymbolPosition,
      ValidateBarcode validateBarcode, PollsApiImpl pollsApiImpl,
      NetworkStateManager networkStateManager, GetAndClearUserChangedFlag getAndClearUserChangedFlag,
      MobileAccountManager mobileAccountManager,
      NotificationEventsSourceContainer notificationEventsSourceContainer,
      AnalyticsManager analyticsManager, SettingsRepository settingsRepository,
      GetUserInfo getUserInfo, GetCachedUser getCachedUser, QrFeatureActivator qrFeatureActivator,
      QrCodeGenerationService qrCodeGenerationService, SecureDataRepository secureDataRepository,
      HideTrackingService hideTrackingService,
      QrWithoutSmsAvailabilityService qrWithoutSmsAvailabilityService,
      MobileAdsFeatureInjector mobileAdsFeatureInjector) {
    return new TrackedItemListPm(ralveNoPm, storiesRepository, getRecentTrackedItems, shortTrackedItemViewModelMapper, shortSearchTrackedItemViewModelMapper, archiveRepository, updateTrackedItem, deleteTrackedItems, searchCachedTrackedItems, clearTrackedItemCache, userTrackedItemsFilters, notificationStateModel, getExtraSymbolPosition, validateBarcode, pollsApiImpl, networkStateManager, getAndClearUserChangedFlag, mobileAccountManager, notificationEventsSourceContainer, analyticsManager, settingsRepository, getUserInfo, getCachedUser, qrFeatureActivator, qrCodeGenerationService, secureDataRepository, hideTrackingService, qrWithoutSmsAvailabilityService, mobileAdsFeatureInjector);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order, from
   * ralveNoPm to mobileAdsFeatureInjector. If one throws, the providers after it are never
   * called. Each call builds a new TrackedItemListPm and nothing here caches it, so a caller that
   * needs a single instance has to keep the one it got.
   */
  @Override
  public TrackedItemListPm get() {
    // All twenty-nine arguments have distinct types, so a provider call listed out of order here
    // fails to compile instead of passing the wrong object.
    return newInstance(ralveNoPmProvider.get(), storiesRepositoryProvider.get(), getRecentTrackedItemsProvider.get(), shortTrackedItemViewModelMapperProvider.get(), shortSearchTrackedItemViewModelMapperProvider.get(), archiveRepositoryProvider.get(), updateTrackedItemProvider.get(), deleteTrackedItemsProvider.get(), searchCachedTrackedItemsProvider.get(), clearTrackedItemCacheProvider.get(), userTrackedItemsFiltersProvider.get(), notificationStateModelProvider.get(), getExtraSymbolPositionProvider.get(), validateBarcodeProvider.get(), pollsApiImplProvider.get(), networkStateManagerProvider.get(), getAndClearUserChangedFlagProvider.get(), mobileAccountManagerProvider.get(), notificationEventsSourceContainerProvider.get(), analyticsManagerProvider.get(), settingsRepositoryProvider.get(), getUserInfoProvider.get(), getCachedUserProvider.get(), qrFeatureActivatorProvider.get(), qrCodeGenerationServiceProvider.get(), secureDataRepositoryProvider.get(), hideTrackingServiceProvider.get(), qrWithoutSmsAvailabilityServiceProvider.get(), mobileAdsFeatureInjectorProvider.get());
  }
}
