/*
 * Builds a CustomsPaymentPresenter in two stages. First, newInstance passes six values to the
 * constructor: the payment-info and confirm use cases, a view-model mapper, a web helper, an
 * API-version check and a log sender. Then get sets three more through
 * BasePresenterImpl_MembersInjector: sign-out, crash reporting and the scheduler. Those three are
 * not constructor arguments, so code that calls newInstance directly gets a presenter with them
 * unset until it runs the same injections.
 */
package com.norroria.welreza.client.android.ui.payment;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.payment.viewmodel.CustomsPaymentInfoViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.SendLogToBack;
import ru.welreza.android.domain.helper.WebHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.payment.GetCustomsPaymentInfo;
import ru.welreza.android.domain.usecase.payment.RequestConfirmCustomsPayment;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomsPaymentPresenter_Factory implements Factory<CustomsPaymentPresenter> {
  // Nine raw providers: the first six feed the constructor, and the last three feed the member
  // injection in get.
  private Provider getCustomsPaymentInfoProvider;

  private Provider requestConfirmCustomsPaymentProvider;

  private Provider customsPaymentInfoViewModelMapperProvider;

  private Provider webHelperProvider;

  private Provider checkApiVersionProvider;

  private Provider sendLogToBackProvider;

  private Provider signOutProvider;

  private Provider crashlyticsManagerProvider;

  private Provider schedulerProvider;

  // Private, so use create. Parameters are positional and untyped, so a misordered provider still
  // compiles and fails with ClassCastException on get.
  private CustomsPaymentPresenter_Factory(Provider getCustomsPaymentInfoProvider,
      Provider requestConfirmCustomsPaymentProvider,
      Provider customsPaymentInfoViewModelMapperProvider, Provider webHelperProvider,
      Provider checkApiVersionProvider, Provider sendLogToBackProvider, Provider signOutProvider,
      Provider crashlyticsManagerProvider, Provider schedulerProvider) {
    this.getCustomsPaymentInfoProvider = getCustomsPaymentInfoProvider;
    this.requestConfirmCustomsPaymentProvider = requestConfirmCustomsPaymentProvider;
    this.customsPaymentInfoViewModelMapperProvider = customsPaymentInfoViewModelMapperProvider;
    this.webHelperProvider = webHelperProvider;
    this.checkApiVersionProvider = checkApiVersionProvider;
    this.sendLogToBackProvider = sendLogToBackProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static CustomsPaymentPresenter_Factory create(Provider getCustomsPaymentInfoProvider,
      Provider requestConfirmCustomsPaymentProvider,
      Provider customsPaymentInfoViewModelMapperProvider, Provider webHelperProvider,
      Provider checkApiVersionProvider, Provider sendLogToBackProvider, Provider signOutProvider,
      Provider crashlyticsManagerProvider, Provider schedulerProvider) {
    return new CustomsPaymentPresenter_Factory(getCustomsPaymentInfoProvider, requestConfirmCustomsPaymentProvider, customsPaymentInfoViewModelMapperProvider, webHelperProvider, checkApiVersionProvider, sendLogToBackProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
  }

  @Override
  public CustomsPaymentPresenter get() {
    // The constructor's dependencies are fetched first; the three injected ones are fetched only
    // after the object exists.
    CustomsPaymentPresenter instance = newInstance((GetCustomsPaymentInfo) getCustomsPaymentInfoProvider.get(), (RequestConfirmCustomsPayment) requestConfirmCustomsPaymentProvider.get(), (CustomsPaymentInfoViewModelMapper) customsPaymentInfoViewModelMapperProvider.get(), (WebHelper) webHelperProvider.get(), (CheckApiVersion) checkApiVersionProvider.get(), (SendLogToBack) sendLogToBackProvider.get());
    // These fields are written after construction, so the presenter's constructor cannot rely on
    // them.
    BasePresenterImpl_MembersInjector.injectSignOut(instance, (SignOut) signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, (CrashlyticsManager) crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, (Scheduler) schedulerProvider.get());
    return instance;
  }

  // Leaves sign-out, crash reporting and the scheduler unassigned; get and the component's
  // injectCustomsPaymentPresenter both fill them afterwards.
  public static CustomsPaymentPresenter newInstance(
      GetCustomsPaymentInfo getCustomsPaymentInfo,
      RequestConfirmCustomsPayment requestConfirmCustomsPayment,
      CustomsPaymentInfoViewModelMapper customsPaymentInfoViewModelMapper, WebHelper webHelper,
      CheckApiVersion checkApiVersion, SendLogToBack sendLogToBack) {
    return new CustomsPaymentPresenter(getCustomsPaymentInfo, requestConfirmCustomsPayment, customsPaymentInfoViewModelMapper, webHelper, checkApiVersion, sendLogToBack);
  }
}
