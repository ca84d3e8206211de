package ru.elsator

/** Marks the SDK members that the mediation adapters call. */
@Retention(AnnotationRetention.BINARY)
annotation class MediationApi
