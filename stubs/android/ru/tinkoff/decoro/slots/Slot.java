// Stand-in for the Decoro input-mask library's Slot (ru.tinkoff.decoro), which the registry doesn't serve:
// one position of a mask, with only what the tree's callers need.
package ru.tinkoff.decoro.slots;

/** One position of a mask: a fixed character of the pattern, or (null) a place for one digit. */
public final class Slot {

    private final Character hardcodedValue;

    public Slot(Character hardcodedValue) {
        this.hardcodedValue = hardcodedValue;
    }
}
