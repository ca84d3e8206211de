/*
 * Sends leveled messages to android.util.Log, and does nothing until setEnabled(true) is called.
 * Messages arrive as lambdas, and no lambda is evaluated while logging is off. Convenience
 * overloads fill in an empty tag, an empty message or a null throwable, then pass to the five
 * tag-message-throwable methods. Those methods resolve the tag, replace an empty message with a
 * placeholder, optionally append the caller's location and hand off to log. The enabled flag is
 * shared by every entry point and by the tag length check.
 */
package ru.welreza.android.logger

import android.util.Log

object Logger {
    /**
     * Resolves to "Logger.kt", the file name find() drops, so frames from this file never count as
     * the caller.
     */
    private val sourceFileName = javaClass.simpleName + ".kt"

    private var minLevel = Log.VERBOSE

    private var enabled = false

    private var includeLocation: Boolean = false

    private val isEnabled: Boolean
        get() = enabled

    // First stack frame outside the VM, Thread and this logger, i.e. the caller
    private fun find(): StackTraceElement? {
        val stack = Thread.currentThread().stackTrace
            .filter { it.fileName != "VMStack.java" }
            .filter { it.fileName != "Thread.java" }
            .filterNot { it.fileName == sourceFileName }
        return stack.firstOrNull()
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun error(tag: String = "", message: () -> String) {
        // Returning here leaves the message lambda unevaluated while logging is off.
        if (!isEnabled) return
        error(tag, message, null)
    }

    @JvmStatic
    fun error(tag: String, e: Throwable?) {
        // The empty message becomes the placeholder in ensureNotEmpty, so only the throwable
        // carries information.
        error(tag, { "" }, e)
    }

    @JvmStatic
    fun verbose(tag: String = "", message: () -> String) {
        if (!isEnabled) return
        verbose(tag, message, null)
    }

    @JvmStatic
    fun debug(tag: String = "", message: () -> String) {
        if (!isEnabled) return
        debug(tag, message, null)
    }

    @JvmStatic
    fun info(tag: String = "", message: () -> String) {
        if (!isEnabled) return
        info(tag, message, null)
    }

    @JvmStatic
    fun warn(tag: String = "", message: () -> String) {
        if (!isEnabled) return
        warn(tag, message, null)
    }

    @JvmStatic
    fun error(message: () -> String, e: Throwable?) {
        if (!isEnabled) return
        error("", message, e)
    }

    @JvmStatic
    fun verbose(tag: String, message: () -> String, e: Throwable?) {
        if (!isEnabled) return
        log(Log.VERBOSE, resolveTag(tag), message().ensureNotEmpty(), e)
    }

    @JvmStatic
    fun debug(tag: String, message: () -> String, e: Throwable?) {
        if (!isEnabled) return
        log(Log.DEBUG, resolveTag(tag), message().ensureNotEmpty(), e)
    }

    @JvmStatic
    fun info(tag: String, message: () -> String, e: Throwable?) {
        if (!isEnabled) return
        log(Log.INFO, resolveTag(tag), message().ensureNotEmpty(), e)
    }

    @JvmStatic
    fun warn(tag: String, message: () -> String, e: Throwable?) {
        if (!isEnabled) return
        log(Log.WARN, resolveTag(tag), message().ensureNotEmpty(), e)
    }

    @JvmStatic
    fun error(tag: String, message: () -> String, e: Throwable?) {
        if (!isEnabled) return
        log(Log.ERROR, resolveTag(tag), message().ensureNotEmpty(), e)
    }

    private fun resolveTag(tag: String): String {
        // Explicit tags are kept as given, while an empty tag becomes the caller's file name, for
        // example "MainActivity.kt".
        return if (tag.isNotEmpty()) {
            tag.checkLength()
        } else {
            val caller = find()
            val fileName = caller?.fileName ?: "Undefined"

            fileName.checkLength()
        }
    }

    private fun String.ensureNotEmpty(): String {
        return addLocation(if (isNotEmpty()) this else "ಠ_ಠ")
    }

    private fun String.checkLength(): String {
        // The check runs only while logging is enabled: a 50-character tag passes, and a
        // 51-character one throws IllegalArgumentException out of the logging call.
        if (enabled && length > 50) {
            throw IllegalArgumentException("Too long tag length. Expected length is less then 50, but actually was: ${this.length}")
        }

        return this
    }

    @JvmStatic
    fun warn(message: () -> String, vararg args: Any?) {
        if (!isEnabled) return
        // Arguments are substituted with java.lang.String.format after the placeholder and
        // location are applied, so a pattern that doesn't match its arguments throws from this
        // call.
        warn("", { message().ensureNotEmpty().format(*args) }, null)
    }

    @JvmStatic
    fun debug(message: () -> String, vararg args: Any?) {
        if (!isEnabled) return
        debug("", { message().ensureNotEmpty().format(*args) }, null)
    }

    @JvmStatic
    fun error(e: Throwable?) {
        if (!isEnabled) return
        error("", { "" }, e)
    }

    @JvmStatic
    fun warn(e: Throwable?) {
        if (!isEnabled) return
        warn("", { "" }, e)
    }

    @JvmStatic
    fun debug(e: Throwable?) {
        if (!isEnabled) return
        debug("", { "" }, e)
    }

    private fun log(
        level: Int,
        tag: String,
        msg: String,
        e: Throwable?
    ) {
        // Log level constants ascend from VERBOSE to ASSERT, so with minLevel at VERBOSE nothing
        // is dropped, and a level the when below doesn't match is ignored silently.
        if (level < minLevel) return
        when (level) {
            Log.VERBOSE -> Log.v(tag, msg, e)
            Log.DEBUG -> Log.d(tag, msg, e)
            Log.INFO -> Log.i(tag, msg, e)
            Log.WARN -> Log.w(tag, msg, e)
            Log.ERROR -> Log.e(tag, msg, e)
            Log.ASSERT -> Log.wtf(tag, msg, e)
        }
    }

    private fun addLocation(message: String): String {
        val newMessage: String = if (includeLocation) {
            message.describeLocation()
        } else {
            message
        }
        return newMessage
    }

    private fun String.describeLocation(): String {
        val caller = find()
        val fileName = caller?.fileName ?: "Undefined"
        val lineNumber = caller?.lineNumber ?: 0
        val method = caller?.methodName ?: "Undefined"

        return "%s :(%s:%s) - %s".format(this, fileName, lineNumber, method)
    }

    /**
     * This member extension takes precedence over Kotlin's String.format inside the object and
     * formats with the default locale.
     */
    private fun String.format(vararg somethingToInject: Any?) = java.lang.String.format(this, *somethingToInject)
}
