/*
 * Routes each log message to one of two injected loggers by overload: OldLoggerModel messages go
 * to the old logger and NewLoggerModel messages go to the new one.
 */
package ru.ralveno.applogger

import ru.ralveno.applogger.common.IAppLogger
import ru.ralveno.applogger.common.ILogger
import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

class AppLoggerImpl(
    private val oldLogger: ILogger<OldLoggerModel>,
    private val newLogger: ILogger<NewLoggerModel>
) : IAppLogger {
    override fun log(message: OldLoggerModel) {
        oldLogger.log(message)
    }

    override fun log(message: NewLoggerModel) {
        newLogger.log(message)
    }
}
