// Stand-in for the Titanium app framework, which no registry serves: only what this app calls.
package org.appcelerator.titanium;

public class TiStylesheet
{
}
