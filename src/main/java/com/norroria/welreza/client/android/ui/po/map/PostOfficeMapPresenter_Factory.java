/*
 * Builds PostOfficeMapPresenter instances for Dagger from six providers. Three providers feed the
 * constructor. The other three supply the SignOut, CrashlyticsManager and Scheduler that
 * BasePresenterImpl_MembersInjector sets on the base class afterwards. create only wraps the
 * providers. get makes a fresh presenter and pulls from every provider on each call, so any reuse
 * of dependencies depends on the providers themselves.
 */
package com.norroria.welreza.client.android.ui.po.map;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.utils.PermissionUtils;
import ru.welreza.core.utils.LocationHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeMapPresenter_Factory implements Factory<PostOfficeMapPresenter> {
  private Provider<GeolocationRepository> repositoryProvider;

  private Provider<PermissionUtils> utilsProvider;

  private Provider<LocationHelper> helperProvider;

  private Provider<SignOut> signOutProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  public PostOfficeMapPresenter_Factory(Provider<GeolocationRepository> repositoryProvider,
      Provider<PermissionUtils> utilsProvider, Provider<LocationHelper> helperProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
    this.helperProvider = helperProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PostOfficeMapPresenter_Factory create(
      Provider<GeolocationRepository> repositoryProvider, Provider<PermissionUtils> utilsProvider,
      Provider<LocationHelper> helperProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PostOfficeMapPresenter_Factory(repositoryProvider, utilsProvider, helperProvider,
        signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Only calls the constructor; a presenter made here directly has none of its base-class members
   * injected.
   */
  public static PostOfficeMapPresenter newInstance(GeolocationRepository repository,
      PermissionUtils utils, LocationHelper helper) {
    return new PostOfficeMapPresenter(repository, utils, helper);
  }

  @Override
  public PostOfficeMapPresenter get() {
    // Construction comes first because the member injections below need an existing instance.
    PostOfficeMapPresenter instance = newInstance(repositoryProvider.get(), utilsProvider.get(), helperProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }
}
