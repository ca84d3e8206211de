/*
 * Holds three mutable list fields. A second constructor puts empty lists in place of the arguments
 * selected by a bit mask.
 */
package ru.elsator;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListTriple {

    public List first;
    public List second;

    public List third;


    public ListTriple(List first,
                      List second,
                      List third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Replaces the lists whose bit is set in {@code mask} with empty lists. */
    public ListTriple(List first,
                      List second,
                      List third,
                      int mask
    ) {
        // Bit 1 selects first, bit 2 second and bit 4 third; for example, mask 5 keeps the given
        // second list and uses empty Kotlin lists for first and third.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : first,
                (mask & 2) != 0 ? CollectionsKt.emptyList() : second,
                (mask & 4) != 0 ? CollectionsKt.emptyList() : third);
    }

}
