package ru.telvolin.analytics.sdk.logger

/**
 * Levels of the SDK's own log, from the most verbose to none; a message passes when its level is
 * at or above the one set.
 */
public enum class LogLevel2 {
    VERBOSE,
    DEBUG,
    WARNING,
    ERROR,
    OFF
}
