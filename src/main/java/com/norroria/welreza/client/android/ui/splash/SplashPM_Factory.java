/*
 * Dagger factory that builds a SplashPM from fourteen providers. get asks every provider for a
 * value on each call and passes the results, by position, to newInstance, which calls the SplashPM
 * constructor. Nothing is cached, so every get returns a new presentation model.
 * DaggerSplashComponent constructs SplashPM itself with the same argument order, so both paths
 * must stay aligned with the constructor's parameter list.
 */
package com.norroria.welreza.client.android.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.data.splash.DetectorOfAppChanges;
import ru.welreza.android.data.sync.SyncAdaptersHelper;
import ru.welreza.android.domain.access.ServerAccessService;
import ru.welreza.android.domain.access.ServiceApiAvailabilityDetector;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.SynchronizationUnit;
import ru.welreza.android.domain.provider.api.AdvMobileApi;
import ru.welreza.android.domain.splash.FeaturesSplashController;
import ru.welreza.android.domain.splash.ImageSplashController;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.entities.deviceregistration.PushProviderType;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashPM_Factory implements Factory<SplashPM> {
  /**
   * Feeds the first constructor argument; the component fills this slot from its scheduler
   * binding.
   */
  private Provider<Scheduler> schedulerProvider;

  /**
   * Feeds the second Scheduler argument; the component fills this slot with the main-thread
   * scheduler. Both fields share the Scheduler type, so swapping them would still compile.
   */
  private Provider<Scheduler> observeSchedulerProvider;

  private Provider<SynchronizationUnit> synchronizationUnitProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<ServerAccessService> serverAccessServiceProvider;

  /**
   * Resolved on every get, so the controller is new per SplashPM only if this provider creates a
   * new one each time.
   */
  private Provider<FeaturesSplashController> featuresSplashControllerProvider;

  private Provider<ImageSplashController> imageSplashControllerProvider;

  private Provider<DetectorOfAppChanges> detectorOfAppChangesProvider;

  private Provider<AdvMobileApi> advMobileApiProvider;

  private Provider<SyncAdaptersHelper> syncAdaptersHelperProvider;

  private Provider<ServiceApiAvailabilityDetector> serviceApiAvailabilityDetectorProvider;

  private Provider<PushProviderType> pushProviderTypeProvider;

  private Provider<PermissionUtils> permissionUtilsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Stores all fourteen providers without calling any of them.
   */
  public SplashPM_Factory(Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<SynchronizationUnit> synchronizationUnitProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<ServerAccessService> serverAccessServiceProvider,
      Provider<FeaturesSplashController> featuresSplashControllerProvider,
      Provider<ImageSplashController> imageSplashControllerProvider,
      Provider<DetectorOfAppChanges> detectorOfAppChangesProvider,
      Provider<AdvMobileApi> advMobileApiProvider,
      Provider<SyncAdaptersHelper> syncAdaptersHelperProvider,
      Provider<ServiceApiAvailabilityDetector> serviceApiAvailabilityDetectorProvider,
      Provider<PushProviderType> pushProviderTypeProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.schedulerProvider = schedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
    this.synchronizationUnitProvider = synchronizationUnitProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.serverAccessServiceProvider = serverAccessServiceProvider;
    this.featuresSplashControllerProvider = featuresSplashControllerProvider;
    this.imageSplashControllerProvider = imageSplashControllerProvider;
    this.detectorOfAppChangesProvider = detectorOfAppChangesProvider;
    this.advMobileApiProvider = advMobileApiProvider;
    this.syncAdaptersHelperProvider = syncAdaptersHelperProvider;
    this.serviceApiAvailabilityDetectorProvider = serviceApiAvailabilityDetectorProvider;
    this.pushProviderTypeProvider = pushProviderTypeProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public SplashPM get() {
    // Each get resolves every provider again in parameter order, so a provider that creates new
    // objects yields fresh dependencies for each SplashPM.
    return newInstance(schedulerProvider.get(), observeSchedulerProvider.get(), synchronizationUnitProvider.get(), crashlyticsManagerProvider.get(), serverAccessServiceProvider.get(), featuresSplashControllerProvider.get(), imageSplashControllerProvider.get(), detectorOfAppChangesProvider.get(), advMobileApiProvider.get(), syncAdaptersHelperProvider.get(), serviceApiAvailabilityDetectorProvider.get(), pushProviderTypeProvider.get(), permissionUtilsProvider.get(), appPreferencesProvider.get());
  }

  /**
   * Both Scheduler parameters have the same type, so their order alone separates scheduler from
   * observeScheduler.
   */
  public static SplashPM newInstance(Scheduler scheduler, Scheduler observeScheduler,
      SynchronizationUnit synchronizationUnit, CrashlyticsManager crashlyticsManager,
      ServerAccessService serverAccessService, FeaturesSplashController featuresSplashController,
      ImageSplashController imageSplashController, DetectorOfAppChanges detectorOfAppChanges,
      AdvMobileApi advMobileApi, SyncAdaptersHelper syncAdaptersHelper,
      ServiceApiAvailabilityDetector serviceApiAvailabilityDetector,
      PushProviderType pushProviderType, PermissionUtils permissionUtils,
      AppPreferences appPreferences) {
    // Argument order must match the SplashPM constructor exactly; type checking catches most
    // mistakes here but not a swap of the two schedulers.
    return new SplashPM(scheduler, observeScheduler, synchronizationUnit, crashlyticsManager, serverAccessService, featuresSplashController, imageSplashController, detectorOfAppChanges, advMobileApi, syncAdaptersHelper, serviceApiAvailabilityDetector, pushProviderType, permissionUtils, appPreferences);
  }
}
