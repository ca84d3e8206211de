/*
 * Declares an Rx use case that emits Boolean values; its callback reports enabled, disabled,
 * permission-denied, error and finish outcomes, and setEnabled takes the requested state.
 */
package ru.welreza.android.domain.usecase.geofence

import ru.welreza.core.rx.usecase.BaseRxUseCase
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

abstract class EnableGeofences(
    deps: BaseRxUseCaseDeps
) : BaseRxUseCase<Boolean, EnableGeofences.Callback>(deps) {

    interface Callback {

        fun onEnabled()

        fun onDisabled()

        fun onPermissionDenied()

        fun onError()

        fun onFinish()
    }

    abstract fun setEnabled(enabled: Boolean): BaseRxUseCase<*, *>
}
