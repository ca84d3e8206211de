/*
 * Reads the configuration settings from SettingsDiskStorage and maps the stored SettingsEntity to
 * the Settings domain model, with a new read for each subscription.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ma.SettingsEntity;
import ru.welreza.android.data.storage.SettingsDiskStorage;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ma.Settings;
import ru.welreza.android.domain.provider.cache.SettingsCache;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

@Singleton
public class SettingsCacheImpl implements SettingsCache {

    @NonNull
    private final SettingsDiskStorage mSettingsDiskStorage;

    @NonNull
    private final Mapper<SettingsEntity, Settings> mSettingsEntityMapper;

    /**
     * Reads mSettingsEntityMapper only when invoked, so creating this in a field initializer,
     * before the constructor assigns the mapper, works.
     */
    private final Func1<SettingsEntity, Settings> mMapToSettings = new Func1<SettingsEntity, Settings>() {
        @Override
        public Settings call(SettingsEntity input) {
            return mSettingsEntityMapper.map(input);
        }
    };

    @Inject
    public SettingsCacheImpl(@NonNull SettingsDiskStorage settingsDiskStorage,
                             @NonNull Mapper<SettingsEntity, Settings> settingsEntityMapper) {
        mSettingsDiskStorage = settingsDiskStorage;
        mSettingsEntityMapper = settingsEntityMapper;
    }

    @NonNull
    @Override
    public Observable<Settings> getConfigurationSettings() {
        return Observable.create(new Observable.OnSubscribe<SettingsEntity>() {
            @Override
            public void call(Subscriber<? super SettingsEntity> subscriber) {
                // Emits one settings object and then completes; each subscription to the returned
                // observable triggers a new disk read.
                subscriber.onNext(mSettingsDiskStorage.getSettings());
                subscriber.onCompleted();
            }

        }).map(mMapToSettings);
    }

}
