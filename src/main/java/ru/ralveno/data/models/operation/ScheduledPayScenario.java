/*
 * Two scenarios for a scheduled payment: regular pay or auto pay.
 */
package ru.ralveno.data.models.operation;

public enum ScheduledPayScenario {
    REGULAR_PAY, AUTO_PAY
}
