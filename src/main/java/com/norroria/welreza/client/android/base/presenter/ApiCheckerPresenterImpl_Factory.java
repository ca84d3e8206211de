/*
 * Dagger factory for ApiCheckerPresenterImpl that holds four providers: one for the constructor's
 * API-version check and three for base-presenter fields. get() constructs the presenter, then
 * injects sign-out, the crash reporter and the scheduler through BasePresenterImpl's static
 * injectors. The presenter it returns therefore has all four dependencies set.
 */
package com.norroria.welreza.client.android.base.presenter;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiCheckerPresenterImpl_Factory<V extends ApiCheckerView> implements Factory<ApiCheckerPresenterImpl<V>> {
  private Provider<CheckApiVersion> checkApiVersionProvider;

  private Provider<SignOut> signOutProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  public ApiCheckerPresenterImpl_Factory(Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only wires the providers. Nothing is built until get() runs.
   */
  public static <V extends ApiCheckerView> ApiCheckerPresenterImpl_Factory<V> create(
      Provider<CheckApiVersion> checkApiVersionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ApiCheckerPresenterImpl_Factory<V>(checkApiVersionProvider, signOutProvider,
        crashlyticsManagerProvider, schedulerProvider);
  }

  @Override
  public ApiCheckerPresenterImpl<V> get() {
    // Construction needs only the version check. The other dependencies are applied afterwards, in
    // the same order the members injector uses.
    ApiCheckerPresenterImpl<V> instance = newInstance(checkApiVersionProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    // The scheduler is not written to a field directly. It is passed to updateScheduler, so that
    // method's logic runs during injection.
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Builds the presenter without any field injection. Direct callers must set the base fields
   * themselves.
   */
  public static <V extends ApiCheckerView> ApiCheckerPresenterImpl<V> newInstance(
      CheckApiVersion checkApiVersion) {
    return new ApiCheckerPresenterImpl<>(checkApiVersion);
  }
}
