package com.peltabex.android.mediation;

public final class Manifest {
    public static final class permission {
        /**
         * Must equal the com.dorraro.ckc value held in every other copy.
         */
        public static final String C2D_MESSAGE = "com.dorraro.ckc.permission.C2D_MESSAGE";
    }
}
