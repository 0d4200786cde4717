/*
 * Supplies fixed application metadata to Titanium through ITiAppInfo, with every getter returning
 * a hard-coded constant. VlcApplication.onCreate builds one instance and posts it before the
 * runtime starts.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class VlcAppInfo
	implements ITiAppInfo
{

	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is ignored, and no state is kept.
	 */
	public VlcAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "com.torrodex.villagelutheranchurchthechapelschool";
	}

	public String getName() {
		return "VLC";
	}

	public String getVersion() {
		return "1.2";
	}

	public String getPublisher() {
		return "publisher";
	}

	public String getUrl() {
		return "http://app.example";
	}

	public String getCopyright() {
		return "2012 by Example Studio";
	}

	public String getDescription() {
		return "The Example Studio test App";
	}

	public String getIcon() {
		return "appicon.png";
	}

	/**
	 * Analytics is reported as enabled and fullscreen as disabled, with no runtime check.
	 */
	public boolean isAnalyticsEnabled() {
		return true;
	}

	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen() {
		return false;
	}

	public String getBuildType() {
		return "";
	}
}
