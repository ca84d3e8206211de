package com.norroria.welreza.client.android.di;

/**
 * Interface for components holders
 */
public interface HasComponent<C> {

    /**
     * Returns the component this holder owns; C is the component type.
     */
    C getComponent();
}
