/*
 * Registers and unregisters NavigationInterceptor instances with a navigation owner.
 */
package com.norroria.welreza.client.android.ui.shared;

public interface NavigationHandler {
    void addInterceptor(NavigationInterceptor dispatcher);
    void removeInterceptor(NavigationInterceptor dispatcher);
}
