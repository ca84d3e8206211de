package com.norroria.welreza.client.android.ui.ralveno;

/**
 * An empty abstract type with no members. Subclasses inherit nothing from it.
 */
public abstract class RalveNoBase { }
