/*
 * An exception type with no message and no fields of its own.
 */
package ru.ralveno.utils.exceptions

class InaccessibilityException : Exception()
