/*
 * Runs an HTTP server on a free loopback port that answers by path prefix from a JSON catalogue
 * read once at construction: paged category or title searches, index banners and ad, config, and
 * files from an images folder beside the catalogue, served as image/png. startDefault also sets
 * the JVM http proxy properties to this port, so HTTP connections that honour them are routed
 * here; the failing flag turns every reply into a 500.
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the video site's API server, for tests and the start: answers the app's
 * proxy-style requests from a catalogue file (items, banners, ad, config) and its images folder.
 */
public class ApiServer {
	private static final int PAGE_SIZE = 10;
	/** When true, every request answers 500. */
	public volatile boolean failing;
	private final HttpServer server;
	private final JSONObject catalogue;
	private final File imageDir;

	private ApiServer(String cataloguePath) throws IOException {
		File file = new File(cataloguePath);
		try {
			catalogue = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		imageDir = new File(file.getAbsoluteFile().getParentFile(), "images");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server on an ephemeral port of 127.0.0.1 serving the given catalogue. */
	public static ApiServer start(String cataloguePath) throws IOException {
		return new ApiServer(cataloguePath);
	}

	/** Starts the catalogue named by "apiserver.catalogue" and points the JVM's http proxy at it. */
	public static ApiServer startDefault() throws IOException {
		ApiServer s = start(System.getProperty("apiserver.catalogue", "stubs/server/catalogue.json"));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.port()));
		return s;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			if (failing) {
				send(ex, 500, "text/plain", "failing".getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/api/gg/cat/")) {
				sendJson(ex, page(q, "cats", q.getOrDefault("id", "")));
			} else if (path.startsWith("/api/gg/search/")) {
				sendJson(ex, page(q, "title", q.getOrDefault("q", "").toLowerCase()));
			} else if (path.startsWith("/api/gg/index/")) {
				sendJson(ex, new JSONObject().put("banners", catalogue.getJSONArray("banners")).put("ad", catalogue.getJSONObject("ad")));
			} else if (path.startsWith("/config/")) {
				sendJson(ex, catalogue.getJSONObject("config"));
			} else if (path.startsWith("/images/") && new File(imageDir, new File(path).getName()).isFile()) {
				send(ex, 200, "image/png", Files.readAllBytes(new File(imageDir, new File(path).getName()).toPath()));
			} else {
				send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (JSONException e) {
			throw new IOException(e);
		} finally {
			ex.close();
		}
	}

	/** The page'th 10 items whose "cats" holds key (by "cats") or whose title contains key (by "title"). */
	private JSONObject page(Map<String, String> q, String by, String key) throws JSONException {
		int n = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
		JSONArray all = catalogue.getJSONArray("items");
		JSONArray items = new JSONArray();
		int matched = 0;
		for (int i = 0; i < all.length(); i++) {
			JSONObject it = all.getJSONObject(i);
			boolean hit = by.equals("cats") ? contains(it.optJSONArray("cats"), key)
					: it.optString("title").toLowerCase().contains(key);
			if (hit && matched++ >= (n - 1) * PAGE_SIZE && items.length() < PAGE_SIZE) {
				JSONObject copy = new JSONObject(it.toString());
				copy.remove("cats");
				items.put(copy);
			}
		}
		return new JSONObject().put("page", n).put("items", items);
	}

	private static boolean contains(JSONArray a, String s) {
		for (int i = 0; a != null && i < a.length(); i++) {
			if (s.equals(a.optString(i))) return true;
		}
		return false;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<>();
		if (raw == null) return m;
		for (String p : raw.split("&")) {
			int eq = p.indexOf('=');
			if (eq > 0) m.put(URLDecoder.decode(p.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(p.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return m;
	}

	private static void sendJson(HttpExchange ex, JSONObject o) throws IOException {
		send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
