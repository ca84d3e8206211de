/*
 * Declares an empty abstract class with no members, usable only through subclasses.
 */
package app.util;

public abstract class AbstractSlotJ3 {}
