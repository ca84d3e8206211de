/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

public abstract class PostOfficeViewModelRoot { }
