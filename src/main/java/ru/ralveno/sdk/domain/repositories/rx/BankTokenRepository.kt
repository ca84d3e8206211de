package ru.ralveno.sdk.domain.repositories.rx

import io.reactivex.Completable
import io.reactivex.Observable
import ru.ralveno.data.models.Optional

/**
 * Optional lets token absence be emitted as a value, since RxJava 2 forbids null emissions.
 */
interface BankTokenRepository {
    /**
     * <i>"Реактивный" токен</i>, изменяемый через <b>[setToken]</b> и <b>[removeToken]</b>.
     */
    fun getToken(): Observable<Optional<String>>

    /**
     * Перезаписывает <i>"реактивный" токен</i>
     *
     * @param token - новый токен
     */
    fun setToken(token: String): Completable

    /**
     * Удаляет <i>"реактивный" токен</i>
     */
    fun removeToken(): Completable
}
