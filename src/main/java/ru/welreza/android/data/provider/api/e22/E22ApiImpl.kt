/*
 * Implements E22Api on top of BaseApi's request execution. Each method builds a request with
 * E22RequestFactory, runs it on the IO scheduler and bridges the inner stream into a new Single or
 * Completable. getE22Info parses the response with E22JsonMapper, casts it to E22InfoResponce and
 * maps it to the domain E22Info. clearE22Cache sends the activate request, discards every emitted
 * element and reports only completion or error.
 */
package ru.welreza.android.data.provider.api.e22

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.entity.e22.E22InfoResponce
import ru.welreza.android.data.http.MobileApiRequestExecutor
import ru.welreza.android.data.http.request.factory.E22RequestFactory
import ru.welreza.android.data.mapper.entity.e22.E22EntityMapper
import ru.welreza.android.data.mapper.json.e22.E22JsonMapper
import ru.welreza.android.data.provider.api.BaseApi
import ru.welreza.android.domain.model.e22.E22Info
import ru.welreza.android.domain.provider.api.e22.E22Api

internal class E22ApiImpl(
        requestExecutor: MobileApiRequestExecutor,
        private val e22RequestFactory: E22RequestFactory,
        private val e22JsonMapper: E22JsonMapper,
        private val e22EntityMapper: E22EntityMapper,
        private val networkHelper: NetworkHelper
) : BaseApi(requestExecutor), E22Api {
    override fun getE22Info(rpoId: String): Single<E22Info> {
        return Single.create<E22Info> { emitter ->
            try {
                // setDisposable ties the inner subscription to the outer emitter, so disposing the
                // returned Single also disposes the request. If the parser yields another type,
                // the cast throws ClassCastException, which reaches onError.
                emitter.setDisposable(executeSingle(e22RequestFactory.createTrackE22Request(rpoId), networkHelper)
                        .subscribeOn(Schedulers.io())
                        .map { e22JsonMapper.parse(it) as E22InfoResponce }
                        .map { e22EntityMapper.map(it) }
                        .subscribe({
                            emitter.onSuccess(it)
                        }, {
                            emitter.onError(it)
                        }))
            } catch (e: Throwable) {
                // Catches exceptions thrown while building or subscribing, for example from the
                // request factory, and reports them through the emitter rather than letting them
                // escape create.
                emitter.onError(e)
            }
        }
    }

    override fun clearE22Cache(): Completable {
        return Completable.create { emitter ->
            try {
                // ignoreElements drops any response values, so only the terminal event is
                // forwarded to the Completable.
                emitter.setDisposable(executeResponseObservable(e22RequestFactory.createActivateRequest())
                        .subscribeOn(Schedulers.io())
                        .ignoreElements()
                        .subscribe({
                            emitter.onComplete()
                        }, {
                            emitter.onError(it)
                        }))
            } catch (e: Throwable) {
                emitter.onError(e)
            }
        }
    }

    companion object
}
