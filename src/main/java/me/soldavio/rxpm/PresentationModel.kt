package me.soldavio.rxpm

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.properties.ReadOnlyProperty
import me.soldavio.rxpm.navigation.NavigationMessage
import me.soldavio.rxpm.state.CustomBundle

/**
 * The presentation model: holds a screen's states, actions and commands and follows the lifecycle
 * that its view's delegate sends (created, bound, resumed, paused, unbound, destroyed).
 */
abstract class PresentationModel {

    enum class Lifecycle { CREATED, BINDED, RESUMED, PAUSED, UNBINDED, DESTROYED }

    private val compositeDestroy = CompositeDisposable()
    private val compositeUnbind = CompositeDisposable()
    private val lifecycle = BehaviorRelay.create<Lifecycle>()
    private val savedValues = LinkedHashMap<String, SavedValue<*>>()

    val lifecycleObservable: Observable<Lifecycle> = lifecycle.hide()
    val lifecycleConsumer: Consumer<Lifecycle> = Consumer { lifecycle.accept(it) }

    /** Messages that the view's navigator handles; a child model hands its own to its parent. */
    val navigationMessages = Action<NavigationMessage>()

    init {
        lifecycle.subscribe {
            when (it) {
                Lifecycle.CREATED -> performCreate()
                Lifecycle.BINDED -> performBind()
                Lifecycle.RESUMED -> onResume()
                Lifecycle.PAUSED -> onPause()
                Lifecycle.UNBINDED -> {
                    compositeUnbind.clear()
                    onUnbind()
                }
                Lifecycle.DESTROYED -> {
                    compositeDestroy.clear()
                    performDestroy()
                }
                else -> Unit
            }
        }
    }

    open fun performCreate() = onCreate()
    open fun performBind() = onBind()
    open fun performDestroy() = onDestroy()

    protected open fun onCreate() {}
    protected open fun onBind() {}
    protected open fun onResume() {}
    protected open fun onPause() {}
    protected open fun onUnbind() {}
    protected open fun onDestroy() {}

    protected fun Disposable.untilDestroy() {
        compositeDestroy.add(this)
    }

    protected fun Disposable.untilUnbind() {
        compositeUnbind.add(this)
    }

    /** Subscribes the model to its own stream until it is destroyed. */
    protected infix fun <T> Observable<T>.bindTo(consumer: Consumer<in T>) {
        subscribe(consumer).untilDestroy()
    }

    protected infix fun <T> Observable<T>.bindTo(consumer: (T) -> Unit) = bindTo(Consumer<T> { consumer(it) })

    protected infix fun <T> Observable<T>.bindTo(state: State<T>) = bindTo(state.consumer)

    protected infix fun <T> Observable<T>.bindTo(command: Command<T>) = bindTo(command.consumer)

    internal fun addUntilDestroy(disposable: Disposable) {
        compositeDestroy.add(disposable)
    }

    /**
     * Makes this model follow the parent's lifecycle (it is created, bound and destroyed with it)
     * and hands its navigation messages to the parent.
     */
    fun attachToParent(parent: PresentationModel) {
        require(parent != this) { "Presentation model can't be attached to itself." }
        parent.lifecycleObservable
            .filter { it != Lifecycle.CREATED || lifecycle.value == null }
            .subscribe(lifecycleConsumer)
            .also { addUntilDestroy(it) }
        navigationMessages.observable
            .subscribe(parent.navigationMessages.consumer)
            .also { addUntilDestroy(it) }
    }

    /** Writes the saved values of this model into the view's saved state. */
    fun saveState(outState: Bundle) {
        savedValues.forEach { (key, saved) -> CustomBundle.put(outState, key, saved.get()) }
    }

    /** Reads back the values that [saveState] wrote, if the view was recreated. */
    fun restoreState(savedState: Bundle?) {
        if (savedState == null) return
        savedValues.forEach { (key, saved) ->
            if (savedState.containsKey(key)) saved.restore(savedState.get(key))
        }
    }

    internal fun <T> registerSaved(saved: SavedValue<T>): SavedValue<T> {
        savedValues["rxpm_saved_" + javaClass.name + "_" + savedValues.size] = saved
        return saved
    }

    /**
     * A state whose value is kept in the view's saved state ([saveState]) and read back when the
     * view is recreated.
     */
    fun <T> savedState(initialValue: T?): ReadOnlyProperty<Any?, State<T>> {
        val state = State<T>(initialValue)
        registerSaved(SavedValue<T>({ state.valueOrNull }) { state.consumer.accept(it) })
        return ReadOnlyProperty { _, _ -> state }
    }

    internal class SavedValue<T>(val get: () -> Any?, private val set: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        fun restore(value: Any?) = set(value as T)
    }

    /** A value that may be absent; a state's [State.optionalObservable] stream emits it, empty while the state has none. */
    class Optional<T>(val value: T?)

    /** Holds the last value; views observe it, the model writes it. */
    class State<T>(private val initialValue: T? = null) {
        private val relay = BehaviorRelay.createDefault(Optional(initialValue))

        val observable: Observable<T> = relay.filter { it.value != null }.map { it.value!! }
        val consumer: Consumer<T> = Consumer { relay.accept(Optional(it)) }

        val value: T
            get() = relay.value?.value ?: throw UninitializedPropertyAccessException("The State has no value yet.")
        val valueOrNull: T?
            get() = relay.value?.value
        val latestValue: T?
            get() = valueOrNull

        fun hasValue(): Boolean = relay.value?.value != null

        infix fun accept(value: T) = consumer.accept(value)

        fun optionalObservable(): Observable<Optional<T>> = relay.hide()

        /** Sets the value back to the one the state was made with (none if it was made without one). */
        fun reset() = relay.accept(Optional(initialValue))
    }

    /** Carries the view's events to the model. */
    class Action<T> {
        private val relay = PublishRelay.create<T>()

        val observable: Observable<T> = relay.hide()
        val consumer: Consumer<T> = Consumer { relay.accept(it!!) }

        infix fun accept(value: T) = consumer.accept(value)

        @Suppress("UNCHECKED_CAST")
        fun accept() = consumer.accept(Unit as T)
    }

    /**
     * Carries one-off orders to the view. What is sent while no view observes it is kept
     * (the last [bufferSize] values, all if null) and given to the next observer.
     */
    class Command<T>(private val bufferSize: Int? = null) {
        private val relay = PublishRelay.create<T>()
        private val buffer = ArrayDeque<T>()

        val consumer: Consumer<T> = Consumer { value ->
            synchronized(buffer) {
                if (!relay.hasObservers()) {
                    buffer.addLast(value)
                    if (bufferSize != null) while (buffer.size > bufferSize) buffer.removeFirst()
                    return@Consumer
                }
            }
            relay.accept(value!!)
        }

        val observable: Observable<T> = Observable.create { emitter ->
            val disposable = relay.subscribe { emitter.onNext(it!!) }
            emitter.setDisposable(disposable)
            val pending = synchronized(buffer) { buffer.toList().also { buffer.clear() } }
            pending.forEach { emitter.onNext(it!!) }
        }

        fun accept(value: T) = consumer.accept(value)

        @Suppress("UNCHECKED_CAST")
        fun accept() = consumer.accept(Unit as T)
    }
}
