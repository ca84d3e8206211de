/*
 * IAppLogger that discards both kinds of message, so binding it produces no log output.
 */
package ru.ralveno.sdk.data.loggers

import ru.ralveno.applogger.common.IAppLogger
import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel

class MockLogger : IAppLogger {

    override fun log(message: NewLoggerModel) { }

    override fun log(message: OldLoggerModel) { }

}
