/*
 * Declares a singleton object with no members and no state.
 */
package ru.welreza.entities.po.feedback

object PostOfficeVisitPurpose
