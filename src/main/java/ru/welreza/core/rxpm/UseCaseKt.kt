@file:JvmName("UseCaseKt")

package ru.welreza.core.rxpm

import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.PresentationModel

/***
 * Use this function, when you must subscribe to [actions] and make some job
 * Emit action about [UseCase.emitAction] with some value
 * and info suscribers will call action callback [action] and update state about [UseCase.updateState]
 */
@Suppress("UNCHECKED_CAST")
fun <State, Action> UseCase<State, Action>.subscribeTo(action: (Action?) -> Unit): Disposable =
    actions.subscribe {
        // The cast is unchecked, so the state ends up holding the last action value whatever its
        // type.
        updateState(it as State)
        // The state is stored before the callback runs, so the callback already reads the new
        // state.
        action(it)
    }

fun <State, Action> PresentationModel.createUseCase(stateValue: State? = null) =
    UseCase<State, Action>(this, stateValue)

@JvmName("createUseCaseOf")
fun <State, Action> createUseCase(pm: PresentationModel, stateValue: State? = null) =
    pm.createUseCase<State, Action>(stateValue)

/** A use case of [pm] whose state starts empty. */
fun <State, Action> createUseCaseWithDefault(pm: PresentationModel) = pm.createUseCase<State, Action>()
