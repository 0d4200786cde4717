/*
 * Exposes the Countly analytics SDK's shared instance as a Titanium module; each method logs a
 * debug line, then forwards to Countly. countInit comes first: it initializes Countly against the
 * current activity with a server URL and app key, then starts a session. Events are then recorded
 * by key and count, and stopCount ends the session.
 */
package ly.count;

import java.util.HashMap;

import ly.count.android.sdk.Countly;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

public class CountlyModule extends KrollModule{

	private static final String LCAT = "CountlyModule";
	private static final boolean DBG=TiConfig.LOGD;

    /*-- Module Lifecycle Callbacks --*/
    
    public static void onAppCreate(TiApplication app) {
        Log.d(LCAT, "inside onAppCreate");
    }
    
    /*-- Instance Methods --*/
    
    public void countInit(String url,String app_key) {
    	Log.d(LCAT,"Init called");
    	// Both the init and onStart calls use the activity current at call time, so a foreground
    	// activity should exist.
    	Countly.sharedInstance().init(TiApplication.getAppCurrentActivity(),url , app_key);
    	Countly.sharedInstance().onStart(TiApplication.getAppCurrentActivity());
    }
    
    public void stopCount() {
    	Log.d(LCAT,"Stop Count called");
    	Countly.sharedInstance().onStop();
    }
    
    public void sendEvent(String key,int count) {
    	Log.d(LCAT,"Event Send called");
    	Countly.sharedInstance().recordEvent(key,count);
    }
    
    public void sendAdvancedEvent(String key,Object segmentedMap, int count) {
    	Log.d(LCAT,"Advanced Event Send called");
    	// The segmentation argument arrives as Object and is cast to a String-to-String HashMap; a
    	// value of another type throws ClassCastException here.
    	Countly.sharedInstance().recordEvent(key,(HashMap<String, String>) segmentedMap,count);
    }

}
