/*
 * Checks, under Robolectric, that the analytics module's calls reach a local CountlyServer as one
 * device's ordered record: session begin, two events, session end. A blank server URL must be
 * refused before any request is made. The server listens on a free port, which is fed into
 * countInit. It is stopped in finally, so a failed assertion still frees the socket.
 */
package com.torrodex.villagelutheranchurchthechapelschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import countlyserver.CountlyServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.CountlyModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountlyModuleTest {

	// Countly.sharedInstance() is one object for the whole test JVM, so the whole flow is one test.
	@Test
	public void analyticsCallsReachTheServer() throws Exception {
		CountlyServer server = new CountlyServer(0);
		try {
			Robolectric.buildActivity(VlcActivity.class).setup();
			CountlyModule module = new CountlyModule();
			// An empty URL must throw, and the empty records then show that nothing was sent.
			assertThrows(IllegalArgumentException.class, () -> module.countInit("", "vlc-key"));
			assertTrue(server.records.isEmpty());

			module.countInit("http://127.0.0.1:" + server.port(), "vlc-key");
			module.sendEvent("opened", 2);
			HashMap<String, String> segmentation = new HashMap<>();
			segmentation.put("page", "events");
			segmentation.put("site", "7");
			module.sendAdvancedEvent("viewed", segmentation, 3);
			module.stopCount();

			List<String> expected = List.of("begin_session", "event opened 2 {}",
				"event viewed 3 {page=events, site=7}", "end_session");
			// Requests arrive asynchronously, so this polls every 100 ms, for up to about 10 s,
			// until some device has all four records.
			for (int i = 0; i < 100 && server.records.values().stream().noneMatch(r -> r.size() >= 4); i++) {
				Thread.sleep(100);
			}
			// A single key shows that both events and both session calls used one app key and
			// device id.
			assertEquals(1, server.records.size());
			Map.Entry<String, List<String>> device = server.records.entrySet().iterator().next();
			assertTrue(device.getKey().startsWith("vlc-key "));
			assertEquals(expected, device.getValue());
		} finally {
			server.stop();
		}
	}
}
