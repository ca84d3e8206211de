package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;

import ru.welreza.android.domain.model.po.PostOfficeMistake;

import rx.Observable;

/**
 * Интерфейс кэша данных о найденных ошибках по почтовому отделению.
 */
public interface PostOfficeMistakeCache {

    /**
     * Метод добавления данных о найденной ошибке.
     */
    @NonNull
    Observable<Void> put(@NonNull PostOfficeMistake mistake);

}
