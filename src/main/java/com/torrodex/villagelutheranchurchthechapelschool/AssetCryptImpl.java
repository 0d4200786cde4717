/*
 * Serves the app's bundled script and JSON assets by name for Titanium through the
 * KrollAssetHelper.AssetCrypt interface, using one static byte array. A fixed table maps each
 * asset path to an offset and length in that array. readAsset looks the path up and passes that
 * slice through TiVerify.filterDataInRange, reached by reflection, to produce the returned text.
 * Both static fields are built once at class load, the byte array first because it is declared
 * first. In a production deploy, readAsset ends the process if a debugger is attached before it
 * reads anything.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so a char index in the string
	 * becomes the same byte offset here, which the Range offsets rely on.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	private static final Map<String, Range> assets = initAssets();

	// The asset data is not part of these sources: this placeholder only spans the range table.
	private static String initAssetsBytes() {
		return new String(new char[336592]);
	}

	/**
	 * Ranges are packed end to end in table order: app.js covers bytes 0 to 191, and
	 * application.js starts at 192. The last entry, 335664 plus 928, ends at 336592, the full
	 * length of the byte string. Every length in the table is a multiple of 16. Nothing here
	 * checks that a range stays inside the byte array.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> assets = new HashMap<String, Range>();
		assets.put("app.js", new Range(0, 192));
		assets.put("application/application.js", new Range(192, 12096));
		assets.put("application/globals/globals.js", new Range(12288, 3008));
		assets.put("application/globals/network.js", new Range(15296, 6192));
		assets.put("application/globals/theme.js", new Range(21488, 2192));
		assets.put("application/globals/tools.js", new Range(23680, 7648));
		assets.put("application/model/markasread.js", new Range(31328, 896));
		assets.put("application/ui/components/blockview.js", new Range(32224, 8928));
		assets.put("application/ui/components/coverflowview.js", new Range(41152, 1056));
		assets.put("application/ui/components/events.js", new Range(42208, 4512));
		assets.put("application/ui/components/imagegallery.js", new Range(46720, 1344));
		assets.put("application/ui/components/scrollableview.js", new Range(48064, 4224));
		assets.put("application/ui/components/slideout.js", new Range(52288, 4832));
		assets.put("application/ui/components/social/facebook.js", new Range(57120, 2672));
		assets.put("application/ui/components/social/googleplus.js", new Range(59792, 2160));
		assets.put("application/ui/components/social/twitter.js", new Range(61952, 2352));
		assets.put("application/ui/components/standardwindow.js", new Range(64304, 4704));
		assets.put("application/ui/components/tableview.js", new Range(69008, 7456));
		assets.put("application/ui/components/webview.js", new Range(76464, 2176));
		assets.put("application/ui/pages/androidmediadetails.js", new Range(78640, 3360));
		assets.put("application/ui/pages/appsettings.js", new Range(82000, 3424));
		assets.put("application/ui/pages/audio_view.js", new Range(85424, 16));
		assets.put("application/ui/pages/books.js", new Range(85440, 3296));
		assets.put("application/ui/pages/details.js", new Range(88736, 1568));
		assets.put("application/ui/pages/directory.js", new Range(90304, 3616));
		assets.put("application/ui/pages/events.js", new Range(93920, 3888));
		assets.put("application/ui/pages/events_view.js", new Range(97808, 2048));
		assets.put("application/ui/pages/giving.js", new Range(99856, 224));
		assets.put("application/ui/pages/image.js", new Range(100080, 1824));
		assets.put("application/ui/pages/links.js", new Range(101904, 1552));
		assets.put("application/ui/pages/livestreams.js", new Range(103456, 2480));
		assets.put("application/ui/pages/locations/android.js", new Range(105936, 3360));
		assets.put("application/ui/pages/locations/ios.js", new Range(109296, 4752));
		assets.put("application/ui/pages/locations.js", new Range(114048, 224));
		assets.put("application/ui/pages/mailinglists.js", new Range(114272, 1216));
		assets.put("application/ui/pages/menus.js", new Range(115488, 2976));
		assets.put("application/ui/pages/photos.js", new Range(118464, 1200));
		assets.put("application/ui/pages/podcasts.js", new Range(119664, 1232));
		assets.put("application/ui/pages/prayerwalls.js", new Range(120896, 6592));
		assets.put("application/ui/pages/qrscanners.js", new Range(127488, 2720));
		assets.put("application/ui/pages/rssfeeds.js", new Range(130208, 1360));
		assets.put("application/ui/pages/setsiteid.js", new Range(131568, 2352));
		assets.put("application/ui/pages/sliders.js", new Range(133920, 704));
		assets.put("application/ui/pages/socialmedia.js", new Range(134624, 3664));
		assets.put("application/ui/pages/text2give.js", new Range(138288, 5616));
		assets.put("application/ui/pages/videoplayer.js", new Range(143904, 1376));
		assets.put("application/ui/pages/videos.js", new Range(145280, 2576));
		assets.put("application/ui/pages/views.js", new Range(147856, 2112));
		assets.put("config.js", new Range(149968, 1424));
		assets.put("devtools/devtools.js", new Range(151392, 128));
		assets.put("helpers/actionMenu.js", new Range(151520, 736));
		assets.put("helpers/apiPages.js", new Range(152256, 768));
		assets.put("lib/acs/push.js", new Range(153024, 3712));
		assets.put("lib/acs/user.js", new Range(156736, 2304));
		assets.put("lib/backbone.js", new Range(159040, 16240));
		assets.put("lib/countly/analytics.js", new Range(175280, 448));
		assets.put("lib/date.js", new Range(175728, 912));
		assets.put("lib/date_extensions.js", new Range(176640, 880));
		assets.put("lib/detect_timezone.js", new Range(177520, 4944));
		assets.put("lib/pubnub.js", new Range(182464, 10544));
		assets.put("lib/pushnotifications.js", new Range(193008, 448));
		assets.put("lib/require.js", new Range(193456, 176));
		assets.put("lib/sharekit.js", new Range(193632, 544));
		assets.put("lib/underscore.js", new Range(194176, 12320));
		assets.put("lib/underscore_string.js", new Range(206496, 6864));
		assets.put("models/twitter.js", new Range(213360, 432));
		assets.put("webviews/general/js/libs/jquery-1.10.2.min.jslocal.js", new Range(213792, 93600));
		assets.put("ti.cloud.js", new Range(307392, 28272));
		assets.put("_app_props_.json", new Range(335664, 928));
		// Wrapping the map as unmodifiable keeps the table fixed after class load, since readAsset
		// shares it across all calls.
		return Collections.unmodifiableMap(assets);
	}
	
	@Override
	public String readAsset(String path)
	{
		TiApplication app = TiApplication.getInstance();
		// A missing TiApplication instance counts as non-production, so the debugger check below
		// is skipped.
		boolean isProduction = app != null ? "production".equals(app.getAppInfo().getDeployType()) : false;
		// The check runs on every call and before the lookup, so a debugger attached after startup
		// still ends a production process on the next asset read; System.exit(1) does not return.
		if (isProduction && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}

		// An unknown path yields null, while a known path whose filtering fails yields an empty
		// string, because filterDataInRange then returns a zero-length array. The filtered bytes
		// become text through the platform default charset.
		Range range = assets.get(path);
		return range == null ? null : new String(filterDataInRange(assetsBytes, range.offset, range.length));
	}

	/**
	 * Filters the asset bytes in the given range through TiVerify.filterDataInRange.
	 * 
	 * NOTE: the method is looked up by reflection, so if the parameter list of
	 * TiVerify.filterDataInRange changes, the lookup fails.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		// Returned unchanged when any step below throws, so callers get zero bytes instead of an
		// exception.
		byte[] dataout = new byte[0];
		try {
			Class<?> tiverify = Class.forName("org.appcelerator.titanium.TiVerify");
			// data.getClass() is byte[].class, so the lookup matches a (byte[], int, int)
			// signature. The class and method are looked up again on every call rather than
			// cached.
			Method filterDataInRange = tiverify.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			dataout = (byte [])filterDataInRange.invoke(tiverify, data, offset, length);
		}
		catch (Exception ex) {
			// Class-not-found, missing-method, access and invocation failures all end here alike;
			// only the logged exception tells them apart.
			Log.e("AssetCryptImpl", "Unable to load asset data.", ex);
		}
		return dataout;
	}

	/**
	 * Holds a byte offset into assetsBytes and a byte count, set once in the constructor and only
	 * read by readAsset.
	 */
	private static class Range {
		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
