/*
 * Holds the app's message permission name as a constant string.
 */
package com.dorraro.ckc;

public final class Manifest {
    public static final class permission {
        /**
         * Equal to every peltabex package copy; change all together.
         */
        public static final String C2D_MESSAGE = "com.dorraro.ckc.permission.C2D_MESSAGE";
    }
}
