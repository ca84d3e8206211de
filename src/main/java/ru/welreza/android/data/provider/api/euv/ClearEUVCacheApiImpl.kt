package ru.welreza.android.data.provider.api.euv

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import javax.inject.Singleton
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.provider.api.euv.ClearEUVCacheApi

@Singleton
class ClearEUVCacheApiImpl(private val fileHelper: FileHelper) : ClearEUVCacheApi {
    override fun clearEuvCache(): Observable<Unit> {
        // Runs on each subscription: emits a single Unit, then completes. A failure while clearing
        // temp files goes to onError instead of escaping.
        return Observable.create { emitter: ObservableEmitter<Unit> ->
            try {
                fileHelper.clearTempFiles()
                emitter.onNext(Unit)
                emitter.onComplete()
            } catch (exc: Exception) {
                emitter.onError(exc)
            }
        }
    }
}
