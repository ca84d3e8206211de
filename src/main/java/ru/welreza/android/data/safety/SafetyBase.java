/*
 * Empty abstract base that declares no fields or methods to inherit.
 */
package ru.welreza.android.data.safety;

public abstract class SafetyBase {
}
