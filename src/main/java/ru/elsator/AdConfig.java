package ru.elsator;

/**
 * An ad request's slot, one subtype a format.
 */
public interface AdConfig extends AdSlot {
}
