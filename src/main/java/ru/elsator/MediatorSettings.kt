/*
 * Mediator settings that carry only the mediator's id string.
 */
package ru.elsator

internal class MediatorSettings(val id: String)
