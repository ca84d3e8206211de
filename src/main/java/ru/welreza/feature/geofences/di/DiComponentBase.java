/*
 * Declares an empty abstract base class with no members or behavior.
 */
package ru.welreza.feature.geofences.di;

public abstract class DiComponentBase {
}
