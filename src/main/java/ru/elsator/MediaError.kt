package ru.elsator

/** Marks an HTTP status code of a failed event send (-1 when the send failed without one). */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class MediaError
