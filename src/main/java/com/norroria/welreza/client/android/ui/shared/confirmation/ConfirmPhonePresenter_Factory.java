/*
 * Builds ConfirmPhonePresenter objects: four providers feed the constructor, and three more feed
 * members declared on the base presenter, which are set right after construction. Each get() call
 * asks every provider once and returns a new presenter. Whether the dependencies inside it are
 * shared depends on how each provider is scoped. newInstance bypasses the providers and takes
 * ready objects, so a caller using it directly must set the base presenter's sign-out,
 * crash-reporting and scheduler members itself.
 */
package com.norroria.welreza.client.android.ui.shared.confirmation;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.sms.SmsCodeReceiver;
import ru.welreza.android.domain.usecase.delivery.ConfirmPhone;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmPhonePresenter_Factory implements Factory<ConfirmPhonePresenter> {
  /**
   * Supplies the ConfirmPhone use case that becomes the presenter's first constructor argument.
   */
  private Provider<ConfirmPhone> phoneProvider;

  private Provider<RequestConfirmation> requestConfirmationProvider;

  private Provider<ResendSmsHelper> resendSmsHelperProvider;

  private Provider<SmsCodeReceiver> smsCodeReceiverProvider;

  /**
   * This provider and the next two are not constructor inputs; get() hands their values to
   * BasePresenterImpl_MembersInjector.
   */
  private Provider<SignOut> signOutProvider;

  private Provider<CrashlyticsManager> crashlyticsManagerProvider;

  private Provider<Scheduler> schedulerProvider;

  public ConfirmPhonePresenter_Factory(Provider<ConfirmPhone> phoneProvider,
      Provider<RequestConfirmation> requestConfirmationProvider,
      Provider<ResendSmsHelper> resendSmsHelperProvider,
      Provider<SmsCodeReceiver> smsCodeReceiverProvider, Provider<SignOut> signOutProvider,
      Provider<CrashlyticsManager> crashlyticsManagerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.phoneProvider = phoneProvider;
    this.requestConfirmationProvider = requestConfirmationProvider;
    this.resendSmsHelperProvider = resendSmsHelperProvider;
    this.smsCodeReceiverProvider = smsCodeReceiverProvider;
    this.signOutProvider = signOutProvider;
    this.crashlyticsManagerProvider = crashlyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ConfirmPhonePresenter newInstance(ConfirmPhone phone,
      RequestConfirmation requestConfirmation, ResendSmsHelper resendSmsHelper,
      SmsCodeReceiver smsCodeReceiver) {
    return new ConfirmPhonePresenter(phone, requestConfirmation, resendSmsHelper, smsCodeReceiver);
  }

  @Override
  public ConfirmPhonePresenter get() {
    // Construction must come first because the member injection below writes into an existing
    // instance.
    ConfirmPhonePresenter instance = newInstance(phoneProvider.get(), requestConfirmationProvider.get(), resendSmsHelperProvider.get(), smsCodeReceiverProvider.get());
    BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
    BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
    BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
    return instance;
  }
}
