/*
 * Four readiness states: not supported, not ready, ready and failed.
 */
package ru.ralveno.data.models.pays;

public enum SamsungPayState {
    SPAY_NOT_SUPPORTED,
    SPAY_NOT_READY,
    SPAY_READY,
    SPAY_FAIL
}
