/*
 * Declares an empty interface that has no members.
 */
package ru.welreza.android.domain.provider

interface StatusResult
