/*
 * Immutable holder of a string value identifying an ad payload.
 */
package ru.elsator;

public final class AdIdentifier implements AdPayload{

    public final String value;

    public AdIdentifier(String value) {
        this.value = value;
    }

}
