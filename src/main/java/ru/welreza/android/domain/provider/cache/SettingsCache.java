package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;

import ru.welreza.android.domain.model.ma.Settings;

import rx.Observable;

/**
 * Интерфейс для доступа к кэшу настроек
 */
public interface SettingsCache {

    /**
     * Cached counterpart of SettingsMobileApi.getConfigurationSettings, with the same result type.
     */
    @NonNull
    Observable<Settings> getConfigurationSettings();

}
