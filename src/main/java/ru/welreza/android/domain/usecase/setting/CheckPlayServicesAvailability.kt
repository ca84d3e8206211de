/*
 * Asks the Play Services helper whether an update is needed and, if not, reads its availability
 * code and whether that code is resolvable, packing the answers into a Result.
 */
package ru.welreza.android.domain.usecase.setting

import ru.welreza.android.domain.helper.GooglePlayServicesHelper
import ru.welreza.android.domain.usecase.base.Executable

class CheckPlayServicesAvailability(
    private val playServicesHelper: GooglePlayServicesHelper
) : Executable<CheckPlayServicesAvailability.Result> {

    override fun execute(): Result {
        val isUpdateNeeded = playServicesHelper.isUpdateNeeded
        if (isUpdateNeeded) {
            // Early return carries only the update flag, so resolvable stays false and errorCode
            // stays -1.
            return Result(isUpdateNeeded)
        }

        val errorCode = playServicesHelper.availabilityCode
        val isErrorResolvable = playServicesHelper.isErrorResolvable(errorCode)
        return Result(isUpdateNeeded, isErrorResolvable, errorCode)
    }

    class Result(
        val available: Boolean,
        val resolvable: Boolean = false,
        val errorCode: Int = -1
    )
}
