/*
 * Adds nothing to TiStylesheet; VlcApplication.onCreate installs an instance as the application
 * stylesheet.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet {
}
