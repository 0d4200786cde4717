/*
 * Boots the Titanium application, with each step in a fixed order inside onCreate. It posts app
 * info, registers an AssetCryptImpl with KrollAssetHelper and builds a V8 runtime with four
 * external native modules before calling KrollRuntime.init. It then sets the stylesheet and calls
 * postOnCreate. Finally it records descriptive metadata for the same four modules with
 * KrollModule.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

import ly.count.CountlyBootstrap;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

import ti.barcode.BarcodeBootstrap;
import ti.cloudpush.CloudpushBootstrap;
import ti.map.MapBootstrap;

public final class VlcApplication extends TiApplication {

	private static final String TAG = "VlcApplication";

	public void onCreate() {
		super.onCreate();

		// appInfo must be assigned before postAppInfo so the posted info is this app's.
		appInfo = new VlcAppInfo(this);
		postAppInfo();
		
		//Set AssetCrypt Builtin
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		// Each addExternalModule call maps a JavaScript module id to its bootstrap class; all four
		// are added before KrollRuntime.init receives the runtime.
		V8Runtime runtime = new V8Runtime();
		runtime.addExternalModule("ti.barcode", BarcodeBootstrap.class);
		runtime.addExternalModule("ti.cloudpush", CloudpushBootstrap.class);
		runtime.addExternalModule("ly.count", CountlyBootstrap.class);
		runtime.addExternalModule("ti.map", MapBootstrap.class);
		KrollRuntime.init(this, runtime);
		
		stylesheet = new ApplicationStylesheet();

		postOnCreate();

		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo(
			"barcode", "ti.barcode", "fe2e658e-0eaf-44a6-b6d1-c074d6b986a3", "2.3.5",
			"Lets you process 1D/2D barcodes.",
			"Alex Morgan & Casey Lane", "Apache License, Version 2.0",
			"Copyright (c) 2010-2013 by Appcelerator, Inc."));
	
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo(
			"cloudpush", "ti.cloudpush", "2d542783-c83c-4597-bd61-1073aa16ece2", "3.3.7",
			"ACS Push notifications for Android",
			"Robin Hale, Casey Lane, Jamie Park and Drew Ellis", "Appcelerator Commercial License",
			"Copyright (c) 2012-2014 by Appcelerator, Inc."));
	
		// Runs before the countly info entry is added; onAppCreate only logs.
		ly.count.CountlyModule.onAppCreate(this); 
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo(
			"countly", "ly.count", "ba190190-de5c-406b-a38f-97551ffdd147", "0.3",
			"My module",
			"devuser", "Specify your license",
			"Copyright (c) 2012 by Your Company"));
		
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo(
			"map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "2.2.5",
			"External version of Map module to support new Google Map v2 sdk",
			"Taylor Quinn", "Apache Public License v2",
			"Copyright (c) 2013 by Appcelerator, Inc."
		));
	} 
/**
 * Left empty, so no custom-module check is performed for the root activity.
 */
public void verifyCustomModules(org.appcelerator.titanium.TiRootActivity rootActivity) {

	}
}
