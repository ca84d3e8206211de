/*
 * Abstract type with no members, so it adds no state or behavior.
 */
package com.norroria.welreza.client.android.ui.po.services.viewmodel;

public abstract class PostServiceGroupBase {}
