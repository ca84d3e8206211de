package ru.welreza.android.domain.provider.api;

import android.support.annotation.NonNull;

import ru.welreza.android.domain.model.ma.Settings;

import rx.Observable;

/**
 * Интерфейс для доступа к настройкам
 */
public interface SettingsMobileApi {

    /**
     * Получить настройки
     */
    @NonNull
    Observable<Settings> getConfigurationSettings();

}
