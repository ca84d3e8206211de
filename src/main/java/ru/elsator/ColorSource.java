/*
 * Declares an empty marker type; createEventRecorder returns an ApiHolder as one.
 */
package ru.elsator;

public interface ColorSource {}
