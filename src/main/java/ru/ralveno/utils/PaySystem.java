package ru.ralveno.utils;

/**
 * Платежные системы.
 */
@SuppressWarnings("WeakerAccess")
public enum PaySystem {
    /** Неизвестная ПС. */
    UNKNOWN,
    /** Visa. */
    VISA,
    /** MasterCard. */
    MASTERCARD,
    /** Maestro. */
    MAESTRO,
    /** МИР. */
    MIR
}
