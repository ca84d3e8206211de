/*
 * Declares an empty marker type with no members.
 */
package ru.elsator;

public interface NetworkSource {}
