/*
 * Creates BarcodeImagePresenter objects in two stages. The constructor receives the barcode,
 * string and clipboard helpers. Afterwards BasePresenterImpl_MembersInjector sets the sign-out use
 * case, crash reporter and scheduler on the base-presenter fields. All six providers are held from
 * construction, and each is asked once per get() call; the static create and newInstance methods
 * let a component build the factory or a bare presenter without this second step.
 */
package com.norroria.welreza.client.android.ui.tracking.barcode_generator;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.BarcodeHelper;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BarcodeImagePresenter_Factory implements Factory<BarcodeImagePresenter> {
  private Provider<BarcodeHelper> barcodeHelperProvider;

  private Provider<StringHelper> stringHelperProvider;

  private Provider<ClipboardHelper> clipboardHelperProvider;

  private Provider<SignOut> signOutProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public BarcodeImagePresenter_Factory(Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<ClipboardHelper> clipboardHelperProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.barcodeHelperProvider = barcodeHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.clipboardHelperProvider = clipboardHelperProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Static equivalent of the constructor, used by components to obtain the factory.
   */
  public static BarcodeImagePresenter_Factory create(Provider<BarcodeHelper> barcodeHelperProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<ClipboardHelper> clipboardHelperProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new BarcodeImagePresenter_Factory(barcodeHelperProvider, stringHelperProvider, clipboardHelperProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  @Override
  public BarcodeImagePresenter get() {
    // Constructor arguments are resolved first; the three base fields are set only after the
    // object exists, so the presenter's constructor cannot rely on them.
    BarcodeImagePresenter instance = newInstance(barcodeHelperProvider.get(), stringHelperProvider.get(), clipboardHelperProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }

  /**
   * This method sets only the constructor arguments; the sign-out, crash-reporting and scheduler
   * fields must still be injected, as get() does.
   */
  public static BarcodeImagePresenter newInstance(BarcodeHelper barcodeHelper, StringHelper stringHelper, ClipboardHelper clipboardHelper) {
    return new BarcodeImagePresenter(barcodeHelper, stringHelper, clipboardHelper);
  }
}
