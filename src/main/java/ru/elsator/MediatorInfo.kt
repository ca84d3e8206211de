/*
 * Groups a mediator's key and settings with its ListTriple of events.
 */
package ru.elsator

internal class MediatorInfo(
    val mediatorKey: String,
    val settings: MediatorSettings,
    val events: ListTriple
)
