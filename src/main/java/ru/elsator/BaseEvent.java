/*
 * Base class for events made of a name and a parameter map, printed by a fixed toString.
 */
package ru.elsator;

import java.util.Map;

public abstract class BaseEvent {
    public final String name;
    public final Map parameters;

    public BaseEvent(String name, Map parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    /**
     * The mask argument is accepted but not read, so this matches the two-argument constructor.
     */
    public BaseEvent(String name, Map parameters, int mask) {
        this(name, parameters);
    }

    /**
     * Declared final so every subclass prints the same AnalyticsEvent(name='…', parameters=…)
     * form, with the map in its own toString format.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AnalyticsEvent(name='");
        builder.append(this.name);
        builder.append("', parameters=");
        builder.append(this.parameters);
        builder.append(')');
        return builder.toString();
    }
}
