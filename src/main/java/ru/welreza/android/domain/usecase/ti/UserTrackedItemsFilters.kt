package ru.welreza.android.domain.usecase.ti

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.welreza.android.domain.repository.FiltersRepository

/**
 * A filter is stored by its id.
 */
typealias TrackedItemFilter = String

/**
 * Контракт для работы с фильтрами для отслеживаемых отправлений
 */
class UserTrackedItemsFilters(private val filtersRepository: FiltersRepository) {

    /**
     * Запрос фильтров из репозитория в фоновом потоке
     */
    fun loadFilters(): Single<Int> {
        // The repository Single is subscribed on the io scheduler and emits there, so callers must
        // switch threads before touching UI.
        return filtersRepository.getSelectedFilters().subscribeOn(Schedulers.io())
    }

    /**
     * Обновление списка фильтров в репозитории после завершения загрузки
     */
    fun updateFilters(filters: List<TrackedItemFilter>): Completable {
        // saveFilters is subscribed only after loadFilters succeeds. Its Int result is ignored. If
        // loading fails, nothing is saved and the Completable fails with that error.
        return loadFilters().flatMapCompletable { saveFilters(filters) }
    }

    /**
     * Получение фильтров из репозитория
     */
    fun loadFilterSettings(): Single<List<TrackedItemFilter>> {
        return filtersRepository.getFilters().subscribeOn(Schedulers.io())
    }

    /**
     * Сохранение списка фильтров в репозитории
     */
    private fun saveFilters(filters: List<TrackedItemFilter>): Completable {
        return filtersRepository.saveFilters(filters).subscribeOn(Schedulers.io())
    }

    interface Callback
}
