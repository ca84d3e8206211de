/*
 * Fetches configuration settings over the mobile API, parses the JSON response into a
 * SettingsEntity, saves that entity to disk storage and returns it mapped to a domain Settings
 * object. The three function fields hold the parse, map and cache steps. They read the injected
 * collaborators only when invoked. getConfigurationSettings chains them in the order parse, cache,
 * map, so storage receives the entity form rather than Settings.
 */
package ru.welreza.android.data.provider.api;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.SettingsRequestFactory;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ma.Settings;
import ru.welreza.android.domain.provider.api.SettingsMobileApi;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Implementation of settings api.
 */
@Singleton
public class SettingsMobileApiImpl extends BaseApi implements SettingsMobileApi {

    @NonNull
    private final SettingsRequestFactory mSettingsRequestFactory;

    @NonNull
    private final JsonMapper<SettingsEntity> mSettingsJsonMapper;

    @NonNull
    private final Mapper<SettingsEntity, Settings> mSettingsEntityMapper;

    @NonNull
    private final SettingsDiskStorage mSettingsDiskStorage;

    /**
     * Initialized before the constructor body assigns mSettingsJsonMapper, which works because the
     * field is read only when call runs.
     */
    private final Func1<String, SettingsEntity> mMapToSettingsEntity = new Func1<String, SettingsEntity>() {
        @Override
        public SettingsEntity call(String response) {
            return mSettingsJsonMapper.parse(response);
        }
    };

    private final Func1<SettingsEntity, Settings> mMapToSettings = new Func1<SettingsEntity, Settings>() {
        @Override
        public Settings call(SettingsEntity settingsEntity) {
            return mSettingsEntityMapper.map(settingsEntity);
        }
    };

    /**
     * Runs for each parsed entity before mapping; if putSettings throws, RxJava turns that into
     * onError and no Settings is emitted.
     */
    private final Action1<SettingsEntity> mPutToCache = new Action1<SettingsEntity>() {
        @Override
        public void call(SettingsEntity settingsEntity) {
            mSettingsDiskStorage.putSettings(settingsEntity);
        }
    };

    @Inject
    public SettingsMobileApiImpl(@NonNull MobileApiRequestExecutor requestExecutor,
                          @NonNull SettingsRequestFactory settingsRequestFactory,
                          @NonNull JsonMapper<SettingsEntity> settingsJsonMapper,
                          @NonNull Mapper<SettingsEntity, Settings> settingsEntityMapper,
                          @NonNull SettingsDiskStorage settingsDiskStorage) {
        super(requestExecutor);
        mSettingsRequestFactory = settingsRequestFactory;
        mSettingsJsonMapper = settingsJsonMapper;
        mSettingsEntityMapper = settingsEntityMapper;
        mSettingsDiskStorage = settingsDiskStorage;
    }


    @Override
    @NonNull
    public Observable<Settings> getConfigurationSettings() {
        // The request is built and executed inside OnSubscribe, so nothing is sent until
        // subscription and each subscription creates a fresh request.
        return Observable.create(new Observable.OnSubscribe<SettingsEntity>() {
            @Override
            public void call(Subscriber<? super SettingsEntity> subscriber) {
                try {
                    execute(mSettingsRequestFactory.createGetConfigurationSettingsRequest())
                            .map(mMapToSettingsEntity)
                            .subscribe(subscriber);
                } catch (Throwable throwable) {
                    // Exceptions thrown while creating the request or starting execute are
                    // delivered to the subscriber instead of escaping subscribe().
                    subscriber.onError(throwable);
                }
            }
        })
                .doOnNext(mPutToCache)
                .map(mMapToSettings);
    }
}
