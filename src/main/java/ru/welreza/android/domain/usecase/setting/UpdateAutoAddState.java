/*
 * Sends the auto-add and notification flags from setArgs to
 * UserDeviceMobileApi.updateNotificationSettings and reports the outcome through Callback. Each
 * returned AutoAddState goes to onStateLoaded and also starts a separate fetchUserDevice request
 * through refreshState. A failure first reaches the error consumer and is then replaced by the
 * base class's errorToObservable stream. Example: success gives onStateLoaded, then onSuccess,
 * then onFinished; a ConnectionException gives onConnectionError, then onFinished.
 */
package ru.welreza.android.domain.usecase.setting;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import ru.welreza.android.domain.model.ud.AutoAddState;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.mobileapp.network.api.ConnectionException;

public class UpdateAutoAddState extends MobileApiUseCase<AutoAddState, UpdateAutoAddState.Callback> {

    private final UserDeviceMobileApi api;
    /**
     * Must be set through setArgs before createObservable runs, because createObservable reads its
     * fields and throws NullPointerException if it is null.
     */
    private Args args;

    public UpdateAutoAddState(UserDeviceMobileApi api, MobileApiUseCaseDeps deps) {
        super(deps);
        this.api = api;
    }

    /**
     * Subscribes on the subscribe scheduler with no consumers, so the fetch runs on its own and
     * its result never reaches this use case's stream or Callback.
     */
    private void refreshState(final AutoAddState state) {

        api.fetchUserDevice()
                .subscribeOn(getSubscribeScheduler())
                .subscribe();
    }

    @Override
    public Observable createObservable() {

        return api.updateNotificationSettings(args.autoAddEnabled, args.notificationsEnabled)
                .doOnNext(new Consumer<AutoAddState>() {
                    @Override
                    public void accept(AutoAddState state) {
                        refreshState(state);

                    }
                })
                .doOnError(getErrorConsumer())
                .onErrorResumeNext(errorToObservable())
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Returns the base type, so calls chained after it see only MobileApiUseCase members.
     */
    public MobileApiUseCase setArgs(Args args) {

        this.args = args;
        return this;
    }

    @Override
    protected Action getCompleteAction(final Callback callback) {
        return new Action() {
            @Override
            public void run() {

                // onSuccess comes before onFinished, so onFinished comes last here just as it does
                // on the error path.
                callback.onSuccess();
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<Throwable> getErrorConsumer(final Callback callback) {

        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

                if (throwable instanceof ConnectionException) {
                    callback.onConnectionError();
                } else {
                    callback.onError();
                }
                callback.onFinished();
            }
        };
    }

    @Override
    protected Consumer<AutoAddState> getNextConsumer(final Callback callback) {
        return new Consumer<AutoAddState>() {
            @Override
            public void accept(AutoAddState autoAddState) {

                callback.onStateLoaded(autoAddState);
            }
        };
    }

    public static class Args {

        /**
         * Both flags are boxed, so null values pass unchanged to updateNotificationSettings.
         */
        final Boolean autoAddEnabled;
        final Boolean notificationsEnabled;

        public Args(Boolean autoAddEnabled, Boolean notificationsEnabled) {

            this.autoAddEnabled = autoAddEnabled;
            this.notificationsEnabled = notificationsEnabled;
        }
    }

    public interface Callback {
        void onStateLoaded(AutoAddState state);

        void onSuccess();

        void onFinished();

        void onConnectionError();

        void onError();
    }
}
