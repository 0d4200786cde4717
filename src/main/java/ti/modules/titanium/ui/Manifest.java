/*
 * Repeats the app's two custom permission names, cloud-to-device messaging and maps, as constants
 * in this package.
 */
package ti.modules.titanium.ui;

public final class Manifest {
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "com.torrodex.villagelutheranchurchthechapelschool.permission.C2D_MESSAGE";
		public static final java.lang.String MAPS_RECEIVE = "com.torrodex.villagelutheranchurchthechapelschool.permission.MAPS_RECEIVE";
	}
}
