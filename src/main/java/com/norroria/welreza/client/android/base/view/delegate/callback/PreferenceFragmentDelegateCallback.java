/*
 * Preference fragment callback; it inherits the base fragment contract and adds nothing.
 */
package com.norroria.welreza.client.android.base.view.delegate.callback;

public interface PreferenceFragmentDelegateCallback extends BaseFragmentDelegateCallback {

}
