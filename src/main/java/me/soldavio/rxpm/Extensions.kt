package me.soldavio.rxpm

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

/** Sends true to [progressConsumer] while the source works, and false when it ends. */
fun <T> Observable<T>.bindProgress(progressConsumer: Consumer<Boolean>): Observable<T> =
    doOnSubscribe { progressConsumer.accept(true) }.doFinally { progressConsumer.accept(false) }

fun <T> Single<T>.bindProgress(progressConsumer: Consumer<Boolean>): Single<T> =
    doOnSubscribe { progressConsumer.accept(true) }.doFinally { progressConsumer.accept(false) }

fun <T> Maybe<T>.bindProgress(progressConsumer: Consumer<Boolean>): Maybe<T> =
    doOnSubscribe { progressConsumer.accept(true) }.doFinally { progressConsumer.accept(false) }

fun Completable.bindProgress(progressConsumer: Consumer<Boolean>): Completable =
    doOnSubscribe { progressConsumer.accept(true) }.doFinally { progressConsumer.accept(false) }

/** Drops the items that come while the progress stream last said true. */
fun <T> Observable<T>.skipWhileInProgress(progressState: Observable<Boolean>): Observable<T> =
    withLatestFrom(progressState.startWith(false)) { item, inProgress -> item to inProgress }
        .filter { !it.second }
        .map { it.first }

fun <T> Observable<T>.skipWhileInProgress(progressState: PresentationModel.State<Boolean>): Observable<T> =
    filter { progressState.valueOrNull != true }

fun PresentationModel.Action<Unit>.accept() = consumer.accept(Unit)

fun PresentationModel.Command<Unit>.accept() = consumer.accept(Unit)

fun <T> PresentationModel.state(initialValue: T? = null) = PresentationModel.State(initialValue)

fun <T> PresentationModel.action() = PresentationModel.Action<T>()

fun <T> PresentationModel.command(bufferSize: Int? = null) = PresentationModel.Command<T>(bufferSize)

/** A state that holds what [mapFunc] makes of each item of [source], until the model is destroyed. */
fun <T, R : Any> PresentationModel.stateFrom(source: Observable<T>, initialValue: R? = null, mapFunc: (T) -> R): PresentationModel.State<R> {
    val state = PresentationModel.State(initialValue)
    addUntilDestroy(source.map(mapFunc).subscribe(state.consumer))
    return state
}

/** A command that sends what [mapFunc] makes of each item of [source], until the model is destroyed. */
fun <T, R : Any> PresentationModel.commandFrom(source: Observable<T>, mapFunc: (T) -> R): PresentationModel.Command<R> {
    val command = PresentationModel.Command<R>()
    addUntilDestroy(source.map(mapFunc).subscribe(command.consumer))
    return command
}
