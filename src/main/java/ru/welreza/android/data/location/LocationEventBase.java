/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package ru.welreza.android.data.location;

public abstract class LocationEventBase {}
