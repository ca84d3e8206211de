/*
 * Dagger factory for CombinedEvaluationFeedbackPresenter that follows the same two steps as the
 * other presenter factories: constructor arguments first, then base-class members. The API check
 * use case, the delivered tracked item use case and the combined evaluation mapper go to the
 * constructor via newInstance. SignOut, CrashlyticsManager and the Scheduler are then written by
 * BasePresenterImpl_MembersInjector. Each get() queries all six providers and returns a new
 * presenter. DaggerCombinedFeedbackComponent wraps this factory in DoubleCheck, and that wrapper
 * is what makes the presenter a single instance per component.
 */
package com.norroria.welreza.client.android.ui.feedback.combined;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.feedback.combined.viewmodel.CombinedEvaluationViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItem;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CombinedEvaluationFeedbackPresenter_Factory implements Factory<CombinedEvaluationFeedbackPresenter> {
  private final Provider<CheckApiVersion> checkApiVersionProvider;

  private final Provider<GetDeliveredTrackedItem> getTrackedItemProvider;

  private final Provider<CombinedEvaluationViewModelMapper> combinedEvaluationMapperProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public CombinedEvaluationFeedbackPresenter_Factory(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<GetDeliveredTrackedItem> getTrackedItemProvider,
      Provider<CombinedEvaluationViewModelMapper> combinedEvaluationMapperProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.getTrackedItemProvider = getTrackedItemProvider;
    this.combinedEvaluationMapperProvider = combinedEvaluationMapperProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CombinedEvaluationFeedbackPresenter get() {
    // The argument order matches the presenter constructor: API check, tracked item use case,
    // mapper. Member injection comes next because it writes into the object created here.
    CombinedEvaluationFeedbackPresenter presenter = newInstance(
        checkApiVersionProvider.get(),
        getTrackedItemProvider.get(),
        combinedEvaluationMapperProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(presenter, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(presenter,
        crashlyticsManagerProvider.get());
    // Within DaggerCombinedFeedbackComponent this receives mainThreadSchedulerProvider, so the
    // presenter's Scheduler is the parent component's main-thread scheduler.
    BasePresenterImpl_MembersInjector.injectScheduler(presenter, schedulerProvider.get());
    return presenter;
  }

  /**
   * Called once from DaggerCombinedFeedbackComponent.initialize(); it only keeps the providers and
   * creates nothing yet.
   */
  public static CombinedEvaluationFeedbackPresenter_Factory create(
      Provider<CheckApiVersion> checkApiVersionProvider,
      Provider<GetDeliveredTrackedItem> getTrackedItemProvider,
      Provider<CombinedEvaluationViewModelMapper> combinedEvaluationMapperProvider,
      Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new CombinedEvaluationFeedbackPresenter_Factory(checkApiVersionProvider,
        getTrackedItemProvider, combinedEvaluationMapperProvider, signOutProvider, crashlyticsManagerProvider,
        schedulerProvider);
  }

  /**
   * A presenter made here alone lacks SignOut, CrashlyticsManager and Scheduler; only get() sets
   * them.
   */
  public static CombinedEvaluationFeedbackPresenter newInstance(CheckApiVersion checkApiVersion,
      GetDeliveredTrackedItem getTrackedItem,
      CombinedEvaluationViewModelMapper combinedEvaluationMapper) {
    return new CombinedEvaluationFeedbackPresenter(checkApiVersion, getTrackedItem,
        combinedEvaluationMapper);
  }
}
