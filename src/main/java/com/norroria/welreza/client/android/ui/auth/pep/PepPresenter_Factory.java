/*
 * Produces a fully wired PepPresenter in two steps. get first builds it through newInstance from
 * six provider values: activation info use case, view model mapper, web helper, PEP model, API
 * version check and log sender. It then sets the inherited sign out, crash reporting and scheduler
 * fields through BasePresenterImpl_MembersInjector. newInstance alone returns a presenter without
 * those three fields, so any caller using it directly must perform the same injection, as
 * DaggerPepComponent does.
 */
package com.norroria.welreza.client.android.ui.auth.pep;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.auth.pep.viewmodel.PepActivationInfoViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.SendLogToBack;
import ru.welreza.android.domain.helper.WebHelper;
import ru.welreza.android.domain.model.PepModel;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.GetPepActivationInfo;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PepPresenter_Factory implements Factory<PepPresenter> {
  // All nine providers are raw and non-final; values are cast in get, so a mismatched provider
  // surfaces there as a ClassCastException.
  private Provider infoProvider;

  private Provider mapperProvider;

  private Provider webHelperProvider;

  private Provider pepModelProvider;

  private Provider checkApiVersionProvider;

  private Provider sendLogToBackProvider;

  private Provider signOutProvider;

  private Provider crashlyticsManagerProvider;

  // Scheduler handed to the base presenter by member injection, not through the constructor.
  private Provider schedulerProvider;

  public PepPresenter_Factory(Provider infoProvider, Provider mapperProvider,
      Provider webHelperProvider, Provider pepModelProvider, Provider checkApiVersionProvider,
      Provider sendLogToBackProvider, Provider signOutProvider,
      Provider crashlyticsManagerProvider, Provider schedulerProvider) {
    this.infoProvider = infoProvider;
    this.mapperProvider = mapperProvider;
    this.webHelperProvider = webHelperProvider;
    this.pepModelProvider = pepModelProvider;
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.sendLogToBackProvider = sendLogToBackProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  // Only stores the providers; none is queried until get is called.
  public static PepPresenter_Factory create(Provider infoProvider, Provider mapperProvider,
      Provider webHelperProvider, Provider pepModelProvider, Provider checkApiVersionProvider,
      Provider sendLogToBackProvider, Provider signOutProvider,
      Provider crashlyticsManagerProvider, Provider schedulerProvider) {
    return new PepPresenter_Factory(infoProvider, mapperProvider, webHelperProvider,
        pepModelProvider, checkApiVersionProvider, sendLogToBackProvider, signOutProvider,
        crashlyticsManagerProvider, schedulerProvider);
  }

  // Constructor-only path: the returned presenter still lacks its sign out, crash reporting and
  // scheduler fields.
  public static PepPresenter newInstance(GetPepActivationInfo info,
      PepActivationInfoViewModelMapper mapper, WebHelper webHelper, PepModel pepModel,
      CheckApiVersion checkApiVersion, SendLogToBack sendLogToBack) {
    return new PepPresenter(info, mapper, webHelper, pepModel, checkApiVersion, sendLogToBack);
  }

  // A new presenter and fresh provider values are obtained on each call; member injection runs
  // after construction, so the constructor cannot see the injected fields.
  @Override
  public PepPresenter get() {
    PepPresenter instance = newInstance((GetPepActivationInfo) infoProvider.get(), (PepActivationInfoViewModelMapper) mapperProvider.get(), (WebHelper) webHelperProvider.get(), (PepModel) pepModelProvider.get(), (CheckApiVersion) checkApiVersionProvider.get(), (SendLogToBack) sendLogToBackProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) schedulerProvider.get());
    return instance;
  }
}
