package ru.welreza.android.domain.provider.api;

import android.support.annotation.NonNull;

import java.util.List;

import ru.welreza.android.domain.model.ti.TrackedItem;
import ru.welreza.android.domain.model.ti.TrackedItemDetail;

import rx.Observable;

/**
 * Интерфейс, описывающий API для получения данных по посылкам.
 */
public interface TrackedItemMobileApi {
    /**
     * Метод добавления нового отслеживаемого отправления
     */
    @NonNull
    Observable<TrackedItemDetail> createTrackedItem(@NonNull String trackedItemNumber);

    /**
     * Метод получения списка всех отслеживаемых отправлений
     */
    @NonNull
    Observable<List<TrackedItem>> getTrackedItems();

    /**
     * Метод получения отслеживаемого отправления
     */
    @NonNull
    Observable<TrackedItemDetail> getTrackedItem(@NonNull String trackedItemId);

    /**
     * Метод обновления отслеживаемого отправления
     */
    @NonNull
    Observable<TrackedItemDetail> updateTrackedItem(@NonNull String trackedItemId);

    /**
     * Метод удаления отслеживаемых отправлений
     */
    @NonNull
    Observable<List<TrackedItem>> deleteTrackedItems();
}
