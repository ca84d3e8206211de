/*
 * Marks one of two variants, OLD or NEW, with ordinals 0 and 1.
 */
package ru.welreza.entities.sign

enum class AppSignVersion {
    OLD,
    NEW
}
