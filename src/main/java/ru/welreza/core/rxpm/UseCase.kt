package ru.welreza.core.rxpm

import me.soldavio.rxpm.PresentationModel

/***
 * UseCase is class helper with [State] and [Action].
 * Stream [actions] is readonly and need of subscribers.
 * Every action emits about [emitAction] .
 * When you need update state just call [updateState] .
 * [State] value must be not null.
 */
class UseCase<State, Action>(
    pm: PresentationModel,
    stateValue: State?
) {
    /**
     * Typed as Any? so subscribeTo can store action values as state.
     */
    private val state = if (stateValue != null) PresentationModel.State<Any?>(stateValue) else PresentationModel.State<Any?>()
    private val action = PresentationModel.Action<Action?>()
    val actions = this.action.observable

    fun emitAction(value: Action?) = action.consumer.accept(value)

    fun getStateStream() = state.observable

    fun getStateValue() = state.value

    fun updateState(value: State) = state.consumer.accept(value)
}
