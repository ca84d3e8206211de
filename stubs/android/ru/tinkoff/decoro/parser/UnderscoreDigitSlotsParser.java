// Stand-in for the Decoro input-mask library's UnderscoreDigitSlotsParser (ru.tinkoff.decoro), which the
// registry doesn't serve: turns a pattern such as "__.__.____" into its slots.
package ru.tinkoff.decoro.parser;

import ru.tinkoff.decoro.slots.Slot;

/** Reads each '_' of a pattern as a place for one digit and every other character as fixed. */
public class UnderscoreDigitSlotsParser {

    public Slot[] parseSlots(String rawMask) {
        Slot[] slots = new Slot[rawMask.length()];
        for (int i = 0; i < slots.length; i++) {
            char c = rawMask.charAt(i);
            slots[i] = new Slot(c == '_' ? null : c);
        }
        return slots;
    }
}
