package ru.elsator;

/**
 * Named presets of three-entry maximums, targets and weights. The arrays are final, but their
 * contents stay mutable and are shared by every user of a preset.
 */
public final class ColorTarget {

    /**
     * A target which has the characteristics of a vibrant color which is light
     * in luminance.
     */
    public static final ColorTarget LIGHT_VIBRANT = new ColorTarget();

    /**
     * A target which has the characteristics of a vibrant color which is neither
     * light or dark.
     */
    public static final ColorTarget VIBRANT;

    /**
     * A target which has the characteristics of a vibrant color which is dark
     * in luminance.
     */
    public static final ColorTarget DARK_VIBRANT;

    /**
     * A target which has the characteristics of a muted color which is light
     * in luminance.
     */
    public static final ColorTarget LIGHT_MUTED;

    /**
     * A target which has the characteristics of a muted color which is neither
     * light or dark.
     */
    public static final ColorTarget MUTED;

    /**
     * A target which has the characteristics of a muted color which is dark in
     * luminance.
     */
    public static final ColorTarget DARK_MUTED;

    public final float[] maximums = new float[3];
    public final float[] targets = new float[3];
    public final float[] weights = new float[3];


    static {
        // Only some entries are overridden, and the rest keep the constructor defaults 0, 0.5 and
        // 1. For example, LIGHT_VIBRANT.targets ends as 0.55, 0.74, 1.
        LIGHT_VIBRANT.targets[0] = 0.55F;
        LIGHT_VIBRANT.targets[1] = 0.74F;

        LIGHT_VIBRANT.maximums[0] = 0.35F;
        LIGHT_VIBRANT.maximums[1] = 1.0F;

        // The remaining presets are assigned here, so each must be created before its arrays are
        // written.
        VIBRANT = new ColorTarget();
        VIBRANT.targets[0] = 0.3F;
        VIBRANT.targets[1] = 0.5F;
        VIBRANT.targets[2] = 0.7F;

        VIBRANT.maximums[0] = 0.35F;
        VIBRANT.maximums[1] = 1.0F;

        DARK_VIBRANT = new ColorTarget();
        DARK_VIBRANT.targets[1] = 0.26F;
        DARK_VIBRANT.targets[2] = 0.45F;

        DARK_VIBRANT.maximums[0] = 0.35F;
        DARK_VIBRANT.maximums[1] = 1.0F;

        LIGHT_MUTED = new ColorTarget();
        LIGHT_MUTED.targets[0] = 0.55F;
        LIGHT_MUTED.targets[1] = 0.74F;

        LIGHT_MUTED.maximums[1] = 0.3F;
        LIGHT_MUTED.maximums[2] = 0.4F;

        MUTED = new ColorTarget();
        MUTED.targets[0] = 0.3F;
        MUTED.targets[1] = 0.5F;
        MUTED.targets[2] = 0.7F;

        MUTED.maximums[1] = 0.3F;
        MUTED.maximums[2] = 0.4F;

        DARK_MUTED = new ColorTarget();
        DARK_MUTED.targets[1] = 0.26F;
        DARK_MUTED.targets[2] = 0.45F;

        DARK_MUTED.maximums[1] = 0.3F;
        DARK_MUTED.maximums[2] = 0.4F;
    }


    public static void setDefaultTarget(float[] array) {

        array[0]  = 0.0f;
        array[1]  = 0.5f;
        array[2]  = 1.0f;
    }

    /**
     * The weights sum to 1.0 (0.24 + 0.52 + 0.24).
     */
    public final void setDefaultWeights() {
        this.weights[0] = 0.24f;
        this.weights[1] = 0.52f;
        this.weights[2] = 0.24f;
    }

    public ColorTarget() {

        // Defaults fill every entry, so the static block only needs to write the entries that
        // differ.
        setDefaultTarget(this.maximums);
        setDefaultTarget(this.targets);
        setDefaultWeights();
    }
}
