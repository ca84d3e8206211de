/*
 * Bridges IAppLogger to BankLog. A new-style model logs its category under its own type as tag,
 * and an old-style model logs its parameters under a fixed tag.
 */
package ru.ralveno.sdk.data.loggers

import ru.ralveno.applogger.common.IAppLogger
import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel
import ru.ralveno.sdk.utils.BankLog

class LogCatLogger : IAppLogger {

    override fun log(message: NewLoggerModel) {
        BankLog.log(message.type, "Log data: ${message.category}")
    }

    override fun log(message: OldLoggerModel) {
        BankLog.log("OldLoggerData", "Log data: ${message.parametrs}")
    }

}
