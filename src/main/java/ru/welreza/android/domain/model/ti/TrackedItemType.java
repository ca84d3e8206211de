/*
 * Item categories; TrackedItem.isEMS tests for EMS by identity.
 */
package ru.welreza.android.domain.model.ti;

public enum TrackedItemType {
    EMS, RUS, INT, UNKNOWN
}
