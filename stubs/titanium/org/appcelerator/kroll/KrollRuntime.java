// Stand-in for the Titanium app framework, which no registry serves: only what this app calls.
// It runs no JavaScript: a module handed to it is kept and logged.
package org.appcelerator.kroll;

import android.content.Context;

import org.appcelerator.kroll.common.Log;

public class KrollRuntime
{
	private static KrollRuntime instance;
	private String lastSource;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	public void runModule(String source, String filename)
	{
		lastSource = source;
		Log.d("KrollRuntime", "Module " + filename + ": " + source.length() + " chars");
	}

	/**
	 * A stub-only getter; Titanium's KrollRuntime has no such method.
	 */
	public String getLastSource()
	{
		return lastSource;
	}
}
