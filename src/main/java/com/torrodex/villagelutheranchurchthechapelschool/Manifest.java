/*
 * Holds the app's two custom Android permission names as string constants, one for cloud-to-device
 * messages and one for maps.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.torrodex.villagelutheranchurchthechapelschool.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.torrodex.villagelutheranchurchthechapelschool.permission.MAPS_RECEIVE";
        }
}
