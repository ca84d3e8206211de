/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package ru.welreza.android.domain.usecase.ud;

public class NeedToShowSignUpInterruptedAlert {
}
