/*
 * Single no-argument init entry point, and implementations decide what initialization runs.
 */
package ru.welreza.android.domain.global

interface GlobalInitService {
    fun init()
}
