/*
 * Declares an empty class with no members, state or behavior.
 */
package ru.welreza.android.domain.model.sendpackage

class GisScheduleRequest
