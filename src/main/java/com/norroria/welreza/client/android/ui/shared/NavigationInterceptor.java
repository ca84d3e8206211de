/*
 * Back-press and fragment back-stack hooks, each reporting a boolean result.
 */
package com.norroria.welreza.client.android.ui.shared;

public interface NavigationInterceptor {

    boolean onBackPressed();

    boolean popFragmentBackStack();
}
