/*
 * Lets code get the toolbar, typed as TypefaceToolbar, from any screen that implements this.
 */
package com.norroria.welreza.client.android.base.view.activity;

import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

public interface ToolbarOwner {
    TypefaceToolbar getToolbar();
}
