/*
 * Declares one log entry point, overloaded for old and new logger models.
 */
package ru.ralveno.applogger.common

import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

interface IAppLogger {

    fun log(model: OldLoggerModel)
    fun log(model: NewLoggerModel)
}
