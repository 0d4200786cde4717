/*
 * Prints the app id and version, the registered modules and the size of app.js as the launcher
 * read it, so a launch can be checked by eye; it asserts nothing. The analytics calls run only
 * when countly.url is set.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

import java.util.HashMap;

import ly.count.CountlyModule;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its manifest under Robolectric and opens the launcher. With
 * -Dcountly.url=URL it then makes the analytics module's four calls against that server.
 */
@RunWith(RobolectricTestRunner.class)
public class VlcLaunch {

	@Test
	public void launch() throws Exception {
		ITiAppInfo info = TiApplication.getInstance().getAppInfo();
		System.out.println("App: " + info.getId() + " " + info.getVersion());
		System.out.println("External modules: " + ((V8Runtime) KrollRuntime.getInstance()).getExternalModules());
		System.out.println("Module infos: " + KrollModule.getCustomModuleInfos().keySet());
		Robolectric.buildActivity(VlcActivity.class).setup();
		// The last source exists only once the activity is set up, so this must follow the
		// activity build.
		System.out.println("Launcher read app.js: " + KrollRuntime.getInstance().getLastSource().getBytes().length + " bytes");

		String url = System.getProperty("countly.url");
		if (url != null) {
			CountlyModule module = new CountlyModule();
			// The app key vlc-launch keeps these records apart from the unit test's vlc-key, since
			// the server keys records by app key and device.
			module.countInit(url, "vlc-launch");
			module.sendEvent("launch", 1);
			HashMap<String, String> segmentation = new HashMap<>();
			segmentation.put("screen", "app.js");
			module.sendAdvancedEvent("screen_view", segmentation, 1);
			module.stopCount();
			// The SDK sends from a background thread: give it time before the JVM ends.
			Thread.sleep(3000);
			System.out.println("Analytics calls made against " + url);
		}
	}
}
