/*
 * Empty abstract class with no fields or methods of its own.
 */
package ru.welreza.android.map;

public abstract class MapLayerBase {
}
