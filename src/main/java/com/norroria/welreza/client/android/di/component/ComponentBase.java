/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.norroria.welreza.client.android.di.component;

public abstract class ComponentBase {
}
