package com.peltabex.android.unitybinding;

public final class Manifest {
    public static final class permission {
        /**
         * Uses the com.dorraro.ckc app name, not this package; keep identical.
         */
        public static final String C2D_MESSAGE = "com.dorraro.ckc.permission.C2D_MESSAGE";
    }
}
