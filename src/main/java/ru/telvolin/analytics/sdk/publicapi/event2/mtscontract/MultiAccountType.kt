/*
 * Marks an account as parent or child by a string value; Custom takes any other string or null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface MultiAccountType {
    public val value: String?

    public class Parent : MultiAccountType {
        override val value: String = "master"
    }

    public class Child : MultiAccountType {
        override val value: String = "slave"
    }

    public class Custom(override val value: String?) : MultiAccountType

    /**
     * Only a null preset exists here, none for the empty string.
     */
    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
    }
}
