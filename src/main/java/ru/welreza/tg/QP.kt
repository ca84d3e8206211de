/*
 * Exposes one native function; the connector library loads when the object first initializes.
 */
package ru.welreza.tg

object QP {
    @JvmStatic
    external fun abv(
        abc: String,
        def: String,
        hgt: String,
        ijk: Int,
    ): String

    init {
        System.loadLibrary("connector")
    }
}
