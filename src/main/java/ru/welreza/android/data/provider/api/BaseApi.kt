/*
 * Wraps a blocking RequestExecutor in RxJava sources for subclasses. Each helper runs the request
 * synchronously when subscribed, on whatever scheduler the caller subscribes on, and turns the
 * outcome into a value, a bare completion or an error. Failures are logged under a tag built from
 * LOG_TAG and passed downstream, not thrown. executeSingle also checks the network first, and
 * downloadFile needs the executor to also be a FileRequestExecutor.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.File
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.data.http.FileRequestExecutor
import ru.welreza.android.data.http.RequestExecutor
import ru.welreza.android.data.http.request.Request
import ru.welreza.android.logger.Logger
import ru.welreza.android.utils.IOUtils
import ru.welreza.mobileapp.network.api.ApiException
import ru.welreza.mobileapp.network.api.ConnectionException

abstract class BaseApi(private val mRequestExecutor: RequestExecutor) {

    companion object {
        private val LOG_TAG = BaseApi::class.java.simpleName
    }

    /**
     * Emits the raw response string once and completes. The tag is joined without a separator, so
     * the log tag reads "BaseApiExecute".
     */
    protected fun executeObservable(request: Request): Observable<String> {
        return Observable.create { emitter ->
            try {
                val result = mRequestExecutor.execute(request)
                emitter.onNext(result)
                emitter.onComplete()
            } catch (e: Throwable) {
                Logger.warn(LOG_TAG + "Execute", { e.message.toString() }, e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Discards the response and only signals completion, so subscribers never see onNext despite
     * the Observable<Any> type.
     */
    protected fun executeResponseObservable(request: Request): Observable<Any> {
        return Observable.create { subscriber ->
            try {
                mRequestExecutor.execute(request)
                subscriber.onComplete()
            } catch (e: Throwable) {
                Logger.warn(LOG_TAG + "ExecuteResponse ", { e.message.toString() }, e)
                subscriber.onError(e)
            }
        }
    }

    protected fun executeSingle(request: Request, helper: NetworkHelper): Single<String> {
        return Single.create<String> { singleSubscriber ->
            try {
                // Checked before the request so an offline device fails fast; the
                // ConnectionException reaches the catch below like any other error.
                if (helper.isNetworkUnavailable()) {
                    throw ConnectionException()
                }
                val responseJson = mRequestExecutor.execute(request)

                if (!singleSubscriber.isDisposed) {
                    singleSubscriber.onSuccess(responseJson)
                } else {
                    Logger.warn(LOG_TAG, { "Subscriber is disposed" })
                }
            } catch (e: Throwable) {
                Logger.warn(LOG_TAG, { e.message.toString() }, e)
                // tryOnError skips delivery instead of sending the error to the global RxJava
                // handler when the subscriber is already disposed.
                singleSubscriber.tryOnError(e)
            }
        }
    }

    protected fun downloadFile(request: Request, targetFile: File): Observable<String> {
        return Observable.create { emitter ->
            val requestExecutor = mRequestExecutor
            // Only an executor that can return a raw stream supports downloads; any other executor
            // yields ApiException without sending the request.
            if (requestExecutor is FileRequestExecutor) {
                try {
                    val inputStream = requestExecutor.executeFile(request)
                    IOUtils.copyToFile(inputStream, targetFile)
                    // The path is emitted only after the whole stream has been copied into
                    // targetFile.
                    emitter.onNext(targetFile.path)
                    emitter.onComplete()
                } catch (e: Throwable) {
                    Logger.warn(LOG_TAG + "Execute to InputStream", { e.message.toString() }, e)
                    emitter.onError(e)
                }
            } else {
                emitter.onError(ApiException())
            }
        }
    }
}
