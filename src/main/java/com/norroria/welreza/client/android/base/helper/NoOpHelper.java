/*
 * Offers one static method whose body is empty, so calling it changes nothing.
 */
package com.norroria.welreza.client.android.base.helper;

public abstract class NoOpHelper {

    public static void doNothing() {
        // ничего не делаем
    }
}
