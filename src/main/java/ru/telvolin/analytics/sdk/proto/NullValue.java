package ru.telvolin.analytics.sdk.proto;

/** The one value of the protocol's null marker. */
public enum NullValue {
    NULL_VALUE
}
