/*
 * Declares a final class with no members and no behaviour.
 */
package ru.elsator;

public final class EmptyHolder {
}
