/*
 * A plain ArrayList subtype that adds no members and no behavior of its own.
 */
package ru.ralveno.utils

import java.util.ArrayList

class ConditionalList<T> : ArrayList<T>()
