/*
 * Integer codes for splash types, with -1 meaning no splash.
 */
package ru.welreza.android.domain.usecase.ud;

public interface SplashTypes {
    int FIRST_SPLASH_TYPE = 0;
    int SECOND_SPLASH_TYPE = 1;
    int THIRD_SPLASH_TYPE = 2;
    int NO_SPLASH_TYPE = -1;
}
