/*
 * Declares one constant: the fully qualified C2D_MESSAGE permission name for this package.
 */
package com.pelnono.pk.ThunderRider;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pelnono.pk.ThunderRider.permission.C2D_MESSAGE";
    }
}
