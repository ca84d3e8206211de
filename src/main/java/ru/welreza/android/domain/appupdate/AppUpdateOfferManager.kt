/*
 * Declares an empty interface with no members, usable only as a type.
 */
package ru.welreza.android.domain.appupdate

interface AppUpdateOfferManager
