package com.peltabex.android.googleadvertisingid;

public final class Manifest {
    public static final class permission {
        /**
         * Carries the app's com.dorraro.ckc name rather than this package's name.
         */
        public static final String C2D_MESSAGE = "com.dorraro.ckc.permission.C2D_MESSAGE";
    }
}
