// Stand-in for the Decoro input-mask library's Slot (ru.tinkoff.decoro), which the registry doesn't serve:
// one position of a mask, with only what the tree's callers need.
package ru.tinkoff.decoro.slots;

/** One position of a mask: a fixed character of the pattern, or a place for one digit. */
public final class Slot {

    private final Character hardcodedValue;

    /** A null value makes a place for one digit; any other value is a fixed character. */
    public Slot(Character hardcodedValue) {
        this.hardcodedValue = hardcodedValue;
    }

    /** The fixed character, or null for a digit place. */
    public Character getValue() {
        return hardcodedValue;
    }

    public boolean canInsertHere(char c) {
        return hardcodedValue == null && Character.isDigit(c);
    }
}
