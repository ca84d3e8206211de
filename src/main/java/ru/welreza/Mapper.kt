/*
 * Subclasses supply map, and mapAll applies it to each non-null element in order. A null
 * collection gives an empty list.
 */
package ru.welreza

abstract class Mapper<From, To> {

    fun mapAll(from: Collection<From>?): List<To> {
        return mutableListOf<To>().apply {
            from?.forEach { from ->
                from?.let {
                    add(map(it))
                }
            }
        }
    }

    abstract fun map(from: From): To
}
