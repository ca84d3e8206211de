/*
 * Dagger factory that builds ClipboardWatcherPresenter from three use cases and then sets the
 * three members declared on BasePresenterImpl. It keeps six providers and resolves none of them
 * until get is called.
 */
package com.norroria.welreza.client.android.ui.shared.cbwatcher;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ti.ValidateBarcode;
import ru.welreza.android.domain.usecase.ti.cb.BanBarcode;
import ru.welreza.android.domain.usecase.ti.cb.GetBarcodeFromClipboard;
import ru.welreza.android.domain.usecase.ud.SignOut;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ClipboardWatcherPresenter_Factory implements Factory<ClipboardWatcherPresenter> {
  /**
   * Providers for the presenter's constructor arguments; the three after them supply
   * BasePresenterImpl members.
   */
  private final Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardUseCaseProvider;

  private final Provider<BanBarcode> banBarcodeUseCaseProvider;

  private final Provider<ValidateBarcode> validateBarcodeUseCaseProvider;

  /**
   * Providers for SignOut, CrashlyticsManager and Scheduler, injected into the base class after
   * construction.
   */
  private final Provider<SignOut> signOutProvider;

  private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private final Provider<Scheduler> schedulerProvider;

  public ClipboardWatcherPresenter_Factory(
      Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardUseCaseProvider,
      Provider<BanBarcode> banBarcodeUseCaseProvider,
      Provider<ValidateBarcode> validateBarcodeUseCaseProvider,
      Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.getBarcodeFromClipboardUseCaseProvider = getBarcodeFromClipboardUseCaseProvider;
    this.banBarcodeUseCaseProvider = banBarcodeUseCaseProvider;
    this.validateBarcodeUseCaseProvider = validateBarcodeUseCaseProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ClipboardWatcherPresenter get() {
    // Every call creates a new presenter through newInstance, then assigns SignOut,
    // CrashlyticsManager and Scheduler through BasePresenterImpl_MembersInjector; these base
    // members are set only after the constructor has run.
    ClipboardWatcherPresenter instance = newInstance(getBarcodeFromClipboardUseCaseProvider.get(), banBarcodeUseCaseProvider.get(), validateBarcodeUseCaseProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and only stores them; nothing is
   * resolved until get.
   */
  public static ClipboardWatcherPresenter_Factory create(
      Provider<GetBarcodeFromClipboard> getBarcodeFromClipboardUseCaseProvider,
      Provider<BanBarcode> banBarcodeUseCaseProvider,
      Provider<ValidateBarcode> validateBarcodeUseCaseProvider,
      Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ClipboardWatcherPresenter_Factory(getBarcodeFromClipboardUseCaseProvider, banBarcodeUseCaseProvider, validateBarcodeUseCaseProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  /**
   * Builds the presenter from already resolved use cases and leaves the base-class members unset,
   * which get fills in afterwards.
   */
  public static ClipboardWatcherPresenter newInstance(
      GetBarcodeFromClipboard getBarcodeFromClipboardUseCase, BanBarcode banBarcodeUseCase,
      ValidateBarcode validateBarcodeUseCase) {
    return new ClipboardWatcherPresenter(getBarcodeFromClipboardUseCase, banBarcodeUseCase, validateBarcodeUseCase);
  }
}
