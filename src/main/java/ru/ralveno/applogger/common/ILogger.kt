/*
 * Generic contract for a logger that accepts messages of one type T.
 */
package ru.ralveno.applogger.common

interface ILogger<T> {

    fun log(message: T)
}
