/*
 * Extends Exception rather than RuntimeException and carries no message or data.
 */
package ru.welreza.android.domain.exception

class UserUnAuthorizedException : Exception()
