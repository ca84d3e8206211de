/*
 * Declares an empty abstract base class with no members.
 */
package ru.elsator;

public abstract class BaseAdapter2 {}
