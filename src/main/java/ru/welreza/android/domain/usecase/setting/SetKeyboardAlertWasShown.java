/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package ru.welreza.android.domain.usecase.setting;

public class SetKeyboardAlertWasShown {
}
