/*
 * Root activity for the app, adding nothing beyond TiRootActivity's behavior.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

public final class VlcActivity
	extends org.appcelerator.titanium.TiRootActivity
{ 	
	public VlcActivity() {
		super();
	}
}
