/*
 * Adapts the generic logger contract to new-logger models by passing each message straight to the
 * injected interactor, with no filtering or changes of its own.
 */
package ru.ralveno.applogger.newlogger

import ru.ralveno.applogger.common.ILogger
import ru.ralveno.applogger.newlogger.interactor.INewLoggerInteractor
import ru.ralveno.applogger.newlogger.model.NewLoggerModel

class NewLoggerImpl(private val interactor: INewLoggerInteractor) : ILogger<NewLoggerModel> {

    override fun log(message: NewLoggerModel) {
        interactor.log(message)
    }
}
