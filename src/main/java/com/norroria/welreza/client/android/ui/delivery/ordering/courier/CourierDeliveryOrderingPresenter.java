/*
 * Sends a courier delivery request built from the view's email, phone, address and comment, on top
 * of the shared ordering flow in DeliveryOrderingPresenter. A request starts only when the stored
 * subscription is disposed, so a submit made while one is running is ignored. On completion the
 * loading state ends; an error goes to the base API error handling. Validation adds a non-empty
 * address to the base rules.
 */
package com.norroria.welreza.client.android.ui.delivery.ordering.courier;

import android.text.TextUtils;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.delivery.ordering.DeliveryOrderingPresenter;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import ru.welreza.android.domain.helper.ResendSmsHelper;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.delivery.RequestConfirmation;
import ru.welreza.android.domain.usecase.delivery.RequestCourierDelivery;
import ru.welreza.android.domain.usecase.setting.CheckPlayServicesAvailability;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ti.cb.GetPhoneFromClipboard;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;

@PerActivity
public final class CourierDeliveryOrderingPresenter
        extends DeliveryOrderingPresenter<CourierDeliveryOrderingView> {

    private final RequestCourierDelivery requestDelivery;

    /**
     * Starts as an EmptyDisposable rather than null, so submitOrder can call isDisposed without a
     * null check.
     */
    private Disposable subscription = new EmptyDisposable();

    @Inject
    CourierDeliveryOrderingPresenter(CheckApiVersion checkApiVersion, RequestConfirmation requestConfirmation,
                                     RequestCourierDelivery requestCourierDelivery,
                                     CheckPlayServicesAvailability psChecker,
                                     ResendSmsHelper resendSmsHelper, GetCachedUser getCachedUser,
                                     GetPhoneFromClipboard getClipboard) {
        super(checkApiVersion, requestConfirmation, resendSmsHelper, getCachedUser, getClipboard, psChecker);
        requestDelivery = requestCourierDelivery;
    }

    private void onComplete() {
        finishLoading();
    }

    private void onError(Throwable throwable) {
        handleApiError(throwable);
    }

    @Override
    public void onAttachView(CourierDeliveryOrderingView view, int inputState) {
        super.onAttachView(view, inputState);
    }

    @Override
    protected void submitOrder(CourierDeliveryOrderingView v) {
        // Only one request at a time: the stored subscription is replaced only after it reports
        // disposed, and the values from each item are ignored.
        if (subscription.isDisposed()) {
            subscription = requestDelivery.setArgs(
                    RequestCourierDelivery.Args.create(
                            v.getEmail(),
                            v.getPhoneText(),
                            v.getAddress(),
                            v.getComment()
                    )).createObservable().subscribe(
                    detail -> {
                    },
                    e -> onError((Throwable) e),
                    () -> onComplete());
        }
    }

    @Override
    protected void restoreAddress(CourierDeliveryOrderingView v) {
        super.restoreAddress(v);
        v.setAddress(v.getCode());
    }

    @Override
    protected boolean isValid(CourierDeliveryOrderingView v) {
        // The address check runs first, so an empty address returns false without consulting the
        // base rules.
        return !TextUtils.isEmpty(v.getAddress()) && super.isValid(v);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
