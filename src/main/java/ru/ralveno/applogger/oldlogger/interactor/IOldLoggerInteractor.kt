/*
 * Contract through which a logger hands an OldLoggerModel on for further handling.
 */
package ru.ralveno.applogger.oldlogger.interactor

import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

interface IOldLoggerInteractor {

    fun log(message: OldLoggerModel)
}
