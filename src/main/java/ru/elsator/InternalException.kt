/*
 * Exception type that fetchAds in AdLoader maps to AdError.InternalError.
 */
package ru.elsator

internal class InternalException(message: String) : Exception(message)
