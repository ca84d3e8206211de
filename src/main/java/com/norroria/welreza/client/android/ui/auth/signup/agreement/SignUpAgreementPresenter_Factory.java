/*
 * Builds a SignUpAgreementPresenter in two steps. First the constructor receives the API-version
 * check, user-agreement use case and parcel-by-phone API. Then the sign-out use case,
 * crash-reporting manager and scheduler are written into fields inherited from BasePresenterImpl
 * through BasePresenterImpl_MembersInjector. Every call to get resolves all six providers again
 * and returns a new presenter. SignUpAgreementPresenter_MembersInjector injects nothing, so this
 * factory is where every presenter dependency is supplied.
 */
package com.norroria.welreza.client.android.ui.auth.signup.agreement;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.GetUserAgreement;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpAgreementPresenter_Factory implements Factory<SignUpAgreementPresenter> {
  /**
   * The factory holds providers rather than values, so nothing is resolved until get runs, and
   * each get resolves the dependencies again.
   */
  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<GetUserAgreement> getUserAgreementProvider;

  private final Provider<ParcelByPhoneApi> parcelByPhoneApiProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public SignUpAgreementPresenter_Factory(Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<GetUserAgreement> getUserAgreementProvider,
      Provider<ParcelByPhoneApi> parcelByPhoneApiProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.getUserAgreementProvider = getUserAgreementProvider;
    this.parcelByPhoneApiProvider = parcelByPhoneApiProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SignUpAgreementPresenter get() {
    // Three values are resolved for the constructor, and the other three follow below, one
    // provider get call each.
    SignUpAgreementPresenter instance = newInstance(checkApiVersionProvider.get(), getUserAgreementProvider.get(), parcelByPhoneApiProvider.get());
    // These three values are set only after construction, so the presenter's constructor cannot
    // rely on sign-out, crash reporting or the scheduler. They are still unset while it runs.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Only stores the six providers. None is resolved at this point.
   */
  public static SignUpAgreementPresenter_Factory create(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<GetUserAgreement> getUserAgreementProvider,
      Provider<ParcelByPhoneApi> parcelByPhoneApiProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SignUpAgreementPresenter_Factory(checkApiVersionProvider, getUserAgreementProvider, parcelByPhoneApiProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Creates the presenter without the base-class injections. A caller that uses this directly must
   * set the sign-out, crash-reporting and scheduler fields itself, as get does.
   */
  public static SignUpAgreementPresenter newInstance(CheckApiVersion checkApiVersion,
      GetUserAgreement getUserAgreement, ParcelByPhoneApi parcelByPhoneApi) {
    return new SignUpAgreementPresenter(checkApiVersion, getUserAgreement, parcelByPhoneApi);
  }
}
