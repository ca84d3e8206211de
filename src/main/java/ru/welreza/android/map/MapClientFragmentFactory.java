/*
 * Supplies a MapClientFragment through create, hiding which concrete subclass gets built.
 */
package ru.welreza.android.map;

public interface MapClientFragmentFactory {

    MapClientFragment create();
}
