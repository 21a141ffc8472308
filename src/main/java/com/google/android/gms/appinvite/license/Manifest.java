/*
 * Exposes one custom permission name as a string constant for code to reference.
 */
package com.google.android.gms.appinvite.license;

public final class Manifest {

    public static final class permission {

        /**
         * As a compile-time constant, this value is inlined into any class that references it.
         */
        public static final String C2D_MESSAGE = "com.purpledump.ctw2.permission.C2D_MESSAGE";
    }
}
