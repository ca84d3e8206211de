/*
 * Declares a singleton object that has no members.
 */
package ru.welreza.entities.ti

object TrackedItemSyncStatuses
