package ru.welreza.android.utils

import ru.welreza.android.logger.Logger

/**
 * Tag-and-message logging for Java callers; it hands each line to [Logger], so the same on/off
 * switch applies. A call with only a message takes an empty tag, which Logger resolves.
 */
object Loggi {

    @JvmStatic
    fun classNameAsTag(clazz: Class<*>): String = clazz.simpleName

    @JvmStatic
    fun v(tag: String, message: String?) = Logger.verbose(tag, { message.orEmpty() }, null)

    @JvmStatic @JvmOverloads
    fun d(tag: String, message: String?, throwable: Throwable? = null) =
        Logger.debug(tag, { message.orEmpty() }, throwable)

    @JvmStatic
    fun v(message: String?) = v("", message)

    @JvmStatic
    fun d(message: String?) = d("", message)

    @JvmStatic @JvmOverloads
    fun i(tag: String, message: String?, throwable: Throwable? = null) =
        Logger.info(tag, { message.orEmpty() }, throwable)

    @JvmStatic
    fun i(message: String?) = i("", message)

    @JvmStatic @JvmOverloads
    fun w(tag: String, message: String?, throwable: Throwable? = null) =
        Logger.warn(tag, { message.orEmpty() }, throwable)

    @JvmStatic
    fun w(message: String?, throwable: Throwable?) = w("", message, throwable)

    @JvmStatic
    fun w(message: String?) = w("", message)

    @JvmStatic @JvmOverloads
    fun e(tag: String, message: String?, throwable: Throwable? = null) =
        Logger.error(tag, { message.orEmpty() }, throwable)

    @JvmStatic
    fun e(message: String?, throwable: Throwable?) = e("", message, throwable)

    @JvmStatic
    fun e(message: String?) = e("", message)

    @JvmStatic
    fun e(throwable: Throwable?) = e("", throwable?.message, throwable)
}
