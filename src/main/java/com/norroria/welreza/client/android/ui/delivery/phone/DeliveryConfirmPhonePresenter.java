/*
 * Runs the phone confirmation screen. askConfirmation asks for a code to be sent to a phone
 * number, confirmPhone submits the phone and the code, and two use-case callbacks turn each
 * outcome into a view call. While a view is attached, the presenter is registered on the event
 * bus, so a ConfirmationSmsReceivedEvent fills the received code into the view. Each request shows
 * progress before it starts and leaves it to the callback's onFinished to hide it. Every view call
 * is guarded with a null check, because getView() can return null when no view is attached.
 */
package com.norroria.welreza.client.android.ui.delivery.phone;

import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.event.ConfirmationSmsReceivedEvent;
import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.welreza.android.domain.usecase.base.EmptySubscription;
import ru.welreza.android.domain.usecase.base.Subscription;
import ru.welreza.android.domain.usecase.delivery.AskConfirmation;
import ru.welreza.android.domain.usecase.delivery.DeliveryConfirmPhone;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.utils.Loggi;

@PerActivity
public class DeliveryConfirmPhonePresenter extends ApiCheckerPresenterImpl<DeliveryConfirmPhoneView> {

    private final static String LOG_TAG = Loggi.classNameAsTag(DeliveryConfirmPhonePresenter.class);

    private final
    @NonNull
    DeliveryConfirmPhone mDeliveryConfirmPhone;

    private final
    @NonNull
    AskConfirmation mAskConfirmation;

    private final
    @NonNull
    EventBus mEventBus;

    /**
     * Starts as a non-null placeholder so the isSubscribed() check in askConfirmation works before
     * any request has run; each new request replaces it with the subscription returned by execute.
     */
    @NonNull
    private Subscription mAskConfirmationSubscription = new EmptySubscription();

    @NonNull
    private Subscription mDeliveryConfirmPhoneSubscription = new EmptySubscription();

    /**
     * Maps results of the confirm request to the view: success navigates on, and errors become
     * either an inline wrong-code state or a dialog.
     */
    private final DeliveryConfirmPhone.Callback mDeliveryConfirmPhoneCallback = new DeliveryConfirmPhone.Callback() {

        @Override
        public void onError(@DeliveryConfirmPhone.Reason final int reason) {
            if (getView() != null) {
                switch (reason) {
                    // Reason -2 gets the check-network-and-retry message, 0 marks the entered code
                    // as wrong without a dialog, and any other value, including ones not listed,
                    // gets the generic retry-later dialog.
                    case -2:
                        getView().showErrorDialog(
                                R.string.error_title_could_not_confirm_phone_number,
                                R.string.error_message_please_check_network_and_retry_again
                        );
                        break;
                    case 0:
                        getView().showWrongCode();
                        break;
                    default:
                        getView().showErrorDialog(
                                R.string.error_title_could_not_confirm_phone_number,
                                R.string.error_message_please_retry_later
                        );
                        break;
                }
            }
        }

        @Override
        public void onFinished() {
            if (getView() != null) {
                getView().hideProgress();
            }
        }

        @Override
        public void onCompleted() {
            if (getView() != null) {
                getView().navigateToSuccess();
            }
        }
    };

    /**
     * Maps results of the send-code request to the view; errors always use a dialog, and only the
     * message or title changes with the reason.
     */
    private final AskConfirmation.Callback mAskConfirmationCallback = new AskConfirmation.Callback() {

        @Override
        public void onFinished() {
            if (getView() != null) {
                getView().hideProgress();
            }
        }

        @Override
        public void onError(@AskConfirmation.Reason final int reason) {
            if (getView() != null) {
                switch (reason) {
                    // Reason -2 gets the network message, 0 gets the attempts-limit title, 1 gets
                    // the bad-phone message, and any other value gets the generic retry-later
                    // text.
                    case -2:
                        getView().showErrorDialog(
                                R.string.error_title_could_not_send_confirmation_code,
                                R.string.error_message_please_check_network_and_retry_again
                        );
                        break;
                    case 0:
                        getView().showErrorDialog(
                                R.string.error_title_attempts_limit_exceeded,
                                R.string.error_message_please_retry_later
                        );
                        break;
                    case 1:
                        getView().showErrorDialog(
                                R.string.error_title_could_not_send_confirmation_code,
                                R.string.confirm_phone_error_phone_bad
                        );
                        break;
                    default:
                        getView().showErrorDialog(
                                R.string.error_title_could_not_send_confirmation_code,
                                R.string.error_message_please_retry_later
                        );
                        break;
                }
            }
        }

        // A successful send changes nothing on the view here; progress is removed in onFinished,
        // and the code arrives later from the user or from onEvent.
        @Override
        public void onCompleted() {

        }
    };

    @Inject
    public DeliveryConfirmPhonePresenter(
    @NonNull final DeliveryConfirmPhone deliveryConfirmPhone,
    @NonNull final AskConfirmation askConfirmation,
    @NonNull final EventBus eventBus,
    @NonNull final CheckApiVersion checkApiVersion)
    {
        super(checkApiVersion);
        mDeliveryConfirmPhone = deliveryConfirmPhone;
        mAskConfirmation = askConfirmation;
        mEventBus = eventBus;
    }

    @Override
    public void attachView(final DeliveryConfirmPhoneView view) {
        // The view is attached before registering, and unregistering happens before detaching, so
        // the bus can reach onEvent only inside that window. EventBus throws if the same
        // subscriber is registered twice, so attachView needs a detachView between calls.
        super.attachView(view);
        mEventBus.register(this);
    }

    @Override
    public void detachView(final boolean retainInstance) {
        mEventBus.unregister(this);
        super.detachView(retainInstance);
    }

    public void confirmPhone(
    @NonNull final String phone,
    @NonNull final String code)
    {
        // With no view the call does nothing, and while an earlier confirm request is still
        // subscribed a repeated call is ignored, so at most one confirm request runs at a time.
        if (getView() != null && !mDeliveryConfirmPhoneSubscription.isSubscribed()) {
            getView().showProgress();
            mDeliveryConfirmPhoneSubscription = mDeliveryConfirmPhone
                    .args(DeliveryConfirmPhone.Args.create(phone, code))
                    .execute(mDeliveryConfirmPhoneCallback);
        }
    }

    public void askConfirmation(
    @NonNull final String phone)
    {
        // Same guard as confirmPhone, but tracked on its own subscription, so a send-code request
        // and a confirm request can run at the same time.
        if (getView() != null && !mAskConfirmationSubscription.isSubscribed()) {
            getView().showProgress();
            mAskConfirmationSubscription = mAskConfirmation
                    .args(phone)
                    .execute(mAskConfirmationCallback);
        }
    }

    /**
     * With the default EventBus thread mode, this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(@NonNull final ConfirmationSmsReceivedEvent event) {
        if (getView() != null) {
            getView().setConfirmationCode(event.confirmationCode);
        }
    }
}
