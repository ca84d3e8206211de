package ru.welreza.android.domain.repository

import io.reactivex.Completable
import ru.welreza.android.domain.model.po.PostOfficeMistake

/**
 * The single method here only completes or fails and gives no result.
 */
interface PostOfficeMistakeRepository {

    /**
     * Отметить ошибку в часах работы индекса
     * @param data данные обратной связи [PostOfficeMistake]
     */
    fun sendPostOfficeMistake(data: PostOfficeMistake): Completable
}
