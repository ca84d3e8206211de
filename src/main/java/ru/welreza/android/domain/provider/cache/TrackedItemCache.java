package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

import ru.welreza.android.domain.model.ti.TrackedItem;
import ru.welreza.android.domain.model.ti.TrackedItemDetail;

import rx.Observable;

/**
 * Интерфейс, описывающий API для получения данных по посылкам (из БД).
 */
public interface TrackedItemCache {

    /**
     * Метод получения списка всех отслеживаемых отправлений
     */
    @NonNull
    Observable<List<TrackedItem>> getAll();

    /**
     * Метод получения отслеживаемого отправления
     */
    @NonNull
    Observable<TrackedItemDetail> getTrackedItem(@NonNull String trackedItemNumber);

    /**
     * Метод добавления отправления в список отслеживаемых
     */
    @NonNull
    Observable<TrackedItemDetail> createTrackedItem(@NonNull String trackedItemNumber);

    /**
     * Метод обновления данных отслеживаемого отправления (Кастомное имя)
     */
    @NonNull
    Observable<TrackedItemDetail> updateTrackedItem(@NonNull String id, @Nullable String name);

    /**
     * Метод обновления данных отслеживаемого отправления (настройки уведомлений)
     */
    @NonNull
    Observable<TrackedItemDetail> updateTrackedItem(@NonNull String id, @NonNull Integer notificationType,
                                                    @NonNull Collection<String> usersIds);

    /**
     * Метод удаления списка отслеживаемых отправлений
     */
    @NonNull
    Observable<List<TrackedItem>> deleteTrackedItems(@NonNull Collection<String> trackedItemsNumbers);
}
