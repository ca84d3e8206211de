/*
 * Holds the current auth token in memory as a BehaviorSubject of Optional that starts empty, so
 * each subscriber to getToken first receives the latest value and then every later change.
 */
package ru.ralveno.sdk.data.repositories.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.ralveno.data.models.Optional
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository
import ru.ralveno.data.models.optionalOfNull

class SdkTokenRepository : BankTokenRepository {

    private val tokenSubject: Subject<Optional<String>> = BehaviorSubject.createDefault(optionalOfNull())

    /**
     * Completable.fromCallable is lazy: the token changes only when the returned Completable is
     * subscribed to.
     */
    override fun setToken(token: String): Completable {
        return Completable.fromCallable { tokenSubject.onNext(Optional(token)) }
    }

    override fun removeToken(): Completable {
        return Completable.fromCallable { tokenSubject.onNext(optionalOfNull()) }
    }

    override fun getToken(): Observable<Optional<String>> {
        return tokenSubject.hide();
    }

}
