/*
 * Holds this package's custom permission name as a compile-time string constant.
 */
package com.elneren.ceritahantuterbaru;

public final class Manifest {

/* Permissions */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.elneren.ceritahantuterbaru.permission.C2D_MESSAGE";
    }
}
