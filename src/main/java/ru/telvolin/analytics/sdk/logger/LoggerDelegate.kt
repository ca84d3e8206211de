/*
 * Logging sink contract: each method takes a tag and message plus vararg arguments, one e overload
 * takes an optional Throwable instead, and a deprecated mutable logLevel.
 */
package ru.telvolin.analytics.sdk.logger

public interface LoggerDelegate {
    public fun v(tag: String, msg: String, vararg args: Any)
    public fun d(tag: String, msg: String, vararg args: Any)
    public fun w(tag: String, msg: String, vararg args: Any)
    public fun e(tag: String, message: String, throwable: Throwable? = null)
    public fun e(tag: String, msg: String, vararg args: Any)

    @Deprecated("Use LogLevel2")
    public var logLevel: LogLevel
}
