/*
 * Declares an interface with no members, usable only as a type.
 */
package ru.welreza.android.domain.provider.api

interface FiltersApi
