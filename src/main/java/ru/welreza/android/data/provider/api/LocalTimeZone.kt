/*
 * Marks value parameters and is kept at runtime so reflection can find it.
 */
package ru.welreza.android.data.provider.api

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalTimeZone
