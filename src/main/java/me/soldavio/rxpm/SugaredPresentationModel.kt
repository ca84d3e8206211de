package me.soldavio.rxpm

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Presentation model with helpers for lifecycle-bound subscriptions
 * and for mapping observables to actions, commands and states.
 */
abstract class SugaredPresentationModel : PresentationModel() {

    /**
     * Subscription factories for the UNTIL_DESTROY scope. Nothing here subscribes until performCreate invokes
     * them, and the list is never cleared, so every performCreate call subscribes each stored factory again.
     */
    private val destroyScopeFactories = mutableListOf<() -> Disposable>()
    /**
     * Factories for the UNTIL_UNBIND scope, invoked on every performBind call; like
     * destroyScopeFactories, this list is never cleared.
     */
    private val unbindScopeFactories = mutableListOf<() -> Disposable>()

    enum class SubscribeLifeScope {
        /** Subscription is disposed when PM is destroyed. */
        UNTIL_DESTROY,
        /** Subscription is disposed when PM is unbound. */
        UNTIL_UNBIND
    }

    protected fun <T> Observable<T>.untilDestroy(action: (T) -> Any) {
        // Only an item handler is given, so an error from the source has no handler here and
        // RxJava sends it to RxJavaPlugins.onError.
        subscribe { action(it) }.untilDestroy()
    }

    protected fun <T> Observable<T>.untilDestroy(action: (T) -> Any, error: (Throwable) -> Any) {
        subscribe({ action(it) }, { error(it) }).untilDestroy()
    }

    protected fun <T> Observable<T>.bindToAction(action: PresentationModel.Action<T>) {
        subscribe(action.consumer).untilDestroy()
    }

    protected fun <T> Observable<T>.bindToCommand(command: PresentationModel.Command<T>) {
        subscribe(command.consumer).untilDestroy()
    }

    protected fun <T> Observable<T>.bindToState(state: PresentationModel.State<T>) {
        subscribe(state.consumer).untilDestroy()
    }

    protected fun <T : Any> Single<T>.untilDestroy(action: (T) -> Any) {
        subscribe { action(it) }.untilDestroy()
    }

    protected fun <T> Observable<T>.bindToConsumerUntilUnbind(consumer: Consumer<T>) {
        // This helper, Observable.untilUnbind and bindToCommandUntilUnbind hand the disposable to
        // Disposable.untilUnbind, as performBind does for the unbind scope; the other helpers use
        // Disposable.untilDestroy, as performCreate does.
        subscribe(consumer).untilUnbind()
    }

    protected fun <T> Observable<T>.untilUnbind(action: (T) -> Unit) {
        subscribe { action(it) }.untilUnbind()
    }

    protected fun <T :Any> fromTriggers(
        base: PresentationModel.State<T>,
        vararg sources: Observable<out Any>
    ): Observable<T> {
        val list = mutableListOf<Observable<T>>(base.observable)
        // Each trigger item is replaced by base.value, read when the item arrives, not when this
        // method runs. With two sources the result merges three streams; with none it is just
        // base.observable.
        sources.forEach { observable -> list += observable.map { base.value } }
        return Observable.merge(list)
    }

    protected fun <T> Observable<T>.bindToCommandUntilUnbind(command: PresentationModel.Command<T>) {
        subscribe(command.consumer).untilUnbind()
    }

    protected fun PresentationModel.Action<Unit>.acceptUnit() {
        this.consumer.accept(Unit)
    }

    protected fun <T> PresentationModel.Action<T>.handledBy(func: (Observable<T>) -> Disposable): PresentationModel.Action<T> {
        // This always uses the UNTIL_DESTROY scope and returns the same action so calls can be
        // chained.
        registerFactory(SubscribeLifeScope.UNTIL_DESTROY) { func(this.observable) }
        return this
    }


    protected fun <T> PresentationModel.Action<T>.acceptValue(value: T) {
        this.consumer.accept(value)
    }

    protected fun PresentationModel.Command<Unit>.acceptUnit() {
        this.consumer.accept(Unit)
    }

    protected fun <T> PresentationModel.Command<T>.acceptValue(value: T) {
        this.consumer.accept(value)
    }

    protected fun <T> PresentationModel.State<T>.acceptValue(value: T) {
        this.consumer.accept(value)
    }

    /**
     * Converts [Observable] to [PresentationModel.Action].
     *
     * @param subscribeLifeScope by default action is bound to PM lifecycle
     * (when PM destroyed then subscription on observable disposed).
     * Could be changed to [SubscribeLifeScope.UNTIL_UNBIND]
     */
    protected fun <T> Observable<T>.mapToAction(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY): PresentationModel.Action<T> {
        val action = PresentationModel.Action<T>()
        // The source is not subscribed here; the returned action gets items only after performCreate or performBind
        // runs this factory.
        registerFactory(subscribeLifeScope) { this.subscribe { action.acceptValue(it) } }
        return action
    }

    /**
     * Converts [Observable] to [PresentationModel.Command].
     *
     * @param subscribeLifeScope by default command is bound to PM lifecycle
     * (when PM destroyed then subscription on observable disposed).
     * Could be changed to [SubscribeLifeScope.UNTIL_UNBIND]
     */
    protected fun <T> Observable<T>.mapToCommand(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY): PresentationModel.Command<T> {
        val command = PresentationModel.Command<T>()
        registerFactory(subscribeLifeScope) { this.subscribe { command.acceptValue(it) } }
        return command
    }

    /**
     * Converts [Observable] to [PresentationModel.Command].
     *
     * @param mapFunc map functions for apply changed data for command subscribers;
     * null results are not passed to the command
     * @param subscribeLifeScope by default command is bound to PM lifecycle
     * (when PM destroyed then subscription on observable disposed).
     * Could be changed to [SubscribeLifeScope.UNTIL_UNBIND]
     */
    protected fun <T, R : Any> Observable<T>.mapToCommand(
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> R?
    ): PresentationModel.Command<R> {
        val command = PresentationModel.Command<R>()
        registerFactory(subscribeLifeScope) {
            // A null result from mapFunc is dropped, so the command sees only non-null values.
            this.subscribe { item -> mapFunc(item)?.let { command.acceptValue(it) } }
        }
        return command
    }

    /** Subscribes the sources registered with [SubscribeLifeScope.UNTIL_UNBIND]. */
    override fun performBind() {
        super.performBind()
        // Factories registered after this call wait for the next performBind.
        unbindScopeFactories.forEach {
            it.invoke().untilUnbind()
        }
    }

    /** Subscribes the sources registered with [SubscribeLifeScope.UNTIL_DESTROY]. */
    override fun performCreate() {
        super.performCreate()
        destroyScopeFactories.forEach {
            it.invoke().untilDestroy()
        }
    }

    /**
     * Converts [Observable] to [PresentationModel.State].
     *
     * @param value initial state value
     * @param subscribeLifeScope by default state is bound to PM lifecycle
     * (when PM destroyed then subscription on observable disposed).
     * Could be changed to [SubscribeLifeScope.UNTIL_UNBIND]
     * @param mapFunc map functions for apply changed data for state subscribers
     */
    protected fun <T, R : Any> Observable<T>.mapToState(
        value: R? = null,
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> R
    ): PresentationModel.State<R> {
        val state = PresentationModel.State<R>(value)

        registerFactory(subscribeLifeScope) {
            this.subscribe { state.acceptValue(mapFunc(it)) }
        }
        return state
    }

    /** Passes [Unit] to the command for every item that [mapFunc] accepts. */
    protected fun <T> Observable<T>.mapToUnitCommand(
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> Boolean
    ): PresentationModel.Command<Unit> {
        val command = PresentationModel.Command<Unit>()
        registerFactory(subscribeLifeScope) {
            // Each item for which mapFunc returns true sends one Unit; items that return false are
            // dropped.
            this.subscribe { item ->
                if (mapFunc(item)) command.acceptValue(Unit)
            }
        }
        return command
    }

    protected fun Completable.untilDestroy(action: () -> Unit) {
        subscribe { action() }.untilDestroy()
    }

    protected fun Completable.untilDestroy(action: () -> Unit, error: (Throwable) -> Unit) {
        subscribe({ action() }, { error(it) }).untilDestroy()
    }

    protected fun <T : Any> Maybe<T>.untilDestroy(action: (T) -> Any?) {
        subscribe { action(it) }.untilDestroy()
    }

    protected fun <T : Any> Observable<T>.bindToConsumer(consumer: Consumer<T>) {
        subscribe(consumer).untilDestroy()
    }

    // The forms below are the other names and argument orders under which the tree calls the
    // helpers above.
    @JvmName("untilDestroyOf")
    protected fun <T> untilDestroy(source: Observable<T>, action: (T) -> Any) = source.untilDestroy(action)

    protected fun <T> subscribe(source: Observable<T>, action: (T) -> Any) = source.untilDestroy(action)

    protected fun <T> Observable<T>.subscribeFunction(action: (T) -> Any) = untilDestroy(action)

    @JvmName("subscribeFunctionOf")
    protected fun <T> subscribeFunction(source: Observable<T>, action: (T) -> Any) = source.untilDestroy(action)

    protected fun <T> Observable<T>.subscribeUntilDestroy(onNext: (T) -> Any) = untilDestroy(onNext)

    protected fun Completable.subscribeUntilDestroy(onComplete: () -> Unit) = untilDestroy(onComplete)

    @JvmName("subscribeUntilDestroyOf")
    protected fun <T> subscribeUntilDestroy(source: Observable<T>, onNext: (T) -> Any) = source.untilDestroy(onNext)

    protected fun <T> Observable<T>.subscribeCommandObject(command: PresentationModel.Command<T>) = bindToCommand(command)

    protected infix fun <T> PresentationModel.Action<T>.mapAction(func: (Observable<T>) -> Disposable) = handledBy(func)

    @JvmName("mapActionOf")
    protected fun <T> mapAction(action: PresentationModel.Action<T>, func: (Observable<T>) -> Disposable) = action.handledBy(func)

    protected fun <T> acceptAction(action: PresentationModel.Action<T>, value: T) = action.acceptValue(value)

    protected fun <T> Observable<T>.bindIn(onNext: (T) -> Any) = untilDestroy(onNext)

    protected fun <T> subscribeToOutput(source: Observable<T>, onNext: (T) -> Any) = source.untilDestroy(onNext)

    protected fun <T> PresentationModel.State<T>.pushOut(value: T) = acceptValue(value)

    protected fun acceptUnitFrom(command: PresentationModel.Command<Unit>) = command.acceptUnit()

    protected fun <T> Observable<T>.subscribeFunctionUnbound(onNext: (T) -> Any) {
        subscribe { onNext(it) }.untilUnbind()
    }

    @JvmName("subscribeFunctionUnboundOf")
    protected fun <T> subscribeFunctionUnbound(source: Observable<T>, onNext: (T) -> Any) =
        source.subscribeFunctionUnbound(onNext)

    protected fun <T : Any> Single<T>.subscribeSingle(action: (T) -> Any) = untilDestroy(action)

    protected fun <T : Any> Maybe<T>.subscribeMaybe(action: (T) -> Any?) = untilDestroy(action)

    @JvmName("subscribeMaybeOf")
    protected fun <T : Any> subscribeMaybe(source: Maybe<T>, action: (T) -> Any?) = source.untilDestroy(action)

    protected fun <T> PresentationModel.State<T>.pushState(value: T) = acceptValue(value)

    protected infix fun <T> PresentationModel.State<T>.pushTo(value: T) = acceptValue(value)

    @JvmName("pushStateOf")
    protected fun <T> pushState(state: PresentationModel.State<T>, value: T) = state.acceptValue(value)

    protected fun <T> PresentationModel.Command<T>.executeCommand(value: T) = acceptValue(value)

    @JvmName("executeCommandOf")
    protected fun <T> executeCommand(command: PresentationModel.Command<T>, value: T) = command.acceptValue(value)

    protected fun PresentationModel.Action<Unit>.acceptUnitAction() = acceptUnit()

    @JvmName("acceptUnitActionOf")
    protected fun acceptUnitAction(action: PresentationModel.Action<Unit>) = action.acceptUnit()

    protected fun PresentationModel.Command<Unit>.acceptUnitCommand() = acceptUnit()

    @JvmName("acceptUnitCommandOf")
    protected fun acceptUnitCommand(command: PresentationModel.Command<Unit>) = command.acceptUnit()

    @JvmName("untilDestroyOf")
    protected fun <T : Any> untilDestroy(source: Maybe<T>, action: (T) -> Any?) = source.untilDestroy(action)

    @JvmName("bindToConsumerOf")
    protected fun <T> bindToConsumer(source: Observable<T>, consumer: Consumer<T>) {
        source.subscribe(consumer).untilDestroy()
    }

    @JvmName("bindToStateOf")
    protected fun <T> bindToState(source: Observable<T>, state: PresentationModel.State<T>) = source.bindToState(state)

    @JvmName("acceptUnitOf")
    protected fun acceptUnit(action: PresentationModel.Action<Unit>) = action.acceptUnit()

    @JvmName("acceptValueOf")
    protected fun <T> acceptValue(action: PresentationModel.Action<T>, value: T) = action.acceptValue(value)

    @JvmName("acceptUnitOf")
    protected fun acceptUnit(command: PresentationModel.Command<Unit>) = command.acceptUnit()

    @JvmName("acceptValueOf")
    protected fun <T> acceptValue(command: PresentationModel.Command<T>, value: T) = command.acceptValue(value)

    @JvmName("acceptValueOf")
    protected fun <T> acceptValue(state: PresentationModel.State<T>, value: T) = state.acceptValue(value)

    protected fun <T> consumerOf(command: PresentationModel.Command<T>): Consumer<T> = command.consumer

    @JvmName("handledByOf")
    protected fun <T> handledBy(action: PresentationModel.Action<T>, func: (Observable<T>) -> Disposable) = action.handledBy(func)

    protected fun <T> Observable<T>.toAction(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY) =
        mapToAction(subscribeLifeScope)

    protected fun <T> Observable<T>.command(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY) =
        mapToCommand(subscribeLifeScope)

    protected fun <T> Observable<T>.toCommand(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY) =
        mapToCommand(subscribeLifeScope)

    protected fun <T, R : Any> Observable<T>.toCommand(
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> R?
    ) = mapToCommand(subscribeLifeScope, mapFunc)

    protected fun <T, R : Any> Observable<T>.toState(
        value: R? = null,
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> R
    ) = mapToState(value, subscribeLifeScope, mapFunc)

    protected fun <T, R : Any> toState(source: Observable<T>, mapFunc: (T) -> R) = source.mapToState(mapFunc = mapFunc)

    protected fun <T> Observable<T>.toUnitCommand(
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> Boolean
    ) = mapToUnitCommand(subscribeLifeScope, mapFunc)

    // Stores the subscription factory; it is invoked in performCreate or performBind depending on the scope.
    private fun registerFactory(subscribeLifeScope: SubscribeLifeScope, function: () -> Disposable) {
        when (subscribeLifeScope) {
            SubscribeLifeScope.UNTIL_DESTROY -> destroyScopeFactories.add(function)
            SubscribeLifeScope.UNTIL_UNBIND -> unbindScopeFactories.add(function)
        }
    }
}
