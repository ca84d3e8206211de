package com.norroria.welreza.client.android.di;

/**
 * An activity that holds the component its fragments and dialogs take their dependencies from.
 */
public interface ActivityComponent {

    /**
     * Returns the component this activity built.
     */
    Object getComponent();
}
