/*
 * Event authorization state: NotAuth always gives "not_auth"; Custom wraps any other string.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface AuthType {
    public val value: String

    public class NotAuth : AuthType {
        override val value: String = "not_auth"
    }

    public class Custom(override val value: String) : AuthType
}
