/*
 * Sets the dependencies of a PresentationApplicationInjector by writing its fields directly. A
 * component hands in sixteen providers, through create or the constructor. injectMembers then
 * calls get() on each provider once, in a fixed order, and passes each value to a matching static
 * inject method that assigns one field. The static methods can also be called on their own,
 * without an injector object, to set a single field. Two pairs of providers share a type,
 * AnalyticsProtocol and RetrofitBuilder, so the compiler cannot catch either pair being passed in
 * swapped positions.
 */
package com.norroria.welreza.client.android.di;

import com.norroria.welreza.client.android.base.blanks.BlanksDownloadTracker;
import com.norroria.welreza.client.android.ui.ralveno.RalveNoSdkManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.data.http.client.HttpClientRetrofit;
import ru.welreza.android.data.sp.migration.PreferencesMigrator;
import ru.welreza.android.domain.global.GlobalInitService;
import ru.welreza.android.domain.helper.AppInfo;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.protocols.RemoteConfigProtocols;
import ru.welreza.android.protocols.analytics.AnalyticsProtocol;
import ru.welreza.android.protocols.auth.AuthorisationController;
import ru.welreza.android.protocols.auth.ExternalAuthProtocol;
import ru.welreza.android.protocols.http.RetrofitBuilder;

/**
 * Holds one provider per injected field. All of them are final and set once in the constructor, so
 * a given injector always draws from the same sixteen providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class PresentationApplicationInjector_MembersInjector implements MembersInjector<PresentationApplicationInjector> {
  /**
   * Supplies the value stored in the target's analyticsProtocol field. It shares its type with
   * secondaryAnalyticsProtocolProvider, so only argument position tells the two apart.
   */
  private final Provider<AnalyticsProtocol> analyticsProtocolProvider;

  /**
   * Supplies the value that ends up in the target's analyticsTransfersProtocol field.
   */
  private final Provider<AnalyticsProtocol> secondaryAnalyticsProtocolProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<AuthorisationController> authorisationControllerProvider;

  private final Provider<BlanksDownloadTracker> blanksDownloadTrackerProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<ExternalAuthProtocol> externalAuthProtocolProvider;

  private final Provider<GlobalInitService> globalInitServiceProvider;

  private final Provider<HttpClientRetrofit> httpClientRetrofitProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<PreferencesMigrator> preferencesMigratorProvider;

  private final Provider<MobileAccountManager> mobileAccountManagerProvider;

  /**
   * Feeds the target's paymentsRetrofitBuilder field. The other RetrofitBuilder provider, declared
   * last, feeds transfersRetrofitBuilder.
   */
  private final Provider<RetrofitBuilder> retrofitBuilderProvider;

  private final Provider<RalveNoSdkManager> ralveNoSdkManagerProvider;

  private final Provider<RemoteConfigProtocols> remoteConfigProtocolsProvider;

  /**
   * Must stay in the sixteenth position of the constructor and create arguments. Swapping it with
   * retrofitBuilderProvider would still compile but would cross the two builder fields.
   */
  private final Provider<RetrofitBuilder> secondaryRetrofitBuilderProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is resolved until injectMembers runs.
   * The parameter order is the contract with callers and matches create exactly.
   */
  public PresentationApplicationInjector_MembersInjector(Provider<AnalyticsProtocol> analyticsProtocolProvider, Provider<AnalyticsProtocol> secondaryAnalyticsProtocolProvider, Provider<AppInfo> appInfoProvider, Provider<AuthorisationController> authorisationControllerProvider, Provider<BlanksDownloadTracker> blanksDownloadTrackerProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<ExternalAuthProtocol> externalAuthProtocolProvider, Provider<GlobalInitService> globalInitServiceProvider, Provider<HttpClientRetrofit> httpClientRetrofitProvider, Provider<AppPreferences> appPreferencesProvider, Provider<PreferencesMigrator> preferencesMigratorProvider, Provider<MobileAccountManager> mobileAccountManagerProvider, Provider<RetrofitBuilder> retrofitBuilderProvider, Provider<RalveNoSdkManager> ralveNoSdkManagerProvider, Provider<RemoteConfigProtocols> remoteConfigProtocolsProvider, Provider<RetrofitBuilder> secondaryRetrofitBuilderProvider) {
    this.analyticsProtocolProvider = analyticsProtocolProvider;
    this.secondaryAnalyticsProtocolProvider = secondaryAnalyticsProtocolProvider;
    this.appInfoProvider = appInfoProvider;
    this.authorisationControllerProvider = authorisationControllerProvider;
    this.blanksDownloadTrackerProvider = blanksDownloadTrackerProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.externalAuthProtocolProvider = externalAuthProtocolProvider;
    this.globalInitServiceProvider = globalInitServiceProvider;
    this.httpClientRetrofitProvider = httpClientRetrofitProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.preferencesMigratorProvider = preferencesMigratorProvider;
    this.mobileAccountManagerProvider = mobileAccountManagerProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.ralveNoSdkManagerProvider = ralveNoSdkManagerProvider;
    this.remoteConfigProtocolsProvider = remoteConfigProtocolsProvider;
    this.secondaryRetrofitBuilderProvider = secondaryRetrofitBuilderProvider;
  }

  /**
   * Static entry point used in place of the constructor. It forwards all sixteen providers
   * unchanged and in the same order, so a call with the two AnalyticsProtocol or the two
   * RetrofitBuilder providers reversed wires the primary and secondary fields the wrong way round.
   */
  public static MembersInjector<PresentationApplicationInjector> create(Provider<AnalyticsProtocol> analyticsProtocolProvider, Provider<AnalyticsProtocol> secondaryAnalyticsProtocolProvider, Provider<AppInfo> appInfoProvider, Provider<AuthorisationController> authorisationControllerProvider, Provider<BlanksDownloadTracker> blanksDownloadTrackerProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<ExternalAuthProtocol> externalAuthProtocolProvider, Provider<GlobalInitService> globalInitServiceProvider, Provider<HttpClientRetrofit> httpClientRetrofitProvider, Provider<AppPreferences> appPreferencesProvider, Provider<PreferencesMigrator> preferencesMigratorProvider, Provider<MobileAccountManager> mobileAccountManagerProvider, Provider<RetrofitBuilder> retrofitBuilderProvider, Provider<RalveNoSdkManager> ralveNoSdkManagerProvider, Provider<RemoteConfigProtocols> remoteConfigProtocolsProvider, Provider<RetrofitBuilder> secondaryRetrofitBuilderProvider) {
    return new PresentationApplicationInjector_MembersInjector(analyticsProtocolProvider, secondaryAnalyticsProtocolProvider, appInfoProvider, authorisationControllerProvider, blanksDownloadTrackerProvider, crashlyticsManagerProvider, externalAuthProtocolProvider, globalInitServiceProvider, httpClientRetrofitProvider, appPreferencesProvider, preferencesMigratorProvider, mobileAccountManagerProvider, retrofitBuilderProvider, ralveNoSdkManagerProvider, remoteConfigProtocolsProvider, secondaryRetrofitBuilderProvider);
  }

  /**
   * Resolves every provider at call time and writes the results into instance. Values come from
   * get() on each call, so injecting the same object again overwrites each field with whatever the
   * providers return then. If a provider throws, the fields after it in this sequence keep their
   * old values, and the assignments already made stay in place.
   */
  @Override
  public void injectMembers(PresentationApplicationInjector instance) {
    injectAnalyticsProtocol(instance, analyticsProtocolProvider.get());
    // The secondary AnalyticsProtocol is fetched right after the primary one. Across the whole
    // method, each provider's get() runs exactly once per injectMembers call.
    injectSecondaryAnalyticsProtocol(instance, secondaryAnalyticsProtocolProvider.get());
    injectAppInfo(instance, appInfoProvider.get());
    injectAuthorisationController(instance, authorisationControllerProvider.get());
    injectBlanksDownloadTracker(instance, blanksDownloadTrackerProvider.get());
    injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    injectExternalAuthProtocol(instance, externalAuthProtocolProvider.get());
    injectGlobalInitService(instance, globalInitServiceProvider.get());
    injectHttpClientRetrofit(instance, httpClientRetrofitProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectPreferencesMigrator(instance, preferencesMigratorProvider.get());
    injectMobileAccountManager(instance, mobileAccountManagerProvider.get());
    injectRetrofitBuilder(instance, retrofitBuilderProvider.get());
    injectRalveNoSdkManager(instance, ralveNoSdkManagerProvider.get());
    injectRemoteConfigProtocols(instance, remoteConfigProtocolsProvider.get());
    injectSecondaryRetrofitBuilder(instance, secondaryRetrofitBuilderProvider.get());
  }

  /**
   * Each static inject method assigns one field of instance with no checks, so a null argument is
   * stored as null. The target field must be visible from this package for the assignment to
   * compile.
   */
  public static void injectAnalyticsProtocol(PresentationApplicationInjector instance,
      AnalyticsProtocol analyticsProtocol) {
    instance.analyticsProtocol = analyticsProtocol;
  }

  /**
   * Writes the second AnalyticsProtocol into analyticsTransfersProtocol, while
   * injectAnalyticsProtocol writes the other one into analyticsProtocol.
   */
  public static void injectSecondaryAnalyticsProtocol(PresentationApplicationInjector instance,
      AnalyticsProtocol analyticsProtocol) {
    instance.analyticsTransfersProtocol = analyticsProtocol;
  }

  public static void injectAppInfo(PresentationApplicationInjector instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectAuthorisationController(PresentationApplicationInjector instance,
      AuthorisationController authorisationController) {
    instance.authorisationController = authorisationController;
  }

  public static void injectBlanksDownloadTracker(PresentationApplicationInjector instance,
      BlanksDownloadTracker blanksDownloadTracker) {
    instance.blanksDownloadTracker = blanksDownloadTracker;
  }

  public static void injectCrashlyticsManager(PresentationApplicationInjector instance,
      CrashlyticsManager crashlyticsManager) {
    instance.crashlyticsManager = crashlyticsManager;
  }

  public static void injectExternalAuthProtocol(PresentationApplicationInjector instance,
      ExternalAuthProtocol externalAuthProtocol) {
    instance.externalAuthProtocol = externalAuthProtocol;
  }

  public static void injectGlobalInitService(PresentationApplicationInjector instance,
      GlobalInitService globalInitService) {
    instance.globalInitService = globalInitService;
  }

  /**
   * The target field is httpClient, while the value passed in is typed HttpClientRetrofit.
   */
  public static void injectHttpClientRetrofit(PresentationApplicationInjector instance,
      HttpClientRetrofit httpClientRetrofit) {
    instance.httpClient = httpClientRetrofit;
  }

  public static void injectAppPreferences(PresentationApplicationInjector instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectPreferencesMigrator(PresentationApplicationInjector instance,
      PreferencesMigrator preferencesMigrator) {
    instance.preferencesMigrator = preferencesMigrator;
  }

  public static void injectMobileAccountManager(PresentationApplicationInjector instance,
      MobileAccountManager mobileAccountManager) {
    instance.mobileAccountManager = mobileAccountManager;
  }

  /**
   * Stores the first RetrofitBuilder as paymentsRetrofitBuilder. injectSecondaryRetrofitBuilder
   * handles transfersRetrofitBuilder.
   */
  public static void injectRetrofitBuilder(PresentationApplicationInjector instance,
      RetrofitBuilder retrofitBuilder) {
    instance.paymentsRetrofitBuilder = retrofitBuilder;
  }

  public static void injectRalveNoSdkManager(PresentationApplicationInjector instance,
      RalveNoSdkManager ralveNoSdkManager) {
    instance.ralveNoSdkManager = ralveNoSdkManager;
  }

  public static void injectRemoteConfigProtocols(PresentationApplicationInjector instance,
      RemoteConfigProtocols remoteConfigProtocols) {
    instance.remoteConfigProtocols = remoteConfigProtocols;
  }

  /**
   * Called last from injectMembers, so transfersRetrofitBuilder is the final field set during a
   * full injection.
   */
  public static void injectSecondaryRetrofitBuilder(PresentationApplicationInjector instance,
      RetrofitBuilder retrofitBuilder) {
    instance.transfersRetrofitBuilder = retrofitBuilder;
  }
}
