/*
 * Marker interface with no methods; AdIdentifier is one implementation.
 */
package ru.elsator;

public interface AdPayload {
}
