/*
 * Declares an empty marker type; createTrackerSink returns an EventSender as one.
 */
package ru.elsator;

public interface EventSink {}
