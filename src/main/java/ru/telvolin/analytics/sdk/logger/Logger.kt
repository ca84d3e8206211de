package ru.telvolin.analytics.sdk.logger

import android.util.Log

/**
 * The SDK's log. Messages below logLevel are dropped; the rest go to the delegate the
 * configuration gives, or to android.util.Log when there is none.
 */
internal object Logger {

    @Volatile
    var delegate: LoggerDelegate? = null

    @Volatile
    var logLevel: LogLevel2 = LogLevel2.OFF

    private fun enabled(level: LogLevel2): Boolean = level >= logLevel

    private fun format(txt: String, args: Array<out Any?>): String =
        if (args.isEmpty()) txt else runCatching { txt.format(*args) }.getOrDefault(txt)

    fun v(tag: String, txt: String, vararg args: Any) {
        if (!enabled(LogLevel2.VERBOSE)) return
        delegate?.v(tag, txt, *args) ?: Log.v(tag, format(txt, args))
    }

    fun d(tag: String, txt: String, vararg args: Any) {
        if (!enabled(LogLevel2.DEBUG)) return
        delegate?.d(tag, txt, *args) ?: Log.d(tag, format(txt, args))
    }

    fun w(tag: String, txt: String, vararg args: Any) {
        if (!enabled(LogLevel2.WARNING)) return
        delegate?.w(tag, txt, *args) ?: Log.w(tag, format(txt, args))
    }

    fun e(tag: String, txt: String, throwable: Throwable? = null) {
        if (!enabled(LogLevel2.ERROR)) return
        delegate?.e(tag, txt, throwable) ?: Log.e(tag, txt, throwable)
    }

    // Any? keeps a call with a Throwable after the message on the overload above.
    fun e(tag: String, txt: String, vararg args: Any?) {
        if (!enabled(LogLevel2.ERROR)) return
        delegate?.e(tag, txt, *args.map { it ?: "null" }.toTypedArray()) ?: Log.e(tag, format(txt, args))
    }
}
