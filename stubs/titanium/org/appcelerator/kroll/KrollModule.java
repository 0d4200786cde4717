// Stand-in for the Titanium app framework, which no registry serves: only what this app calls.
package org.appcelerator.kroll;

import java.util.Map;
import java.util.TreeMap;

public class KrollModule
{
	private static final Map<String, KrollModuleInfo> customModuleInfos = new TreeMap<>();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.put(info.getId(), info);
	}

	public static Map<String, KrollModuleInfo> getCustomModuleInfos()
	{
		return customModuleInfos;
	}
}
