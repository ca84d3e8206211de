/*
 * Event account type: Custom wraps any string or null; the shared nullable instance holds null.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface AccountType {
    public val value: String?

    public class Custom(override val value: String?) : AccountType

    public companion object {
        @JvmStatic
        public val nullable: Custom = Custom(null)
    }
}
