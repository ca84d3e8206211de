/*
 * Declares DateTimeFormats as a singleton object with no members.
 */
package ru.welreza.android.utils

object DateTimeFormats
