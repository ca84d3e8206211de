/*
 * Abstract generic base over From and To types with no members of its own.
 */
package ru.welreza.android.domain.model

abstract class MapperFilter<From, To>
