/*
 * Fetches the push token and keeps it only when it is non-empty and differs from the stored device
 * id. It then calls the notification API with that token and records the outcome in
 * PushTokenPreferences. Any failure in the chain sets the push-enabled flag before the error goes
 * to the base class's errorToEmpty. The callback gets onSuccess for each emitted item and
 * onFinished on completion or error.
 */
package ru.welreza.android.domain.usecase.ns;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.logger.Logger;

public class SendPushToken extends MobileApiUseCase<String, SendPushToken.Callback> {

    public static final Callback emptyCallback = new Callback() {
        @Override
        public void onFinished() {

        }

        @Override
        public void onSuccess() {

        }
    };

    private final NotificationMobileApi mobileApi;
    private final PushTokenApi api;
    private final PushTokenPreferences preferences;

    public SendPushToken(PushTokenApi api, PushTokenPreferences preferences,
                         NotificationMobileApi mobileApi,
                         MobileApiUseCaseDeps deps) {
        super(deps);
        this.api = api;
        this.preferences = preferences;
        this.mobileApi = mobileApi;
    }

    /**
     * Runs only after the notification call completes: marks the token valid, clears the sent and
     * push-enabled flags and stores the token.
     */
    private void markTokenSent(String token) {
        preferences.setTokenValid(true);
        preferences.setTokenSent(false);
        preferences.setPushEnabled(false);
        preferences.setPushToken(token);
    }

    /**
     * A missing device id counts as empty, so with no stored id any non-empty token, for example
     * "abc", counts as changed.
     */
    private boolean isTokenChanged(String pushToken) {
        String deviceId = preferences.getDeviceId();
        if (deviceId == null) deviceId = "";
        return !pushToken.equals(deviceId);
    }

    private void onSendError(Throwable t) {
        preferences.setPushEnabled(true);
    }

    private Observable<String> sendToken(final String token) {
        Logger.debug(() -> "sent pushToken: %s", token);
        // The completion is converted to an Observable and narrowed to String items so flatMap can
        // use it; errors also reach the base class's error consumer here.
        return mobileApi.deleteNotification(token)
                .doOnError(getErrorConsumer())
                .doOnComplete(() -> markTokenSent(token))
                .toObservable()
                .ofType(String.class);
    }

    @Override
    public Observable createObservable() {
        return api.fetchPushToken()
                .filter(s -> !TextUtils.isEmpty(s))
                .filter(s -> isTokenChanged(s))
                .flatMap(s -> sendToken(s))
                .doOnError(throwable -> onSendError(throwable))
                .onErrorResumeNext(errorToEmpty())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    @Override
    protected Consumer onNextConsumer(final Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String res) {
                callback.onSuccess();
            }
        };
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer onErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callback.onFinished();
            }
        };
    }

    public interface Callback {

        void onSuccess();

        void onFinished();
    }
}
