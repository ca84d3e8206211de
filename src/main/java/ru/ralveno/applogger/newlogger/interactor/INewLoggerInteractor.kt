/*
 * Single-method contract that NewLoggerImpl forwards each new-logger model to.
 */
package ru.ralveno.applogger.newlogger.interactor

import ru.ralveno.applogger.newlogger.model.NewLoggerModel

interface INewLoggerInteractor {

    fun log(message: NewLoggerModel)
}
