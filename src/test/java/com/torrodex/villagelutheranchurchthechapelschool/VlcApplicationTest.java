/*
 * Checks what starting the app sets up under Robolectric. Robolectric creates the application from
 * the manifest before each test, so no test builds it itself. The tests cover the app id and
 * stylesheet, the four external modules known to the V8 runtime, the launcher becoming the current
 * activity and handing app.js to the runtime, the asset reader's results, and the two permissions
 * in AndroidManifest.xml.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;
import javax.xml.parsers.DocumentBuilderFactory;

import ly.count.CountlyBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import ti.barcode.BarcodeBootstrap;
import ti.cloudpush.CloudpushBootstrap;
import ti.map.MapBootstrap;

@RunWith(RobolectricTestRunner.class)
public class VlcApplicationTest {

	@Test
	public void appStartSetsUpInfoRuntimeModulesAndStylesheet() {
		TiApplication app = TiApplication.getInstance();
		assertTrue(app instanceof VlcApplication);
		assertEquals("com.torrodex.villagelutheranchurchthechapelschool", app.getAppInfo().getId());
		assertTrue(app.getStylesheet() instanceof ApplicationStylesheet);
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		assertEquals(BarcodeBootstrap.class, runtime.getExternalModules().get("ti.barcode"));
		assertEquals(CloudpushBootstrap.class, runtime.getExternalModules().get("ti.cloudpush"));
		assertEquals(CountlyBootstrap.class, runtime.getExternalModules().get("ly.count"));
		assertEquals(MapBootstrap.class, runtime.getExternalModules().get("ti.map"));
		// Both registries must hold the same module names, so a module added to only one of them
		// fails here.
		assertEquals(runtime.getExternalModules().keySet(), KrollModule.getCustomModuleInfos().keySet());
	}

	@Test
	public void launcherBecomesCurrentActivityAndRunsAppJs() {
		VlcActivity activity = Robolectric.buildActivity(VlcActivity.class).setup().get();
		assertSame(activity, TiApplication.getAppCurrentActivity());
		// The runtime keeps the last source given to runModule, so this checks that the launcher
		// passed app.js at its expected size.
		assertEquals(192, KrollRuntime.getInstance().getLastSource().getBytes().length);
	}

	@Test
	public void assetReadGivesEachPathItsRangeAndNullForUnknown() {
		AssetCryptImpl crypt = new AssetCryptImpl();
		assertEquals(1424, crypt.readAsset("config.js").length());
		assertEquals(928, crypt.readAsset("_app_props_.json").length());
		// A path the reader doesn't know gives null rather than an exception.
		assertNull(crypt.readAsset("missing.js"));
	}

	@Test
	public void manifestDeclaresAndUsesBothPermissions() throws Exception {
		Set<String> named = Set.of(Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE);
		// The app's Manifest class and the UI module's must name the same two permissions.
		assertEquals(named, Set.of(ti.modules.titanium.ui.Manifest.permission.C2D_MESSAGE,
			ti.modules.titanium.ui.Manifest.permission.MAPS_RECEIVE));
		// The path is resolved against the working directory, so the test must run from the module
		// root.
		Document manifest = DocumentBuilderFactory.newInstance().newDocumentBuilder()
			.parse(new File("src/main/AndroidManifest.xml"));
		// The permission elements must declare exactly these two names, no more.
		assertEquals(named, names(manifest, "permission"));
		// uses-permission may list other names too, but it must include both.
		assertTrue(names(manifest, "uses-permission").containsAll(named));
	}

	/**
	 * Collects, sorted, the android:name of every element with the given tag. The factory is not
	 * namespace aware, so the attribute is found by its literal prefixed name. An element without
	 * it gives null from getNamedItem, and then a NullPointerException.
	 */
	private static Set<String> names(Document manifest, String tag) {
		Set<String> names = new TreeSet<>();
		NodeList nodes = manifest.getElementsByTagName(tag);
		for (int i = 0; i < nodes.getLength(); i++) {
			names.add(nodes.item(i).getAttributes().getNamedItem("android:name").getNodeValue());
		}
		return names;
	}
}
