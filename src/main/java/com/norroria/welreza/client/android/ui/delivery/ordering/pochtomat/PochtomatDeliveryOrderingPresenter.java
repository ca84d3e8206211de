/*
 * Sends a pochtomat delivery request built only from the view's email and phone, on top of the
 * shared ordering flow in DeliveryOrderingPresenter. The stored subscription gates submissions: a
 * new request starts only after the previous one reports disposed, so a repeated submit during a
 * running request does nothing. On completion the loading state ends; an error goes to the base
 * API error handling.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.pochtomat;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingPresenter;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.delivery.RequestPochtomatDelivery;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;

@PerActivity
public final class PochtomatDeliveryOrderingPresenter
        extends DeliveryOrderingPresenter<PochtomatDeliveryOrderingView> {

    private final RequestPochtomatDelivery requestDelivery;

    /**
     * Starts as an EmptyDisposable rather than null, so submitOrder can call isDisposed without a
     * null check.
     */
    private Disposable subscription = new EmptyDisposable();

    @Inject
    PochtomatDeliveryOrderingPresenter(CheckApiVersion checkApiVersion, RequestConfirmation requestConfirmation,
                                       RequestPochtomatDelivery requestDelivery,
                                       GetPhoneFromClipboard clipboard,
                                       ResendSmsHelper resendSmsHelper,
                                       GetCachedUser getCachedUser, CheckPlayServicesAvailability psChecker) {
        super(checkApiVersion, requestConfirmation, resendSmsHelper, getCachedUser, clipboard, psChecker);
        this.requestDelivery = requestDelivery;
    }

    private void onComplete() {
        finishLoading();
    }

    private void onError(Throwable throwable) {
        handleApiError(throwable);
    }

    @Override
    protected void submitOrder(PochtomatDeliveryOrderingView v) {
        // Only one request at a time; the values from each item are ignored, and only completion
        // or error matter.
        if (subscription.isDisposed()) {
            subscription = requestDelivery.setArgs(
                    RequestPochtomatDelivery.Args.of(
                            v.getEmail(),
                            v.getPhoneText())
            ).createObservable().subscribe(
                    detail -> {
                    },
                    e -> onError((Throwable) e),
                    () -> onComplete());
        }
    }
}
