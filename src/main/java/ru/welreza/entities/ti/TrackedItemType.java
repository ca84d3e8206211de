/*
 * Three tracked item categories, identified by their constant names.
 */
package ru.welreza.entities.ti;

public enum TrackedItemType {
    EMS, RUS, INT;
}
