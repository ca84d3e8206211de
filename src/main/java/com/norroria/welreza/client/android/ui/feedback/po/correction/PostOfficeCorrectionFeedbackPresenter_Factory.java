/*
 * Dagger-generated factory for the correction presenter, holding one Provider per dependency. get
 * pulls the five constructor dependencies and builds the presenter through newInstance. It then
 * sets the sign-out use case, the crash reporting manager and the scheduler through
 * BasePresenterImpl_MembersInjector, since those are base presenter members rather than
 * constructor arguments. Nothing is resolved from the providers until get is called.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.ConnectivityHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.fb.CorrectPostOfficeData;
import ru.welreza.android.domain.usecase.po.GetPostOffice;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostOfficeCorrectionFeedbackPresenter_Factory implements Factory<PostOfficeCorrectionFeedbackPresenter> {
  private final Provider<GetPostOffice> getPostOfficeProvider;

  private final Provider<CorrectPostOfficeData> correctDataProvider;

  private final Provider<PostOfficeDetailsViewModelMapper> viewModelMapperProvider;

  private final Provider<CheckApiVersion> apiVersionProvider;

  private final Provider<ConnectivityHelper> connectivityProvider;

  // Only the first five providers feed the constructor; signOutProvider, crashlyticsProvider and
  // schedulerProvider are used after construction for base-class member injection.
  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsProvider;

  private final Provider<Scheduler> schedulerProvider;

  public PostOfficeCorrectionFeedbackPresenter_Factory(
      Provider<GetPostOffice> getPostOfficeProvider,
      Provider<CorrectPostOfficeData> correctDataProvider,
      Provider<PostOfficeDetailsViewModelMapper> viewModelMapperProvider,
      Provider<CheckApiVersion> apiVersionProvider, Provider<ConnectivityHelper> connectivityProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsProvider,
      Provider<Scheduler> schedulerProvider) {
    this.getPostOfficeProvider = getPostOfficeProvider;
    this.correctDataProvider = correctDataProvider;
    this.viewModelMapperProvider = viewModelMapperProvider;
    this.apiVersionProvider = apiVersionProvider;
    this.connectivityProvider = connectivityProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PostOfficeCorrectionFeedbackPresenter get() {
    // Every call builds a new presenter and calls get once on each of the eight providers, so any
    // reuse across calls depends on how those providers are scoped.
    PostOfficeCorrectionFeedbackPresenter instance = newInstance(getPostOfficeProvider.get(), correctDataProvider.get(), viewModelMapperProvider.get(), apiVersionProvider.get(), connectivityProvider.get());
    // Member injection runs after construction, so these base-class fields are still unset while
    // the constructor runs.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  // Static entry point used in place of the constructor; it does no work beyond wrapping the eight
  // providers.
  public static PostOfficeCorrectionFeedbackPresenter_Factory create(
      Provider<GetPostOffice> getPostOfficeProvider,
      Provider<CorrectPostOfficeData> correctDataProvider,
      Provider<PostOfficeDetailsViewModelMapper> viewModelMapperProvider,
      Provider<CheckApiVersion> apiVersionProvider, Provider<ConnectivityHelper> connectivityProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsProvider,
      Provider<Scheduler> schedulerProvider) {
    return new PostOfficeCorrectionFeedbackPresenter_Factory(getPostOfficeProvider, correctDataProvider, viewModelMapperProvider, apiVersionProvider, connectivityProvider, signOutProvider, crashlyticsProvider, schedulerProvider);
  }

  // Calling newInstance directly skips the member injection done in get, which leaves the
  // sign-out, crash reporting and scheduler fields unset.
  public static PostOfficeCorrectionFeedbackPresenter newInstance(GetPostOffice getPostOffice,
      CorrectPostOfficeData correctPostOfficeData,
      PostOfficeDetailsViewModelMapper viewModelMapper, CheckApiVersion checkApiVersion,
      ConnectivityHelper connectivityHelper) {
    return new PostOfficeCorrectionFeedbackPresenter(getPostOffice, correctPostOfficeData, viewModelMapper, checkApiVersion, connectivityHelper);
  }
}
