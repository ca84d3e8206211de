/*
 * Loads the user's tracked items for display, emitting the items held in TrackedItemCache first,
 * if any, then results built from the network list, the cached user info and, on a first load, the
 * email status. The public class only stores dependencies. Each call to args() builds an inner
 * UseCase whose observable runs on the background scheduler and delivers on the main-thread one.
 * Before use, network items get their auto-added flag adjusted and their geofences refreshed. A
 * network failure does not end the stream: it becomes a result carrying the cached items and the
 * error, which the observer maps to an error callback after onResult.
 */
package ru.welreza.android.domain.usecase.ti;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;
import ru.welreza.android.domain.model.ns.EmailStatus;
import ru.welreza.android.domain.model.ti.TrackedItem;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.TrackingPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.TrackedItemMobileApi;
import ru.welreza.android.domain.provider.cache.TrackedItemCache;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.AsyncExecutable;
import ru.welreza.android.domain.usecase.base.AsyncExecutableWithArgs;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public final class GetTrackedItems implements AsyncExecutableWithArgs<Integer, GetTrackedItems.Callback> {

    @NonNull
    private final TrackedItemCache mTrackedItemCache;
    @NonNull
    private final TrackedItemMobileApi mTrackedItemMobileApi;
    @NonNull
    private final NotificationMobileApi mNotificationMobileApi;
    @NonNull
    private final UserDeviceCache mUserDeviceCache;
    @NonNull
    private final AppPreferences mAppPreferences;
    @NonNull
    private final TrackingPreferences mTrackingPreferences;
    @NonNull
    private final TrackedItemComparator mTrackedItemComparator;
    @NonNull
    private final GeofencesUtils mGeofencesUtils;
    @NonNull
    private final MobileApiUseCaseDeps mMobileApiUseCaseDeps;
    @NonNull
    private final UserExperiencePreferences mUserExperiencePreferences;

    /**
     * Sorts the result's list in place with the injected comparator and returns the same Result;
     * it is applied to every emitted result, cached or network.
     */
    private final Func1<Result, Result> mSort = new Func1<Result, Result>() {
        @Override
        public Result call(Result result) {
            Collections.sort(result.trackedItems, mTrackedItemComparator);
            return result;
        }
    };

    /**
     * Hands each network list to GeofencesUtils before it is combined with user info, so geofences
     * are refreshed even if the later email status step fails.
     */
    private final Action1<List<TrackedItem>> mRefreshGeofences = new Action1<List<TrackedItem>>() {
        @Override
        public void call(List<TrackedItem> trackedItems) {
            mGeofencesUtils.refreshGeofences(trackedItems);
        }
    };

    /**
     * Keeps an item's auto-added flag true only while its barcode has not been marked as shown.
     * Auto-added and not shown stays true, auto-added but already shown becomes false, and not
     * auto-added stays false. Items are changed in place.
     */
    private final Action1<List<TrackedItem>> mUpdateAutoAddFlag = new Action1<List<TrackedItem>>() {
        @Override
        public void call(List<TrackedItem> trackedItems) {
            for (TrackedItem trackedItem : trackedItems) {
                trackedItem.setAutoAdded(!mTrackingPreferences.wasAutoAddedShown(trackedItem.getBarcode())
                    && trackedItem.isAutoAdded());
            }
        }
    };

    @Inject
    public GetTrackedItems(@NonNull TrackedItemCache trackedItemCache,
                           @NonNull TrackedItemMobileApi trackedItemMobileApi,
                           @NonNull UserDeviceCache userDeviceCache,
                           @NonNull NotificationMobileApi notificationMobileApi,
                           @NonNull AppPreferences appPreferences,
                           @NonNull TrackingPreferences trackingPreferences,
                           @NonNull TrackedItemComparator trackedItemComparator,
                           @NonNull GeofencesUtils geofencesUtils,
                           @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps,
                           @NonNull UserExperiencePreferences userExperiencePreferences) {
        mTrackedItemCache = trackedItemCache;
        mTrackedItemMobileApi = trackedItemMobileApi;
        mNotificationMobileApi = notificationMobileApi;
        mUserDeviceCache = userDeviceCache;
        mAppPreferences = appPreferences;
        mTrackingPreferences = trackingPreferences;
        mTrackedItemComparator = trackedItemComparator;
        mGeofencesUtils = geofencesUtils;
        mMobileApiUseCaseDeps = mobileApiUseCaseDeps;
        mUserExperiencePreferences = userExperiencePreferences;
    }

    /**
     * Wraps the count of items loaded before in a fresh UseCase; only zero enables the email
     * status request in createSecond.
     */
    @Override
    @NonNull
    public AsyncExecutable<Callback> args(@NonNull Integer lastLoadedCount) {
        return new UseCase(lastLoadedCount);
    }

    /**
     * onResult runs once per emitted result, and the error callbacks come after onResult of the
     * fallback result. onFinished ends every run, whether it completes or fails.
     */
    public interface Callback {
        void onResult(@NonNull Result result);
        void onFinished();
        void onConnectionError();
        void onInvalidApiError();
    }

    /**
     * Snapshot handed to the callback. userInfo is never null because UseCase starts from an empty
     * UserInfo, while emailStatus stays null unless the email status was fetched.
     */
    public static final class Result {
        @NonNull
        public final List<TrackedItem> trackedItems;
        @NonNull
        public final UserInfo userInfo;
        @Nullable
        public final EmailStatus emailStatus;
        public final boolean isAppEvaluated;
        public final int appLaunchesCount;
        @NonNull
        public final int[] appEvaluatingLaunchNumbers;
        public final boolean emailSubscriptionDialogShown;
        /**
         * Set only on the fallback result built after a network-branch failure; the observer reads
         * it to pick the error callback.
         */
        @SuppressWarnings("WeakerAccess")
        @Nullable
        final Throwable error;

        public Result(@NonNull List<TrackedItem> trackedItems,
                      @NonNull UserInfo userInfo,
                      @Nullable EmailStatus emailStatus,
                      boolean isAppEvaluated,
                      int appLaunchesCount,
                      @NonNull int[] appEvaluatingLaunchNumbers,
                      boolean emailSubscriptionDialogShown,
                      @Nullable Throwable error) {
            this.trackedItems = trackedItems;
            this.userInfo = userInfo;
            this.emailStatus = emailStatus;
            this.isAppEvaluated = isAppEvaluated;
            this.appLaunchesCount = appLaunchesCount;
            this.appEvaluatingLaunchNumbers = appEvaluatingLaunchNumbers;
            this.emailSubscriptionDialogShown = emailSubscriptionDialogShown;
            this.error = error;
        }
    }

    /**
     * Pairs a network list with the first cached user info, which is null when the cache completes
     * without emitting.
     */
    private static final class InternalResult {
        @NonNull
        public final List<TrackedItem> trackedItems;
        @Nullable
        public final UserInfo userInfo;

        InternalResult(@NonNull List<TrackedItem> trackedItems,
                       @Nullable UserInfo userInfo) {
            this.trackedItems = trackedItems;
            this.userInfo = userInfo;
        }
    }

    @SuppressWarnings("unchecked")
    private class UseCase extends MobileApiUseCase<Result, Callback> {

        @NonNull
        private final Integer mLastLoadedCount;
        /**
         * Starts as an empty UserInfo and is replaced once a non-null cached value arrives, so
         * later results, including the fallback one, carry the latest known value.
         */
        @NonNull
        private UserInfo mUserInfo;
        private final boolean mEmailSubscriptionDialogShown;

        public UseCase(@NonNull Integer lastLoadedCount) {
            super(mMobileApiUseCaseDeps);
            mLastLoadedCount = lastLoadedCount;
            mUserInfo = new UserInfo();
            // Read once per UseCase, so a flag saved by SetEmailSubscriptionDialogShown during a
            // run only shows up in the next run.
            mEmailSubscriptionDialogShown = mUserExperiencePreferences.isEmailSubscriptionDialogShown();
        }

        /**
         * The cache list feeds two observables joined with concat, so the cached result is
         * delivered before the network branch is subscribed to, and every result passes through
         * mSort.
         */
        @Override
        @NonNull
        protected Observable<Result> getObservable() {
            return mTrackedItemCache.getAll().flatMap(new Func1<List<TrackedItem>, Observable<Result>>() {
                @Override
                public Observable<Result> call(List<TrackedItem> trackedItems) {
                    // The network branch gets a copy, so sorting the first result's list in place
                    // does not reorder the list that the fallback result reuses.
                    return Observable
                        .concat(createFirst(trackedItems), createSecond(new ArrayList<>(trackedItems)));
                }
            }).map(mSort)
              .subscribeOn(getBackgroundScheduler())
              .observeOn(getMainThreadScheduler());
        }

        /**
         * An empty cache yields no emission rather than an empty result, so the first onResult
         * then comes from the network branch.
         */
        @NonNull
        private Observable<Result> createFirst(@NonNull final List<TrackedItem> localItems) {
            return localItems.isEmpty()
                    ? Observable.<Result>empty()
                    : Observable.just(new Result(localItems, mUserInfo, null,
                    mAppPreferences.isAppEvaluated(), mAppPreferences.getAppLaunchesCount(),
                    AppPreferences.APP_EVALUATION_LAUNCH_NUMBERS,
                    mEmailSubscriptionDialogShown, null));
        }

        @NonNull
        private Observable<Result> createSecond(@NonNull final List<TrackedItem> localItems) {
            // Preference values are read when the branch is built, before the network call, and
            // are reused by every result of this branch, the fallback included.
            final boolean appEvaluated = mAppPreferences.isAppEvaluated();
            final int appLaunchesCount = mAppPreferences.getAppLaunchesCount();
            final int[] appEvaluationLaunchNumbers = AppPreferences.APP_EVALUATION_LAUNCH_NUMBERS;

            // combineLatest emits only once both sides have a value. The user info side takes at
            // most one value, null if the cache completes without emitting, so each network list
            // pairs with that same user info.
            return Observable
                    .combineLatest(mTrackedItemMobileApi
                            .getTrackedItems()
                            .doOnError(handleApiVersionError())
                            .doOnNext(mUpdateAutoAddFlag)
                            .doOnNext(mRefreshGeofences),
                            mUserDeviceCache.getUserInfo().firstOrDefault(null),
                            new Func2<List<TrackedItem>, UserInfo, InternalResult>() {
                                @Override
                                public InternalResult call(List<TrackedItem> trackedItems, UserInfo userInfo) {
                                    return new InternalResult(trackedItems, userInfo);
                                }
                            })
                    .flatMap(new Func1<InternalResult, Observable<Result>>() {
                        @Override
                        public Observable<Result> call(final InternalResult internalResult) {
                            final List<TrackedItem> trackedItems = internalResult.trackedItems;
                            // A null user info keeps the previous value instead of overwriting it.
                            if (internalResult.userInfo != null) {
                                mUserInfo = internalResult.userInfo;
                            }
                            // Email status is fetched only on a first load with a non-empty server
                            // list. For example, count 0 with three items queries it, while count
                            // 5 or an empty list yields a result whose emailStatus is null.
                            return mLastLoadedCount == 0 && !trackedItems.isEmpty()
                                    ? mNotificationMobileApi.emailStatus().doOnError(handleApiVersionError())
                                    .map(new Func1<EmailStatus, Result>() {
                                        @Override
                                        public Result call(EmailStatus emailStatus) {
                                            return new Result(trackedItems, mUserInfo, emailStatus, appEvaluated,
                                                    appLaunchesCount, appEvaluationLaunchNumbers,
                                                    mEmailSubscriptionDialogShown, null);
                                        }
                                    })
                                    : Observable.just(new Result(trackedItems, mUserInfo, null,
                                    appEvaluated, appLaunchesCount,
                                    appEvaluationLaunchNumbers,
                                    mEmailSubscriptionDialogShown, null));

                        }
                    })
                    .onErrorResumeNext(new Func1<Throwable, Observable<Result>>() {
                        @Override
                        public Observable<Result> call(final Throwable throwable) {
                            // Any error above, from the tracked items call, the user info cache or
                            // the email status call, turns into one result with the cached items
                            // and the error, after which the stream completes normally.
                            return Observable
                                    .just(new Result(localItems, mUserInfo, null, appEvaluated, appLaunchesCount,
                                            appEvaluationLaunchNumbers, mEmailSubscriptionDialogShown,
                                            throwable));
                        }
                    });
        }

        @Override
        @NonNull
        protected Observer<Result> getObserver(@NonNull final Callback callback) {
            return new Observer<Result>() {
                @Override
                public void onCompleted() {
                    callback.onFinished();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors that escape the fallback, such as a failing cache read, skip onResult
                    // and only trigger onFinished.
                    callback.onFinished();
                }

                @Override
                public void onNext(Result result) {
                    callback.onResult(result);
                    // Connection failures and invalid-API failures get their own callbacks. Other
                    // errors surface only through the package-private error field.
                    if (result.error != null) {
                        if (result.error instanceof ConnectionException) {
                            callback.onConnectionError();
                        } else if (MobileApiException.isApiInvalid(result.error)) {
                            callback.onInvalidApiError();
                        }
                    }
                }
            };
        }
    }
}
