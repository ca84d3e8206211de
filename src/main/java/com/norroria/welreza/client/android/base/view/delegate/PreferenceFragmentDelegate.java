/*
 * Delegate contract for preference fragments; it adds nothing to BaseFragmentDelegate.
 */
package com.norroria.welreza.client.android.base.view.delegate;

public interface PreferenceFragmentDelegate extends BaseFragmentDelegate {
}
