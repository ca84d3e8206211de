/*
 * Builds DeliveryEvaluationFeedbackPresenter from seven providers. get() passes the four
 * constructor dependencies to newInstance, then sets the sign-out use case, crash reporting
 * manager and scheduler through BasePresenterImpl_MembersInjector. A presenter from get() is
 * therefore complete, while one from newInstance alone still lacks those three members. create is
 * a static shorthand for the constructor, and every get() call makes a new presenter that this
 * class does not keep.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.feedback.delivery.viewmodel.DeliveredTrackedItemViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.fb.GetDeliveredTrackedItems;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.GetRecentTrackedItem;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryEvaluationFeedbackPresenter_Factory implements Factory<DeliveryEvaluationFeedbackPresenter> {
  /**
   * The first four providers feed the presenter's constructor; the last three fill base presenter
   * members after construction.
   */
  private final Provider<GetDeliveredTrackedItems> itemsProvider;

  private final Provider<DeliveredTrackedItemViewModelMapper> mapperProvider;

  private final Provider<GetRecentTrackedItem> recentItemProvider;

  private final Provider<CheckApiVersion> versionProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsProvider;

  private final Provider<Scheduler> schedulerProvider;

  public DeliveryEvaluationFeedbackPresenter_Factory(Provider<GetDeliveredTrackedItems> itemsProvider,
      Provider<DeliveredTrackedItemViewModelMapper> mapperProvider,
      Provider<GetRecentTrackedItem> recentItemProvider,
      Provider<CheckApiVersion> versionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsProvider, Provider<Scheduler> schedulerProvider) {
    this.itemsProvider = itemsProvider;
    this.mapperProvider = mapperProvider;
    this.recentItemProvider = recentItemProvider;
    this.versionProvider = versionProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeliveryEvaluationFeedbackPresenter get() {
    // Each provider is asked for its value every time get runs, in parameter order.
    DeliveryEvaluationFeedbackPresenter instance = newInstance(itemsProvider.get(), mapperProvider.get(), recentItemProvider.get(), versionProvider.get());
    // These three are set only after construction rather than passed to the constructor, so the
    // presenter's constructor must not rely on them.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is requested from them until get is called.
   */
  public static DeliveryEvaluationFeedbackPresenter_Factory create(
      Provider<GetDeliveredTrackedItems> itemsProvider,
      Provider<DeliveredTrackedItemViewModelMapper> mapperProvider,
      Provider<GetRecentTrackedItem> recentItemProvider,
      Provider<CheckApiVersion> versionProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsProvider, Provider<Scheduler> schedulerProvider) {
    return new DeliveryEvaluationFeedbackPresenter_Factory(itemsProvider, mapperProvider, recentItemProvider, versionProvider, signOutProvider, crashlyticsProvider, schedulerProvider);
  }

  public static DeliveryEvaluationFeedbackPresenter newInstance(
      GetDeliveredTrackedItems deliveredItemsUseCase, DeliveredTrackedItemViewModelMapper viewModelMapper,
      GetRecentTrackedItem recentItemUseCase, CheckApiVersion checkApiVersion) {
    // Runs the constructor only, so callers of newInstance must set the three base members
    // themselves, as get does.
    return new DeliveryEvaluationFeedbackPresenter(deliveredItemsUseCase, viewModelMapper, recentItemUseCase, checkApiVersion);
  }
}
