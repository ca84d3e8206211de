/*
 * Reads and resets the device's push token through PushRegistrationService, while
 * PushTokenPreferences holds the subscription flags. fetchPushToken asks once for the token; if
 * that comes back empty it waits one second on the injected scheduler, asks a single time more and
 * emits whatever the second call returns. unregisterPushToken completes without doing anything
 * when the subscribed flag is true, and otherwise resets the token and records the sent flag.
 */
package ru.welreza.android.data.provider.api;

import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import ru.welreza.android.data.gcm.PushRegistrationService;
import ru.welreza.android.domain.preferences.PushTokenPreferences;
import ru.welreza.android.domain.provider.api.PushTokenApi;

@Singleton
public class PushTokenApiImpl implements PushTokenApi {

    /**
     * Pause before the single repeat request, so 1000 means one second on the timer.
     */
    private final static Long retryDelayMillis = 1000L;

    private final PushRegistrationService registrationService;
    private final PushTokenPreferences preferences;
    private final Scheduler scheduler;

    public PushTokenApiImpl(PushRegistrationService registrationService,
                            PushTokenPreferences preferences,
                            Scheduler scheduler) {
        this.registrationService = registrationService;
        this.preferences = preferences;
        this.scheduler = scheduler;
    }

    @Override
    public Completable unregisterPushToken() {
        return Observable.fromCallable(preferences::isSubscribed)
                .filter(isSubscribed -> !isSubscribed)
                .doOnNext(isSubscribed -> resetRegistration())
                .ignoreElements();
    }

    @Override
    public Observable<String> fetchPushToken() {
        return Observable.fromCallable(registrationService::getPushToken)
                .flatMap(this::tokenOrDelayedRequest);
    }

    /**
     * TextUtils.isEmpty treats null and zero-length alike, so either takes the timer path; a
     * non-empty token is emitted at once.
     */
    private ObservableSource<String> tokenOrDelayedRequest(String token) {
        return TextUtils.isEmpty(token) ? Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS, scheduler)
                .map(this::requestToken) : Observable.fromCallable(() -> token);
    }

    private String requestToken(Long l) {
        return registrationService.getPushToken();
    }

    /**
     * The reset runs first, so if it throws inside doOnNext the Completable ends with that error
     * and the flag is not set.
     */
    private void resetRegistration() throws ApiException {
        registrationService.resetPushToken();
        preferences.setTokenSent(true);
    }

}
