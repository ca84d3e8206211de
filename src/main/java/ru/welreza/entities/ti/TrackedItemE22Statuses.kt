/*
 * Declares an empty singleton with no state or members.
 */
package ru.welreza.entities.ti

object TrackedItemE22Statuses
