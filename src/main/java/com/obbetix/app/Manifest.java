/*
 * Holds the app-scoped permission name needed to receive cloud push messages.
 */
package com.obbetix.app;

public final class Manifest {

    public static final class permission {
        /**
         * Permission required to receive messages.
         */
        public static final String C2D_MESSAGE = "com.obbetix.app.pro.permission.C2D_MESSAGE";
    }
}
