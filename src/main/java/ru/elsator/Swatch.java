/*
 * Holds one palette color as packed ARGB plus its separate red, green and blue parts, with the
 * number of pixels it stands for. Equality and the hash code use only rgb and population.
 */
package ru.elsator;

import android.graphics.Color;

public final class Swatch {

    public final int red;
    public final int green;
    public final int blue;
    public final int rgb;
    /**
     * Neither final nor set by the constructor, so it stays null until a caller allocates an array
     * for the HSL values.
     */
    public float[] hsl;
    public final int population;

    /**
     * Create a new instance with a specified RGB color integer and population.
     */
    public Swatch(int color, int population) {
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
        rgb = color;
        this.population = population;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Swatch swatch  = (Swatch) o;
        return population == swatch.population && rgb == swatch.rgb;
    }

    @Override
    public final int hashCode() {
        // Example: rgb 1 with population 2 gives 31 + 2 = 33; large rgb values overflow and wrap,
        // which a hash code tolerates.
        return 31 * rgb + population;
    }
}
