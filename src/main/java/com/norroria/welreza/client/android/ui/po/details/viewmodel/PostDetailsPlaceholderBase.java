/*
 * Declares an empty abstract placeholder type that holds no state or behavior.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

public abstract class PostDetailsPlaceholderBase {
}
