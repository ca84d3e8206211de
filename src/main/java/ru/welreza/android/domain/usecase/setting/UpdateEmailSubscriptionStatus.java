/*
 * Use case that changes the email-subscription state and reports the resulting NotificationState
 * through a Callback. args(email) binds an email to a fresh inner UseCase, whose observable first
 * asks UserDeviceCache whether user info is cached. With no cached user it calls
 * NotificationMobileApi; with a cached user it calls UserDeviceMobileApi. Both results are mapped
 * to a NotificationState and the work runs on the background scheduler. The observer turns the
 * outcome into Callback calls and ends every terminal path with onFinished.
 */
package ru.welreza.android.domain.usecase.setting;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;
import ru.welreza.android.domain.model.ns.EmailStatus;
import ru.welreza.android.domain.model.ns.EmailSubscriptionStatus;
import ru.welreza.android.domain.model.ns.NotificationState;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 * Use case to update status of email subscription
 */

public class UpdateEmailSubscriptionStatus implements AsyncExecutableWithArgs<String, UpdateEmailSubscriptionStatus.Callback>{

    /**
     * Compared against MobileApiException.getErrorCode() in the observer; a match is reported
     * through onInvalidEmailError instead of onError.
     */
    private static final int INVALID_EMAIL_ERROR_CODE = 1001;

    /**
     * On success the observer calls onResult for each emitted state, then onCompleted and
     * onFinished. On failure it calls exactly one of onInvalidEmailError, onConnectionError or
     * onError, then onFinished.
     */
    public interface Callback {

        /**
         * Called when state of email subscription was successfully changed
         */
        void onCompleted();

        /**
         * Called when state of email subscription was changed with error
         */
        void onError();

        /**
         * Called when user used an invalid email.
         */
        void onInvalidEmailError();

        /**
         * Called when no connection.
         */
        void onConnectionError();

        /**
         * Called when use case finished.
         */
        void onFinished();

        /**
         * Called when received actual notification state.
         */
        void onResult(@Nullable NotificationState notificationState);
    }

    /**
     * Used on the no-cached-user path: wraps the server's EmailStatus unchanged and marks the user
     * as not signed in.
     */
    private final Func1<EmailStatus, NotificationState> mMapEmailStatusToNotificationState =
            new Func1<EmailStatus, NotificationState>() {
                @Override
                public NotificationState call(EmailStatus emailStatus) {
                    NotificationState notificationState = new NotificationState();
                    notificationState.setEmailStatus(emailStatus);
                    notificationState.setUserSignedIn(false);
                    return notificationState;
                }
            };

    /**
     * Used on the cached-user path: builds a new EmailStatus from UserInfo by copying the email.
     * The boolean subscription flag becomes CONFIRMED when true and NOT_SUBSCRIBED when false, and
     * the user is marked as signed in.
     */
    private final Func1<UserInfo, NotificationState> mMapUserInfoToNotificationState =
            new Func1<UserInfo, NotificationState>() {
                @Override
                public NotificationState call(UserInfo userInfo) {
                    NotificationState notificationState = new NotificationState();
                    EmailStatus emailStatus = new EmailStatus();
                    emailStatus.setEmail(userInfo.getEmail());

                    if (userInfo.isEmailSubscription()) {
                        emailStatus.setConfirmationStatus(EmailSubscriptionStatus.CONFIRMED);
                    } else {
                        emailStatus.setConfirmationStatus(EmailSubscriptionStatus.NOT_SUBSCRIBED);
                    }

                    notificationState.setEmailStatus(emailStatus);
                    notificationState.setUserSignedIn(true);
                    return notificationState;
                }
            };

    @NonNull
    private final NotificationMobileApi mNotificationRepository;
    @NonNull
    private final UserDeviceCache mUserDeviceCache;
    @NonNull
    private final UserDeviceMobileApi mUserDeviceMobileApi;
    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;

    @Inject
    public UpdateEmailSubscriptionStatus(@NonNull NotificationMobileApi notificationRepository,
                                         @NonNull UserDeviceCache userDeviceCache,
                                         @NonNull UserDeviceMobileApi userDeviceMobileApi,
                                         @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        mNotificationRepository = notificationRepository;
        mUserDeviceCache = userDeviceCache;
        mUserDeviceMobileApi = userDeviceMobileApi;
        mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
    }

    /**
     * Each call returns a new UseCase holding its own email, so repeated requests share no
     * per-request state. An empty string selects the delete or false branches below.
     */
    @NonNull
    @Override
    public AsyncExecutable<Callback> args(@NonNull String email) {
        return new UseCase(email);
    }

    /**
     * Inner, non-static class, so it reads the outer use case's APIs, cache, deps and mapping
     * functions directly.
     */
    private class UseCase extends MobileApiUseCase<NotificationState, Callback> {

        @NonNull
        private final String mEmail;

        public UseCase(@NonNull String email) {
            super(mMobileApiUseCaseDeps);
            mEmail = email;
        }

        @NonNull
        @Override
        protected Observable<NotificationState> getObservable() {
            // isEmpty() reduces the cached user info to one Boolean, true when nothing is cached,
            // which selects the branch inside flatMap. Errors from either branch then pass through
            // logAndResumeError(). The chain is subscribed on the background scheduler and
            // observed on the main-thread scheduler.
            return mUserDeviceCache
                    .getUserInfo()
                    .isEmpty()
                    .flatMap(new Func1<Boolean, Observable<NotificationState>>() {
                        @Override
                        public Observable<NotificationState> call(Boolean unAuthorized) {

                            if (unAuthorized) {
                                Observable<EmailStatus> observable;
                                if (mEmail.isEmpty()) {
                                    observable = mNotificationRepository.emailDelete()
                                            .doOnError(handleApiVersionError());
                                } else {
                                    observable = mNotificationRepository.emailEnable(mEmail)
                                            .doOnError(handleApiVersionError());
                                }
                                return observable.map(mMapEmailStatusToNotificationState);
                            }

                            // This path sends no email address; only the last argument varies,
                            // true for a non-empty email and false for "". The returned UserInfo
                            // is mapped with signed-in set to true.
                            return mUserDeviceMobileApi.updateUserInfo(
                                    null, null, null, null, null, !mEmail.isEmpty())
                                    .map(mMapUserInfoToNotificationState)
                                    .doOnError(handleApiVersionError());
                        }
                    })
                    .onErrorResumeNext(logAndResumeError())
                    .subscribeOn(getBackgroundScheduler())
                    .observeOn(getMainThreadScheduler());
        }

        @NonNull
        @Override
        protected Observer<NotificationState> getObserver(@NonNull final Callback callback) {
            return new Observer<NotificationState>() {

                @Override
                public void onCompleted() {
                    // Success path: onCompleted always comes before onFinished.
                    callback.onCompleted();
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // Example: a MobileApiException with code 1001 leads to onInvalidEmailError
                    // and one with any other code to onError. A ConnectionException leads to
                    // onConnectionError, and anything else to onError.
                    if (e instanceof MobileApiException) {
                        int errorCode = ((MobileApiException) e).getErrorCode();
                        if (errorCode == INVALID_EMAIL_ERROR_CODE) {
                            callback.onInvalidEmailError();
                        } else {
                            callback.onError();
                        }
                    } else if (e instanceof ConnectionException){
                        callback.onConnectionError();
                    } else {
                        callback.onError();
                    }

                    // Runs after whichever error callback was chosen, so onFinished follows both
                    // terminal events.
                    callback.onFinished();
                }

                @Override
                public void onNext(NotificationState notificationState) {
                    // Forwards each emitted state; Rx delivers items before the terminal event, so
                    // this runs before onCompleted and onFinished.
                    callback.onResult(notificationState);
                }
            };
        }
    }
}
