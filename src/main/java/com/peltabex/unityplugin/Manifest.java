package com.peltabex.unityplugin;

public final class Manifest {
    public static final class permission {
        /**
         * Same com.dorraro.ckc value as every other copy; edit all together.
         */
        public static final String C2D_MESSAGE = "com.dorraro.ckc.permission.C2D_MESSAGE";
    }
}
