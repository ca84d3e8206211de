/*
 * Wraps a Joda-Time DateTime in a Serializable data class.
 */
package ru.welreza.entities

import org.joda.time.DateTime
import java.io.Serializable

data class OffsetDateTime(val date: DateTime) : Serializable
