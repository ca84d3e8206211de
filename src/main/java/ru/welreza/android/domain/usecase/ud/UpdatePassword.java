/*
 * Sends a login and password through the user-device API's bindDevice call and turns the outcome
 * into Callback calls. setArgs must run before the stream is built, because createObservable reads
 * the stored Args directly. A completed call reports onSuccess and then onFinished. A failure is
 * sorted by exception type and API code into onErrorCode or onServerError, with onFinished after
 * it on every path.
 */
package ru.welreza.android.domain.usecase.ud;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.base.callback.ConnectionErrorCallback;
import ru.welreza.android.domain.usecase.base.error.ConnectionErrors;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

public final class UpdatePassword extends MobileApiUseCase<String, UpdatePassword.Callback> implements ConnectionErrors {
    /**
     * Mutable and shared by every stream this instance builds, so the last setArgs before
     * createObservable decides what is sent. Without one, the accessors throw a
     * NullPointerException.
     */
    private Args args;
    private final UserDeviceMobileApi api;

    public static class Args {
        private final String login;
        private final String password;

        private Args(String login, String password) {
            this.login = login;
            this.password = password;
        }

        static String loginOf(Args args) {
            return args.login;
        }

        static String passwordOf(Args args) {
            return args.password;
        }

        public static Args of(String login, String password) {
            return new Args(login, password);
        }
    }

    public interface Callback extends ConnectionErrorCallback {
        /**
         * Values passed: -2 for a connection failure, -1 for anything unrecognised, 1 for API code
         * 1102 and 2 for API code 1108.
         */
        void onErrorCode(int reason);

        void onFinished();

        void onServerError(String message);

        void onSuccess();

        @interface Reason {
        }
    }

    public UpdatePassword(UserDeviceMobileApi userDeviceMobileApi, MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        super(mobileApiUseCaseDeps);
        this.api = userDeviceMobileApi;
    }

    @Override
    public Observable<String> createObservable() {
        // doOnError comes before onErrorResumeNext, so the error consumer sees the original
        // throwable before the stream is swapped for errorToObservable's replacement.
        return this.api.bindDevice(Args.loginOf(this.args), Args.passwordOf(this.args)).doOnError(getErrorConsumer()).onErrorResumeNext(errorToObservable()).subscribeOn(getSubscribeScheduler()).observeOn(getObserveScheduler());
    }

    /**
     * Returns this for chaining, but the declared type is the base class, so a chain loses the
     * UpdatePassword type.
     */
    public MobileApiUseCase setArgs(Args args) {
        this.args = args;
        return this;
    }

    @Override
    protected Action onCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {
                // Success is reported before onFinished, so a callback can count on onSuccess
                // having run when it cleans up.
                callback.onSuccess();
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<? super Throwable> onErrorConsumer(final Callback callback) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                // Connection failures report -2, unexpected errors -1
                if (th instanceof ConnectionException) {
                    callback.onErrorCode(-2);
                } else if (th instanceof MobileApiException) {
                    MobileApiException mobileApiException = (MobileApiException) th;
                    int code = mobileApiException.getCode();
                    // Codes map as follows: 1102 to 1, 1107 to onServerError with the API
                    // description and no code, 1108 to 2, and anything else to -1. For example,
                    // code 1108 passes the 1102 and 1107 checks, fails code != 1108 and falls to
                    // the last branch, which gives 2.
                    if (code == 1102) {
                        callback.onErrorCode(1);
                    } else if (code == 1107) {
                        callback.onServerError(mobileApiException.getDesc());
                    } else if (code != 1108) {
                        callback.onErrorCode(-1);
                    } else {
                        callback.onErrorCode(2);
                    }
                } else {
                    callback.onErrorCode(-1);
                }
                // Runs after whichever error callback fired, onServerError included.
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<? super String> onNextConsumer(Callback callback) {
        return new Consumer<String>() {
            @Override
            public void accept(String str) {
            }
        };
    }
}
