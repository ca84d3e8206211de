/*
 * Declares an empty singleton object with no members or state.
 */
package ru.welreza.entities.po.mistake

object PostOfficeMistakeType
