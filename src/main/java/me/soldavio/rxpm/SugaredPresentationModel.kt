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
    private val k = mutableListOf<() -> Disposable>()
    /**
     * Factories for the UNTIL_UNBIND scope, invoked on every performBind call; like k, this list is never
     * cleared.
     */
    private val l = mutableListOf<() -> Disposable>()

    enum class SubscribeLifeScope {
        /** Subscription is disposed when PM is destroyed. */
        UNTIL_DESTROY,
        /** Subscription is disposed when PM is unbound. */
        UNTIL_UNBIND
    }

    protected fun <T> Observable<T>.A1(action: (T) -> Any) {
        // Only an item handler is given, so an error from the source has no handler here and
        // RxJava sends it to RxJavaPlugins.onError.
        subscribe { action(it) }.untilDestroy()
    }

    protected fun <T> Observable<T>.B1(action: (T) -> Any, error: (Throwable) -> Any) {
        subscribe({ action(it) }, { error(it) }).untilDestroy()
    }

    protected fun <T> Observable<T>.C1(action: PresentationModel.Action<T>) {
        subscribe(action.consumer).untilDestroy()
    }

    protected fun <T> Observable<T>.D1(command: PresentationModel.Command<T>) {
        subscribe(command.consumer).untilDestroy()
    }

    protected fun <T> Observable<T>.E1(state: PresentationModel.State<T>) {
        subscribe(state.consumer).untilDestroy()
    }

    protected fun <T : Any> Single<T>.F1(action: (T) -> Any) {
        subscribe { action(it) }.untilDestroy()
    }

    protected fun <T> Observable<T>.O1(consumer: Consumer<T>) {
        // O1, P1 and Q1 pass the disposable to untilUnbind, as performBind does for the unbind scope; the other
        // helpers use untilDestroy, as performCreate does.
        subscribe(consumer).untilUnbind()
    }

    protected fun <T> Observable<T>.P1(action: (T) -> Unit) {
        subscribe { action(it) }.untilUnbind()
    }

    protected fun <T :Any> fromTriggers(
        base: PresentationModel.State<T>,
        vararg sources: Observable<out Any>
    ): Observable<T> {
        val list = mutableListOf<Observable<T>>(base.observable)
        // Each trigger item is replaced by base.h(), read when the item arrives, not when this
        // method runs. With two sources the result merges three streams; with none it is just
        // base.f().
        sources.forEach { observable -> list += observable.map { base.value } }
        return Observable.merge(list)
    }

    protected fun <T> Observable<T>.Q1(command: PresentationModel.Command<T>) {
        subscribe(command.consumer).untilUnbind()
    }

    protected fun PresentationModel.Action<Unit>.S0() {
        this.consumer.accept(Unit)
    }

    protected fun <T> PresentationModel.Action<T>.S1(func: (Observable<T>) -> Disposable): PresentationModel.Action<T> {
        // This always uses the UNTIL_DESTROY scope and returns the same action so calls can be
        // chained.
        P0(SubscribeLifeScope.UNTIL_DESTROY) { func(this.observable) }
        return this
    }


    protected fun <T> PresentationModel.Action<T>.T0(value: T) {
        this.consumer.accept(value)
    }

    protected fun PresentationModel.Command<Unit>.U0() {
        this.consumer.accept(Unit)
    }

    protected fun <T> PresentationModel.Command<T>.V0(value: T) {
        this.consumer.accept(value)
    }

    protected fun <T> PresentationModel.State<T>.W0(value: T) {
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
        P0(subscribeLifeScope) { this.subscribe { action.T0(it) } }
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
        P0(subscribeLifeScope) { this.subscribe { command.V0(it) } }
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
        P0(subscribeLifeScope) {
            // A null result from mapFunc is dropped, so the command sees only non-null values.
            this.subscribe { item -> mapFunc(item)?.let { command.V0(it) } }
        }
        return command
    }

    /** Subscribes the sources registered with [SubscribeLifeScope.UNTIL_UNBIND]. */
    override fun performBind() {
        super.performBind()
        // Factories registered after this call wait for the next performBind.
        l.forEach {
            it.invoke().untilUnbind()
        }
    }

    /** Subscribes the sources registered with [SubscribeLifeScope.UNTIL_DESTROY]. */
    override fun performCreate() {
        super.performCreate()
        k.forEach {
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

        P0(subscribeLifeScope) {
            this.subscribe { state.W0(mapFunc(it)) }
        }
        return state
    }

    /** Passes [Unit] to the command for every item that [mapFunc] accepts. */
    protected fun <T> Observable<T>.mapToUnitCommand(
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> Boolean
    ): PresentationModel.Command<Unit> {
        val command = PresentationModel.Command<Unit>()
        P0(subscribeLifeScope) {
            // Each item for which mapFunc returns true sends one Unit; items that return false are
            // dropped.
            this.subscribe { item ->
                if (mapFunc(item)) command.V0(Unit)
            }
        }
        return command
    }

    protected fun Completable.w1(action: () -> Unit) {
        subscribe { action() }.untilDestroy()
    }

    protected fun Completable.x1(action: () -> Unit, error: (Throwable) -> Unit) {
        subscribe({ action() }, { error(it) }).untilDestroy()
    }

    protected fun <T : Any> Maybe<T>.y1(action: (T) -> Any?) {
        subscribe { action(it) }.untilDestroy()
    }

    protected fun <T : Any> Observable<T>.z1(consumer: Consumer<T>) {
        subscribe(consumer).untilDestroy()
    }

    // The forms below are the other names and argument orders under which the tree calls the
    // helpers above.
    @JvmName("A1Of")
    protected fun <T> A1(source: Observable<T>, action: (T) -> Any) = source.A1(action)

    protected fun <T> subscribe(source: Observable<T>, action: (T) -> Any) = source.A1(action)

    protected fun <T> Observable<T>.subscribeFunction(action: (T) -> Any) = A1(action)

    @JvmName("subscribeFunctionOf")
    protected fun <T> subscribeFunction(source: Observable<T>, action: (T) -> Any) = source.A1(action)

    protected fun <T> Observable<T>.subscribeUntilDestroy(onNext: (T) -> Any) = A1(onNext)

    protected fun Completable.subscribeUntilDestroy(onComplete: () -> Unit) = w1(onComplete)

    @JvmName("subscribeUntilDestroyOf")
    protected fun <T> subscribeUntilDestroy(source: Observable<T>, onNext: (T) -> Any) = source.A1(onNext)

    protected fun <T> Observable<T>.subscribeCommandObject(command: PresentationModel.Command<T>) = D1(command)

    protected infix fun <T> PresentationModel.Action<T>.mapAction(func: (Observable<T>) -> Disposable) = S1(func)

    @JvmName("mapActionOf")
    protected fun <T> mapAction(action: PresentationModel.Action<T>, func: (Observable<T>) -> Disposable) = action.S1(func)

    protected fun <T> acceptAction(action: PresentationModel.Action<T>, value: T) = action.T0(value)

    protected fun <T> Observable<T>.bindIn(onNext: (T) -> Any) = A1(onNext)

    protected fun <T> subscribeToOutput(source: Observable<T>, onNext: (T) -> Any) = source.A1(onNext)

    protected fun <T> PresentationModel.State<T>.pushOut(value: T) = W0(value)

    protected fun acceptUnitFrom(command: PresentationModel.Command<Unit>) = command.U0()

    protected fun <T> Observable<T>.subscribeFunctionUnbound(onNext: (T) -> Any) {
        subscribe { onNext(it) }.untilUnbind()
    }

    @JvmName("subscribeFunctionUnboundOf")
    protected fun <T> subscribeFunctionUnbound(source: Observable<T>, onNext: (T) -> Any) =
        source.subscribeFunctionUnbound(onNext)

    protected fun <T : Any> Single<T>.subscribeSingle(action: (T) -> Any) = F1(action)

    protected fun <T : Any> Maybe<T>.subscribeMaybe(action: (T) -> Any?) = y1(action)

    @JvmName("subscribeMaybeOf")
    protected fun <T : Any> subscribeMaybe(source: Maybe<T>, action: (T) -> Any?) = source.y1(action)

    protected fun <T> PresentationModel.State<T>.pushState(value: T) = W0(value)

    protected infix fun <T> PresentationModel.State<T>.pushTo(value: T) = W0(value)

    @JvmName("pushStateOf")
    protected fun <T> pushState(state: PresentationModel.State<T>, value: T) = state.W0(value)

    protected fun <T> PresentationModel.Command<T>.executeCommand(value: T) = V0(value)

    @JvmName("executeCommandOf")
    protected fun <T> executeCommand(command: PresentationModel.Command<T>, value: T) = command.V0(value)

    protected fun PresentationModel.Action<Unit>.acceptUnitAction() = S0()

    @JvmName("acceptUnitActionOf")
    protected fun acceptUnitAction(action: PresentationModel.Action<Unit>) = action.S0()

    protected fun PresentationModel.Command<Unit>.acceptUnitCommand() = U0()

    @JvmName("acceptUnitCommandOf")
    protected fun acceptUnitCommand(command: PresentationModel.Command<Unit>) = command.U0()

    @JvmName("y1Of")
    protected fun <T : Any> y1(source: Maybe<T>, action: (T) -> Any?) = source.y1(action)

    @JvmName("z1Of")
    protected fun <T> z1(source: Observable<T>, consumer: Consumer<T>) {
        source.subscribe(consumer).untilDestroy()
    }

    @JvmName("E1Of")
    protected fun <T> E1(source: Observable<T>, state: PresentationModel.State<T>) = source.E1(state)

    @JvmName("S0Of")
    protected fun S0(action: PresentationModel.Action<Unit>) = action.S0()

    @JvmName("T0Of")
    protected fun <T> T0(action: PresentationModel.Action<T>, value: T) = action.T0(value)

    @JvmName("U0Of")
    protected fun U0(command: PresentationModel.Command<Unit>) = command.U0()

    @JvmName("V0Of")
    protected fun <T> V0(command: PresentationModel.Command<T>, value: T) = command.V0(value)

    @JvmName("W0Of")
    protected fun <T> W0(state: PresentationModel.State<T>, value: T) = state.W0(value)

    protected fun <T> b0(command: PresentationModel.Command<T>): Consumer<T> = command.consumer

    @JvmName("S1Of")
    protected fun <T> S1(action: PresentationModel.Action<T>, func: (Observable<T>) -> Disposable) = action.S1(func)

    protected fun <T> Observable<T>.Y0(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY) =
        mapToAction(subscribeLifeScope)

    protected fun <T> Observable<T>.command(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY) =
        mapToCommand(subscribeLifeScope)

    protected fun <T> Observable<T>.e1(subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY) =
        mapToCommand(subscribeLifeScope)

    protected fun <T, R : Any> Observable<T>.f1(
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> R?
    ) = mapToCommand(subscribeLifeScope, mapFunc)

    protected fun <T, R : Any> Observable<T>.n1(
        value: R? = null,
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> R
    ) = mapToState(value, subscribeLifeScope, mapFunc)

    protected fun <T, R : Any> n1(source: Observable<T>, mapFunc: (T) -> R) = source.mapToState(mapFunc = mapFunc)

    protected fun <T> Observable<T>.s1(
        subscribeLifeScope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
        mapFunc: (T) -> Boolean
    ) = mapToUnitCommand(subscribeLifeScope, mapFunc)

    // Stores the subscription factory; it is invoked in performCreate or performBind depending on the scope.
    private fun P0(subscribeLifeScope: SubscribeLifeScope, function: () -> Disposable) {
        when (subscribeLifeScope) {
            SubscribeLifeScope.UNTIL_DESTROY -> k.add(function)
            SubscribeLifeScope.UNTIL_UNBIND -> l.add(function)
        }
    }
}
