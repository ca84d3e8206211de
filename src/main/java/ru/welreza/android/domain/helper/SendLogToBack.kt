/*
 * Three logging calls; sendLog takes message then tag, while sendLogWithTag takes tag first.
 */
package ru.welreza.android.domain.helper

interface SendLogToBack {

    fun sendLog(message: String, tag: String)

    fun sendLogName(message: String)

    fun sendLogWithTag(tag: String, message: String)
}
