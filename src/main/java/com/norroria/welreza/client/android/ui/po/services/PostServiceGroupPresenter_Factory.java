/*
 * Dagger factory that builds a PostServiceGroupPresenter in two stages. The constructor, called
 * through newInstance, takes only GetPostServices and CheckApiVersion. get() then sets the
 * sign-out use case, the CrashlyticsManager and the Scheduler through
 * BasePresenterImpl_MembersInjector, so a presenter built with newInstance alone lacks those three
 * members. Each get() call asks every provider again and returns a new presenter.
 */
package com.norroria.welreza.client.android.ui.po.services;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.po.GetPostServices;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostServiceGroupPresenter_Factory implements Factory<PostServiceGroupPresenter> {
  private Provider<GetPostServices> servicesProvider;

  private Provider<CheckApiVersion> versionProvider;

  private Provider<SignOut> signOutProvider;

  private Provider<CrashlyticsManager> crashlyticsProvider;

  private Provider<Scheduler> schedulerProvider;

  // The providers are stored, not called, so no dependency is resolved until get() runs.
  public PostServiceGroupPresenter_Factory(Provider<GetPostServices> servicesProvider,
      Provider<CheckApiVersion> versionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsProvider, Provider<Scheduler> schedulerProvider) {
    this.servicesProvider = servicesProvider;
    this.versionProvider = versionProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PostServiceGroupPresenter_Factory create(Provider<GetPostServices> servicesProvider,
      Provider<CheckApiVersion> versionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsProvider, Provider<Scheduler> schedulerProvider) {
    return new PostServiceGroupPresenter_Factory(servicesProvider, versionProvider, signOutProvider,
        crashlyticsProvider, schedulerProvider);
  }

  @Override
  public PostServiceGroupPresenter get() {
    // Member injection must follow construction, because these three values belong to the base
    // presenter and the constructor does not take them.
    PostServiceGroupPresenter instance = newInstance(servicesProvider.get(), versionProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  public static PostServiceGroupPresenter newInstance(GetPostServices services,
      CheckApiVersion version) {
    return new PostServiceGroupPresenter(services, version);
  }
}
