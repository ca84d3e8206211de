/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package com.norroria.welreza.client.android.base.helper;

public abstract class EmptyHelperDetail {
}
