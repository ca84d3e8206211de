/*
 * Bundles the discovered swatches with a list of targets and picks the most populous swatch once,
 * at construction. Both lists are stored as given, so later changes to them do not update
 * dominantSwatch.
 */
package ru.elsator;

import java.util.ArrayList;
import java.util.List;

public final class SwatchSet {

    /**
     * A single shared instance, since SwatchFilter has no state.
     */
    public static final SwatchFilter DEFAULT_FILTER = new SwatchFilter();

    /**
     * List of discovered swatches
     */
    public final List swatches;

    /**
     * List of targets.
     */
    public final List targets;

    public final Swatch dominantSwatch;

    /**
     * Returns the most populous {@code Swatch}.
     */
    public final Swatch findDominantSwatch() {
        // Starting below any count lets the first swatch win the first test. The strict comparison
        // keeps the earlier swatch on a tie, and an empty list returns null.
        int maxPop = Integer.MIN_VALUE;
        Swatch maxSwatch = null;
        for (int i = 0, count = swatches.size(); i < count; i++) {
            Swatch swatch = (Swatch) swatches.get(i);
            int population = swatch.population;
            if (population > maxPop) {
                maxSwatch = swatch;
                maxPop = population;
            }
        }
        return maxSwatch;
    }

    public SwatchSet(ArrayList colorSwatches,
                     ArrayList targets) {
        this.swatches = colorSwatches;
        this.targets = targets;
        // This call must come after swatches is assigned, because it reads that field.
        this.dominantSwatch = findDominantSwatch();
    }

}
