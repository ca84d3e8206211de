/*
 * Holds two integer offsets as an immutable value. equals and hashCode both use only these two
 * fields, so equal anchors always hash alike.
 */
package ru.welreza.android.map;

/**
 * Pixel offsets of a marker's anchor from its icon's centre.
 */
public final class Anchor {

    private final int xOffset;
    private final int yOffset;

    public Anchor(int xOffset, int yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Anchor)) return false;
        Anchor anchor = (Anchor) o;
        return xOffset == anchor.xOffset && yOffset == anchor.yOffset;
    }

    @Override
    public int hashCode() {
        // Example: offsets (2, 3) hash to 31*2+3 = 65, and (0, 65) also hashes to 65; equals still
        // tells these two apart.
        return 31 * xOffset + yOffset;
    }
}
