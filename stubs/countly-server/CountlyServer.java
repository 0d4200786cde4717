// Stand-in for the Countly analytics server, which can't be had here: it takes the SDK's
// requests on /i, records sessions and events by app key and device, and prints each one.
// Run: java stubs/countly-server/CountlyServer.java PORT   (0: any free port)
package countlyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class CountlyServer {
	/** What was recorded, by "appKey deviceId": "begin_session", "event KEY COUNT {SEGMENTATION}", "end_session". */
	public final Map<String, List<String>> records = new ConcurrentHashMap<>();
	private final HttpServer server;

	public CountlyServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/i", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = new HashMap<>();
		for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String appKey = params.get("app_key"), device = params.get("device_id");
		if (appKey == null || device == null) {
			answer(exchange, 400, "{\"result\":\"Missing parameter \\\"app_key\\\" or \\\"device_id\\\"\"}");
			return;
		}
		// Any app key is recorded as given, whereas a Countly server answers a key of no known app
		// with an error.
		String who = appKey + " " + device;
		// Only begin_session, events and end_session are recorded here; other parameters such as
		// metrics or session_duration are parsed and then dropped, while the real server stores
		// them.
		if (params.containsKey("begin_session")) {
			record(who, "begin_session");
		}
		if (params.containsKey("events")) {
			for (Object event : (List<?>) new Json(params.get("events")).value()) {
				Map<?, ?> e = (Map<?, ?>) event;
				Object segmentation = e.get("segmentation");
				record(who, "event " + e.get("key") + " " + e.get("count") + (segmentation == null ? "" : " " + segmentation));
			}
		}
		if (params.containsKey("end_session")) {
			record(who, "end_session");
		}
		answer(exchange, 200, "{\"result\":\"Success\"}");
	}

	private void record(String who, String what) {
		records.computeIfAbsent(who, k -> new ArrayList<>()).add(what);
		System.out.println(who + ": " + what);
	}

	private static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	/** Reads the JSON that the SDK sends: objects (keys sorted), arrays, strings, numbers, true, false, null. */
	private static class Json {
		private final String text;
		private int at;

		Json(String text) {
			this.text = text;
		}

		Object value() {
			skipSpace();
			char c = text.charAt(at);
			if (c == '{' || c == '[') {
				at++;
				Map<String, Object> object = new TreeMap<>();
				List<Object> array = new ArrayList<>();
				char close = c == '{' ? '}' : ']';
				skipSpace();
				if (text.charAt(at) == close) {
					at++;
				} else {
					do {
						if (c == '{') {
							String key = (String) value();
							skipSpace();
							at++; // ':'
							object.put(key, value());
						} else {
							array.add(value());
						}
						skipSpace();
					} while (text.charAt(at++) == ',');
				}
				return c == '{' ? object : array;
			}
			if (c == '"') {
				StringBuilder s = new StringBuilder();
				for (at++; text.charAt(at) != '"'; at++) {
					char d = text.charAt(at);
					if (d == '\\') {
						d = text.charAt(++at);
						if (d == 'u') {
							d = (char) Integer.parseInt(text.substring(at + 1, at + 5), 16);
							at += 4;
						} else {
							d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'b' ? '\b' : d == 'f' ? '\f' : d;
						}
					}
					s.append(d);
				}
				at++;
				return s.toString();
			}
			int start = at;
			while (at < text.length() && ",]} \n\r\t".indexOf(text.charAt(at)) < 0) {
				at++;
			}
			String word = text.substring(start, at);
			switch (word) {
				case "true": return true;
				case "false": return false;
				case "null": return null;
				default: return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : Double.valueOf(word);
			}
		}

		private void skipSpace() {
			while (Character.isWhitespace(text.charAt(at))) {
				at++;
			}
		}
	}

	public static void main(String[] args) throws IOException {
		CountlyServer server = new CountlyServer(Integer.parseInt(args[0]));
		System.out.println("Countly server stand-in listening on 127.0.0.1:" + server.port());
	}
}
