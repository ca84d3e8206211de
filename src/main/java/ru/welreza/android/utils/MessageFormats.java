/*
 * Phone number format string with eleven # marks grouped 1-3-3-2-2 after a plus sign.
 */
package ru.welreza.android.utils;

public interface MessageFormats {
    String PHONE_NUMBER = "+# ### ###-##-##";
}
