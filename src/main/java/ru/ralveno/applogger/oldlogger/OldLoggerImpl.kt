/*
 * Forwards each OldLoggerModel handed to this ILogger straight to the injected interactor, adding
 * no filtering of its own.
 */
package ru.ralveno.applogger.oldlogger

import ru.ralveno.applogger.common.ILogger
import ru.ralveno.applogger.oldlogger.interactor.IOldLoggerInteractor
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

class OldLoggerImpl(
        private val interactor: IOldLoggerInteractor
) : ILogger<OldLoggerModel> {

    override fun log(message: OldLoggerModel) {
        interactor.log(message)
    }
}
