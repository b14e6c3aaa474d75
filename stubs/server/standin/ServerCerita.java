// Stand-in for the app's backend, whose server is not here: a small HTTP server on 127.0.0.1 that
// answers ambil_data.php from cerita.json beside this file (the stories of the asked kategori, a
// page of them) and serves the pictures that the stories' "gambar" name (gambar.png, a placeholder).
// The app's URLs name hosts that don't exist here; java.net reaches this server through the
// standard http.proxyHost / http.proxyPort settings, so requests arrive in absolute form.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerCerita {

	static final Path FOLDER = Paths.get("stubs/server/standin");
	static final int PER_HALAMAN = 20;

	private final HttpServer server;

	private ServerCerita() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::jawab);
		server.start();
		pakaiProxy();
	}

	/** Starts the stand-in on a free port and points java.net's proxy settings at it. */
	public static ServerCerita mulai() throws IOException {
		return new ServerCerita();
	}

	public void pakaiProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void berhenti() {
		server.stop(0);
	}

	/** The stories the stand-in holds, as in cerita.json. */
	public static JSONArray data() throws IOException, JSONException {
		return new JSONArray(new String(Files.readAllBytes(FOLDER.resolve("cerita.json")), StandardCharsets.UTF_8));
	}

	private void jawab(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		int status = 200;
		byte[] body;
		try {
			JSONArray cerita = data();
			if (uri.getPath().endsWith("/ambil_data.php")) {
				Map<String, String> query = query(uri.getRawQuery());
				String halaman = query.getOrDefault("page", "1");
				body = halaman(cerita, query.get("kategori"), Integer.parseInt(halaman)).toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
			} else if (adaGambar(cerita, uri.toString())) {
				body = Files.readAllBytes(FOLDER.resolve("gambar.png"));
				exchange.getResponseHeaders().set("Content-Type", "image/png");
			} else {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			}
		} catch (JSONException | NumberFormatException e) {
			status = 400;
			body = e.toString().getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static JSONObject halaman(JSONArray cerita, String kategori, int halaman) throws JSONException {
		JSONArray semua = new JSONArray();
		Set<String> kategoriSemua = new HashSet<>();
		for (int i = 0; i < cerita.length(); i++) {
			JSONObject c = cerita.getJSONObject(i);
			kategoriSemua.add(c.getString("kategori"));
			if (c.getString("kategori").equals(kategori)) {
				semua.put(c);
			}
		}
		JSONArray room = new JSONArray();
		for (int i = (halaman - 1) * PER_HALAMAN; i >= 0 && i < Math.min(semua.length(), halaman * PER_HALAMAN); i++) {
			JSONObject c = new JSONObject(semua.getJSONObject(i).toString());
			c.put("total_album", String.valueOf(semua.length()));
			c.put("total_kategori", String.valueOf(kategoriSemua.size()));
			room.put(c);
		}
		JSONObject jawaban = new JSONObject();
		jawaban.put("success", room.length() > 0 ? 1 : 0);
		if (room.length() > 0) {
			jawaban.put("room", room);
		}
		return jawaban;
	}

	private static boolean adaGambar(JSONArray cerita, String url) throws JSONException {
		for (int i = 0; i < cerita.length(); i++) {
			if (cerita.getJSONObject(i).getString("gambar").equals(url)) {
				return true;
			}
		}
		return false;
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> hasil = new HashMap<>();
		for (String pasangan : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pasangan.split("=", 2);
			hasil.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return hasil;
	}
}
