/*
 * Base view model that runs RxJava requests on the io scheduler, delivers results on the Android
 * main thread and mirrors their progress into one LiveData of LoadingViewState. The helpers are
 * extension functions on Observable or Single, so they are only usable inside subclasses. Helpers
 * that subscribe themselves add the Disposable to subscriptions. onCleared clears that container,
 * so any request still running when the view model is cleared is disposed.
 */
package ru.ralveno.ui.base.mvvm

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bg.a_2
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.LazyThreadSafetyMode
import loading.LoadingViewState
import ru.ralveno.dbo.base.RequestEvent
import ru.ralveno.utils.exceptions.InaccessibilityException
import ru.ralveno.sdk.domain.repositories.SessionRepository

@SuppressLint("CheckResult")
abstract class BaseViewModel : ViewModel(), a_2 {

    /**
     * Writable by subclasses and by the helpers below; observers should read baseLoadingViewState,
     * which exposes the same object as read-only LiveData.
     */
    val _loadingViewState: MutableLiveData<LoadingViewState> = MutableLiveData()
    val baseLoadingViewState: LiveData<LoadingViewState>
        get() = _loadingViewState

    val subscriptions = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the held subscriptions but leaves the container usable, so later add
        // calls still succeed.
        subscriptions.clear()
    }

    fun startSession() {
        // The lazy delegate is read on the next line, so the repository is resolved on every call
        // to startSession.
        val session: SessionRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().e().j().i(
                SessionRepository::class,
                null,
                null
            )
        }
        session.restartAppOrTouchSession()
    }

    /**
     * Does not subscribe. Loading is set when subscribed and Done when the stream terminates or is
     * disposed. Both use setValue, so the subscription must be made on the main thread.
     */
    fun <T> Observable<T>.asRequestObservable(): Observable<T> {
        return this
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe { _loadingViewState.value = LoadingViewState.Loading }
            .doFinally { _loadingViewState.value = LoadingViewState.Done }
    }

    /**
     * postValue can be called from any thread. Done is posted on each emitted item, so a stream
     * that errors or completes without items leaves Loading or Silent in place.
     */
    fun <T> Observable<T>.loaderSubscribe(silent: Boolean = false): Observable<T> {
        return this.doOnSubscribe {
            _loadingViewState.postValue(if (silent) LoadingViewState.Silent else LoadingViewState.Loading)
        }.doOnNext {
            _loadingViewState.postValue(LoadingViewState.Done)
        }
    }

    fun <T> Observable<RequestEvent<T>>.subscribeLoading(action: (RequestEvent<T>) -> Unit) {
        this
            .doOnNext {
                // An ON_START then ON_SUCCESS sequence gives Loading then Done. Event types not
                // listed leave the state unchanged.
                when(it.eventType) {
                    RequestEvent.RequestEventType.ON_START -> {
                        _loadingViewState.postValue(LoadingViewState.Loading)
                    }
                    RequestEvent.RequestEventType.ON_SUCCESS,
                    RequestEvent.RequestEventType.ON_ERROR,
                    RequestEvent.RequestEventType.ON_CANCEL -> {
                        _loadingViewState.postValue(LoadingViewState.Done)
                    }
                    else -> Unit
                }
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ action(it) },
                {
                    // An error in the stream itself, not an ON_ERROR event, sets Error with the
                    // throwable's message.
                    _loadingViewState.postValue(LoadingViewState.Error(it.message))
                }
            )
            .addToSubscription()
    }

    /**
     * Subscribes to the Single while updating the loading state
     * @param success - called with the result
     * @param onError - replaces the default error handling, not called for InaccessibilityException
     */
    fun <T> Single<T>.subscribeLoadingSingleSource(
            success: io.reactivex.functions.Consumer<T>,
            onError: io.reactivex.functions.Consumer<Throwable>? = null
    ): Single<T> {
        val subscribe = this
                .doOnSubscribe { _loadingViewState.postValue(LoadingViewState.Loading) }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { _loadingViewState.postValue(LoadingViewState.Done) }
                .subscribe(
                        success::accept,
                        {
                            // InaccessibilityException reaches neither onError nor the Error
                            // state, but doAfterTerminate still posts Done.
                            if (it !is InaccessibilityException) {
                                onError?.accept(it) ?: run {
                                    _loadingViewState.postValue(LoadingViewState.Error(it.message))
                                }
                            }
                        }
                )
        subscriptions.add(subscribe)
        // Returns the receiver, not the subscribed chain, so the caller gets back the Single it
        // started with.
        return this
    }


    /**
     * Same event-to-state mapping as the lambda overload. It differs only in taking a Consumer and
     * also printing the stack trace of a stream error.
     */
    fun <T> Observable<RequestEvent<T>>.subscribeLoading(action: io.reactivex.functions.Consumer<RequestEvent<T>>) {
        val subscribe = this
                .doOnNext {
                    when(it.eventType) {
                        RequestEvent.RequestEventType.ON_START -> {
                            _loadingViewState.postValue(LoadingViewState.Loading)
                        }
                        RequestEvent.RequestEventType.ON_SUCCESS,
                        RequestEvent.RequestEventType.ON_ERROR,
                        RequestEvent.RequestEventType.ON_CANCEL -> {
                            _loadingViewState.postValue(LoadingViewState.Done)
                        }
                        else -> Unit
                    }
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action,
                        {
                            it.printStackTrace()
                            _loadingViewState.postValue(LoadingViewState.Error(it.message))
                        }
                )
        subscribe.addToSubscription()
    }

    /**
     * Returns the Boolean from CompositeDisposable.add, which is false, and the Disposable is
     * disposed, if the container itself was already disposed.
     */
    fun Disposable.addToSubscription() = subscriptions.add(this)

}
