/*
 * Event app theme: Custom wraps any string; the shared empty instance holds an empty string.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface AppTheme {
    public val value: String

    public class Custom(override val value: String) : AppTheme

    public companion object {
        @JvmStatic
        public val empty: Custom = Custom("")
    }
}
