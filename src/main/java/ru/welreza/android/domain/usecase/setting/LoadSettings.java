/*
 * Use case that fetches configuration settings through SettingsMobileApi as an RxJava Observable.
 * The request runs on the base class's background scheduler, and results arrive on its main-thread
 * scheduler. Callers get no data back, because Callback declares no methods and getObserver
 * ignores it.
 */
package ru.welreza.android.domain.usecase.setting;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.model.ma.Settings;
import ru.welreza.android.domain.provider.api.SettingsMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.observers.Observers;

/**
 * Use case for gettings settings
 */
public class LoadSettings extends MobileApiUseCase<Settings, LoadSettings.Callback> {

    public interface Callback {

    }

    /**
     * Shared no-op callback, which works because Callback declares no methods.
     */
    public static final Callback EMPTY_CALLBACK = new Callback() {};
    @NonNull
    private final SettingsMobileApi mSettingsMobileApi;


    @Inject
    LoadSettings(
            @NonNull SettingsMobileApi settingsMobileApi,
            @NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps
            ) {
        super(mobileApiUseCaseDeps);
        mSettingsMobileApi  = settingsMobileApi;

    }

    @NonNull
    @Override
    protected Observable<Settings> getObservable() {
        // doOnError comes before onErrorResumeNext so the API-version handler sees the original
        // error before logErrorAndResumeEmpty() supplies the fallback.
        return mSettingsMobileApi.getConfigurationSettings()
                .doOnError(handleApiVersionError())
                .onErrorResumeNext(logErrorAndResumeEmpty())
                .subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
    }

    @NonNull
    @Override
    protected Observer<Settings> getObserver(@NonNull Callback callback) {
        // The callback is unused; RxJava's empty observer discards the emitted settings and the
        // completion signal.
        return Observers.empty();
    }

}
