/*
 * Declares an empty abstract class in the base.di package, with no members or behaviour.
 */
package ru.welreza.payments.base.di;

public abstract class BaseDiMarker {
}
