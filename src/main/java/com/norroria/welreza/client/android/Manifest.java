/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.norroria.welreza.client.android;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.norroria.welreza.client.android.permission.C2D_MESSAGE";
    }
}
