// Stand-in for the Titanium app framework, which no registry serves: only what this app calls.
package org.appcelerator.kroll.runtime.v8;

import java.util.Map;
import java.util.TreeMap;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

/**
 * Unlike Titanium's V8Runtime, this runs no V8; it only records modules.
 */
public class V8Runtime extends KrollRuntime
{
	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new TreeMap<>();

	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass)
	{
		externalModules.put(libName, moduleClass);
	}

	public Map<String, Class<? extends KrollExternalModule>> getExternalModules()
	{
		return externalModules;
	}
}
