/*
 * Declares an empty abstract base class with no fields or methods.
 */
package ru.welreza.mobileapp.di;

public abstract class AppBase {
}
