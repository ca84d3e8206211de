/*
 * Deprecated severity scale whose objects carry levels 0 (VERBOSE) through 4 (OFF); MTSAnalytics
 * maps each object to the LogLevel2 value of the same name.
 */
package ru.telvolin.analytics.sdk.logger

@Deprecated(
    message = "Use LogLevel2."
)
public sealed interface LogLevel {
    public val level: Int

    public object VERBOSE : LogLevel {
        override val level = 0
    }

    public object DEBUG : LogLevel {
        override val level = 1
    }

    public object WARNING : LogLevel {
        override val level = 2
    }

    public object ERROR : LogLevel {
        override val level = 3
    }

    public object OFF : LogLevel {
        override val level = 4
    }
}
