/*
 * Declares no members, so implementers have nothing to override.
 */
package ru.welreza.android.protocols.errors

interface ErrorHandlingProtocol
