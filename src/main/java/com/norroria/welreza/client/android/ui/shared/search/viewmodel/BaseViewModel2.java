/*
 * Abstract base class with no members; nothing shown here extends it.
 */
package com.norroria.welreza.client.android.ui.shared.search.viewmodel;

public abstract class BaseViewModel2 {

}
