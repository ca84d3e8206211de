package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public sealed interface CurrentTariff {
    public val value: String

    /** No tariff known: sends the literal "null". */
    public class Null : CurrentTariff {
        override val value: String = "null"
    }

    public class Custom(override val value: String) : CurrentTariff
}
