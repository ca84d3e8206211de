/*
 * Holds five int length settings, fixed after construction: event name, long value, short value,
 * ecommerce value and stack trace. The no-argument and single-int constructors both fill in the
 * defaults 500, 500, 100, 100 and 5000. Equality, hashing and toString cover all five fields.
 */
package ru.telvolin.analytics.sdk;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ShrinkerConfig {

    /**
     * Default values, read only by the single-int constructor, which the no-argument constructor
     * delegates to.
     */
    public static final int DEFAULT_LEN_EVENT_NAME = 500;
    public static final int DEFAULT_LEN_VALUE_LONG = 500;
    public static final int DEFAULT_LEN_VALUE_SHORT = 100;
    public static final int DEFAULT_LEN_VALUE_ECOMMERCE = 100;
    public static final int DEFAULT_LEN_STACKTRACE = 5000;

    public final int eventNameLength;
    public final int eventValueLongLength;
    public final int eventValueShortLength;
    public final int ecommerceValueLength;
    public final int stacktraceLength;

    /**
     * Delegates through ShrinkerConfig(int), so the result equals new ShrinkerConfig(500, 500,
     * 100, 100, 5000).
     */
    public ShrinkerConfig() {
        this(0);
    }

    /**
     * The only getter; the other settings are read through their public final fields.
     */
    public final int getStacktraceLength() {
        return stacktraceLength;
    }

    /**
     * Stores each value as given with no range check, so zero or negative values are kept
     * unchanged.
     */
    public ShrinkerConfig(
        int eventNameLength,
        int eventValueLongLength,
        int eventValueShortLength,
        int ecommerceValueLength,
        int stacktraceLength
    ) {
        this.eventNameLength = eventNameLength;
        this.eventValueLongLength = eventValueLongLength;
        this.eventValueShortLength = eventValueShortLength;
        this.ecommerceValueLength = ecommerceValueLength;
        this.stacktraceLength = stacktraceLength;
    }

    // Creates a config with the default limits; the argument is not used.
    public ShrinkerConfig(int ignored) {
        this(
            DEFAULT_LEN_EVENT_NAME,
            DEFAULT_LEN_VALUE_LONG,
            DEFAULT_LEN_VALUE_SHORT,
            DEFAULT_LEN_VALUE_ECOMMERCE,
            DEFAULT_LEN_STACKTRACE
        );
    }

    /**
     * Compares all five fields in order and stops at the first mismatch; null fails the instanceof
     * test and gives false, and because the class is final, instanceof here amounts to an exact
     * class match.
     */
    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ShrinkerConfig)) return false;

        ShrinkerConfig otherConfig = (ShrinkerConfig) other;
        if (this.eventNameLength != otherConfig.eventNameLength) return false;
        if (this.eventValueLongLength != otherConfig.eventValueLongLength) return false;
        if (this.eventValueShortLength != otherConfig.eventValueShortLength) return false;
        if (this.ecommerceValueLength != otherConfig.ecommerceValueLength) return false;
        if (this.stacktraceLength != otherConfig.stacktraceLength) return false;
        return true;
    }

    @NotNull
    @Override
    public final String toString() {
        // The printed label is ShrinkerCfg rather than the class name; the defaults print as
        // ShrinkerCfg(eventNameLength=500, eventValueLongLength=500, eventValueShortLength=100,
        // ecommerceValueLength=100, stacktraceLength=5000).
        return "ShrinkerCfg(eventNameLength=" + this.eventNameLength
            + ", eventValueLongLength=" + this.eventValueLongLength
            + ", eventValueShortLength=" + this.eventValueShortLength
            + ", ecommerceValueLength=" + this.ecommerceValueLength
            + ", stacktraceLength=" + this.stacktraceLength + ")";
    }

    /**
     * Starts from eventNameLength times 31, folds in the next three fields through
     * IntHashCombiner.combine, and adds stacktraceLength last. Only these five fields feed in; for
     * example, eventNameLength 500 starts the result at 15500.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.eventNameLength) * 31;
        result = IntHashCombiner.combine(this.eventValueLongLength, result, 31);
        result = IntHashCombiner.combine(this.eventValueShortLength, result, 31);
        result = IntHashCombiner.combine(this.ecommerceValueLength, result, 31);
        return Integer.hashCode(this.stacktraceLength) + result;
    }
}
