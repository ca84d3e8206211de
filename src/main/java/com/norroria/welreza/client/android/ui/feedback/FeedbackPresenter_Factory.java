/*
 * Dagger factory for FeedbackPresenter that combines constructor injection with member injection
 * into the presenter's base class. It holds six providers: three feed the constructor through
 * newInstance, and three supply the SignOut, CrashlyticsManager and Scheduler that
 * BasePresenterImpl_MembersInjector sets afterwards. get() runs these steps in that order on every
 * call and returns a fresh presenter. This factory caches nothing, so the @PerActivity scope on
 * the presenter is not enforced here.
 */
package com.norroria.welreza.client.android.ui.feedback;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.fb.SetAppEvaluated;
import ru.welreza.android.domain.usecase.setting.LoadSupportPhone;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<LoadSupportPhone> loadSupportPhoneProvider;

  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<SetAppEvaluated> setAppEvaluatedProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public FeedbackPresenter_Factory(Provider<LoadSupportPhone> loadSupportPhoneProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SetAppEvaluated> setAppEvaluatedProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.loadSupportPhoneProvider = loadSupportPhoneProvider;
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.setAppEvaluatedProvider = setAppEvaluatedProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The constructor must run before the member injectors, because they write fields of the
    // object it returns; each provider is queried once per get().
    FeedbackPresenter presenter = newInstance(
        loadSupportPhoneProvider.get(),
        checkApiVersionProvider.get(),
        setAppEvaluatedProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(presenter, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(presenter,
        crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(presenter, schedulerProvider.get());
    return presenter;
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public static FeedbackPresenter_Factory create(
      Provider<LoadSupportPhone> loadSupportPhoneProvider,
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<SetAppEvaluated> setAppEvaluatedProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new FeedbackPresenter_Factory(
        loadSupportPhoneProvider, checkApiVersionProvider, setAppEvaluatedProvider, signOutProvider,
        crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Returns a presenter whose base-class fields are still unset; only get() adds the SignOut,
   * CrashlyticsManager and Scheduler.
   */
  public static FeedbackPresenter newInstance(LoadSupportPhone loadSupportPhone,
      CheckApiVersion checkApiVersion, SetAppEvaluated setAppEvaluated) {
    return new FeedbackPresenter(loadSupportPhone, checkApiVersion, setAppEvaluated);
  }
}
